package oracle.cloud.paas.client.clix.jobstatus;

import oracle.cloud.paas.model.Job;

/**
 * Thrown when the job that was polled has failed.
 */
public class JobFailedException extends Exception {

    private static final long serialVersionUID = 1L;

    private final Job job;

    public JobFailedException(String message, Job job) {
        super(message);
        this.job = job;
    }

    public Job getJob() {
        return job;
    }
}
