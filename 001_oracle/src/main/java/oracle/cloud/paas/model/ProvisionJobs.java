/*
 * JAXB root wrapper holding a list of ProvisionJob entries, written as a ProvisionJobs element.
 */
package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "ProvisionJobs", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "ProvisionJobsType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProvisionJobs {

    private List<ProvisionJob> jobs = new ArrayList<ProvisionJob>();

    public ProvisionJobs() {
        super();
    }

    public ProvisionJobs(List<ProvisionJob> jobs) {
        super();
        // Stores the caller's list itself, not a copy.
        this.jobs = jobs;
    }

    public List<ProvisionJob> getJobs() {
        return jobs;
    }

    public void setJobs(List<ProvisionJob> jobs) {
        this.jobs = jobs;
    }
}
