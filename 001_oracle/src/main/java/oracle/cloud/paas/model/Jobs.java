/*
 * JAXB root for a list of jobs. Each Job child is bound straight into the list with no wrapper
 * element, so the Jobs answer holding jobs 42 and 43 unmarshals to a list of size two.
 */
package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root wrapper whose Job elements sit directly under it with no extra wrapper element.
 */
@XmlRootElement(name = "Jobs", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "JobsType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class Jobs {
    /**
     * Starts empty, so an answer with no Job children gives an empty list unless setJobs replaces
     * it.
     */
    @XmlElement(name = "Job")
    private List<Job> jobs = new ArrayList<Job>();

    public Jobs() {
        super();
    }

    public Jobs(final List<Job> jobs) {
        super();
        this.setJobs(jobs);
    }

    public List<Job> getJobs() {
        return jobs;
    }

    /**
     * Stores the given list reference itself, not a copy; null is accepted as is.
     */
    public void setJobs(final List<Job> jobs) {
        this.jobs = jobs;
    }
}
