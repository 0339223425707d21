package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A job that provisions a service instance; it carries the same fields as any Job.
 */
@XmlType(name = "ProvisionJobType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProvisionJob extends Job {

    public ProvisionJob() {
        super();
    }
}
