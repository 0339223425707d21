/*
 * JAXB-bound job record that the client unmarshals from a Job element. FIELD access binds the
 * private fields directly; each of the three timestamps passes through DatePropertyAdapter, and
 * Status binds to JobStatus. The accessors only store and return the fields.
 */
package oracle.cloud.paas.model;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * An asynchronous operation of the service, as returned with 202 by every change. The dates are
 * written as "yyyy-MM-dd HH:mm:ss z" through DatePropertyAdapter.
 */
@XmlRootElement(name = "Job", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "JobType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class Job {

    /**
     * Numeric text, e.g. "42".
     */
    @XmlElement(name = "JobId", required = true)
    private String jobId;
    /**
     * One of the Constants.OP_* texts, e.g. "Deploy Application".
     */
    @XmlElement(name = "Operation")
    private String operation;
    /**
     * In ClientLibraryTest, the element texts Running, Complete and Submitted unmarshal to
     * JobStatus.RUNNING, COMPLETE and SUBMITTED.
     */
    @XmlElement(name = "Status")
    private JobStatus status;
    /**
     * Stays null when the element is absent. For example, the Job with only JobId and Status that
     * a deploy returns has no StartedOn.
     */
    @XmlElement(name = "StartedOn")
    @XmlJavaTypeAdapter(DatePropertyAdapter.class)
    private Date startedOn;
    /**
     * Optional like StartedOn, so it is null whenever the element is missing.
     */
    @XmlElement(name = "EndedOn")
    @XmlJavaTypeAdapter(DatePropertyAdapter.class)
    private Date endedOn;
    @XmlElement(name = "UpdatedOn")
    @XmlJavaTypeAdapter(DatePropertyAdapter.class)
    private Date updatedOn;

    /**
     * JAXB needs this no-argument constructor to unmarshal.
     */
    public Job() {
        super();
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public JobStatus getStatus() {
        return status;
    }

    public void setStatus(JobStatus status) {
        this.status = status;
    }

    /**
     * Returns the field's own Date object. A caller that mutates it changes this job too, and the
     * other two date getters behave the same way.
     */
    public Date getStartedOn() {
        return startedOn;
    }

    public void setStartedOn(Date startedOn) {
        this.startedOn = startedOn;
    }

    public Date getEndedOn() {
        return endedOn;
    }

    public void setEndedOn(Date endedOn) {
        this.endedOn = endedOn;
    }

    public Date getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(Date updatedOn) {
        this.updatedOn = updatedOn;
    }
}
