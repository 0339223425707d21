package oracle.cloud.paas.client.clix;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.cli.command.ListJobLogs;
import oracle.cloud.paas.client.clix.jobstatus.JobFailedException;
import oracle.cloud.paas.client.clix.jobstatus.JobStatusWaitable;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.JobStatus;
import oracle.cloud.paas.model.Log;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.CommandLineArg;
import oracle.cloudlogic.javaservice.common.clibase.util.NameValuePair;
import oracle.cloudlogic.javaservice.common.clibase.util.TimeUtils;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Helpers that the Ant tasks and the Maven goals share on top of the command-line tool.
 */
public class CliExtensionUtils {

    public static Job putOnWait(JobStatusWaitable waitable) throws Exception {
        // Messages name the job plainly as "job".
        return putOnWait(waitable, "job");
    }

    /**
     * Polls the job through the waitable: once, or with waitfor until it is complete, failed or
     * cancelled, sleeping the poll interval between polls and giving up after the timeout. The
     * last status goes into the job status property. A failed job first has its last log
     * downloaded, if asked for, and then raises JobFailedException.
     *
     * @param label names the job in messages, e.g. "active-job"
     * @return the job as last polled
     */
    public static Job putOnWait(JobStatusWaitable waitable, String label) throws Exception {
        // Polled once before waitfor is checked, so without waitfor this first status is the final
        // result.
        Job job = waitable.poll().getJob();
        if (waitable.iswaitfor()) {
            // The long literal makes the product a long, e.g. 600 seconds becomes 600000 ms.
            long timeout = waitable.gettimeoutsecs() * 1000L;
            long interval = waitable.getpollintervalmillis();
            // An interval longer than the timeout is cut down to it. With a 30000 ms interval and
            // a 10 s timeout, each sleep is 10000 ms.
            if (interval > timeout) {
                Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_POLL");
                interval = timeout;
            }
            Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_TIMEOUT", TimeUtils.millisToLongDHMS(timeout, false));
            // The deadline counts from after the first poll.
            long end = System.currentTimeMillis() + timeout;
            while (!isOver(job)) {
                // The deadline is checked before sleeping. A poll made just after the deadline
                // still ends the wait normally if the job is by then over.
                if (System.currentTimeMillis() >= end) {
                    // Set before throwing, so callers see the last status even when the wait times
                    // out.
                    waitable.setProperty(waitable.getjobstatusproperty(), String.valueOf(job.getStatus()));
                    throw new Exception("Timed out waiting for " + label + " " + job.getJobId()
                                    + ", its status is still " + job.getStatus() + ".");
                }
                Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_JOB_POLL", job.getStatus(),
                                TimeUtils.millisToLongDHMS(interval, false));
                Thread.sleep(interval);
                job = waitable.poll().getJob();
            }
        }
        // Set on every outcome, including failure, before any exception is raised.
        waitable.setProperty(waitable.getjobstatusproperty(), String.valueOf(job.getStatus()));
        if (job.getStatus() == JobStatus.FAILED) {
            // The log is fetched before throwing, so the last log property is already set when
            // JobFailedException reaches the caller.
            if (waitable.isdownloadlastlogonfailure()) {
                downloadLastLog(waitable, job);
            }
            throw new JobFailedException("The " + label + " " + job.getJobId() + " (" + job.getOperation()
                            + ") has failed.");
        }
        return job;
    }

    /**
     * Any other status keeps the loop polling.
     */
    private static boolean isOver(Job job) {
        return job.getStatus() == JobStatus.COMPLETE || job.getStatus() == JobStatus.FAILED
                        || job.getStatus() == JobStatus.CANCELLED;
    }

    /**
     * Runs list-job-logs and job-log-file for the job with the connection arguments of the
     * waitable's command line, and puts the name of the last log into the last log property.
     */
    private static void downloadLastLog(JobStatusWaitable waitable, Job job) throws Exception {
        // The copy carries the connection arguments the waitable's command line has set, and jobid
        // is then set on top of them.
        CommandLine list = copyOf("list-job-logs", waitable.getCurrentCommandLine());
        list.setValue("jobid", job.getJobId());
        list.perform(true);
        ListJobLogs logs = (ListJobLogs) list.getExecutor();
        // A job with no logs downloads nothing and leaves the last log property unset.
        if (logs.getList().isEmpty()) {
            return;
        }
        // The last entry in list order is taken as the last log.
        Log last = logs.getList().get(logs.getList().size() - 1);
        CommandLine fetch = copyOf("job-log-file", waitable.getCurrentCommandLine());
        fetch.setValue("jobid", job.getJobId());
        fetch.setValue("log", last.getName());
        // Without a download path, output is left as the copy already has it.
        if (waitable.getdownloadlastlogpath() != null) {
            fetch.setValue("output", waitable.getdownloadlastlogpath());
        }
        fetch.perform(true);
        waitable.setProperty(waitable.getlastlogproperty(), last.getName());
    }

    /**
     * A copy of the registered command with each argument the source command also has set to the
     * source's value.
     */
    private static CommandLine copyOf(String name, CommandLine source) {
        CommandLine copy = Main.allCommands.get(name).simpleClone();
        for (NameValuePair<String, CommandLineArg> pair : copy.getArgs().getList()) {
            // Only the arguments the copy declares are looked up. Source arguments it lacks are
            // dropped, and ones unset in the source keep the copy's values.
            String value = source.getArgValue(pair.getName());
            if (value != null) {
                pair.getValue().setOptionValue(value);
            }
        }
        return copy;
    }
}
