package oracle.cloud.paas.client.cli.command;

import oracle.cloud.paas.model.Job;

/**
 * A command that starts a job. After it ran, the job it created is known, or, when another job
 * held the resource, that active job.
 */
public interface JobProvider {

    /**
     * The job the command created, or null when it created none.
     */
    public Job getCreatedJob();

    /**
     * The job that kept the command from running, or null.
     */
    public Job getActiveJob();
}
