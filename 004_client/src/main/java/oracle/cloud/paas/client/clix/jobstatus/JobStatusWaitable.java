package oracle.cloud.paas.client.clix.jobstatus;

import oracle.cloud.paas.client.cli.command.DescribeJob;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * Something that polls a job through the job-status command and keeps the results, for example
 * in Ant or Maven properties. CliExtensionUtils.putOnWait drives it.
 */
public interface JobStatusWaitable {

    /**
     * true to poll until the job ends or the timeout passes; false to poll once.
     */
    public boolean iswaitfor();

    /**
     * true to download the last log of a job that failed.
     */
    public boolean isdownloadlastlogonfailure();

    /**
     * The file or directory the last log is downloaded to.
     */
    public String getdownloadlastlogpath();

    /**
     * The name of the property that receives the job status.
     */
    public String getjobstatusproperty();

    /**
     * The name of the property that receives the name of the downloaded last log.
     */
    public String getlastlogproperty();

    /**
     * How long waiting polls may go on, in seconds.
     */
    public int gettimeoutsecs();

    /**
     * The pause between two polls, in milliseconds.
     */
    public int getpollintervalmillis();

    /**
     * Stores val under name, for example as an Ant or Maven property.
     */
    public void setProperty(String name, String val);

    /**
     * Runs job-status once and returns its executor.
     */
    public DescribeJob poll() throws Exception;

    /**
     * The job-status command line that poll runs; its arguments also serve the log download.
     */
    public CommandLine getCurrentCommandLine();
}
