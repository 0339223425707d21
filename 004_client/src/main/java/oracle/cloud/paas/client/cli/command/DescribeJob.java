package oracle.cloud.paas.client.cli.command;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.client.cli.bean.BeanUtils;
import oracle.cloud.paas.model.Job;

/**
 * Describes a job by its id: operation, status and times. The job stays readable through
 * getJob(), which the job-status waits of the Ant tasks and Maven goals poll.
 */
public class DescribeJob extends ApplicationBaseExecutor {

    private Job job = null;

    public Job getJob() {
        return job;
    }

    @Override
    public void invoke(ApplicationManager manager) throws Exception {
        // The job is kept before printing, so getJob() returns it even if printing fails. If
        // describeJob throws, the previous job stays.
        job = manager.describeJob(command.getArgValue("jobid"));
        BeanUtils.printJob(job);
    }
}
