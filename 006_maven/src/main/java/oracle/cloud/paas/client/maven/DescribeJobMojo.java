package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.cli.command.DescribeJob;
import oracle.cloud.paas.client.clix.CliExtensionUtils;
import oracle.cloud.paas.client.clix.jobstatus.JobStatusWaitable;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * This is the Mojo to execute the 'job-status' CLI command. It hands itself to the CLI extension, which polls the job
 * through {@link #poll()} and stores the results in maven properties.
 * <p>
 * Poll interval (10s by default) and timeout period (300 secs by default) can be configured.
 * </p>
 * <ol>
 * <li><b>jobid</b> :- The job which has to be polled for status</li>
 * </ol>
 * <pre>
 * <code>
 * <strong>Example:</strong> Settings that control poll interval and timeout period  
 *    &lt;configuration&gt;
 *       &lt;!-- ........omitted................. --&gt;
 *      &lt;jobid&gt;$\{install-job-id\}&lt;/jobid&gt;
 *      &lt;jobstatusproperty&gt;job-status&lt;/jobstatusproperty&gt;
 *      &lt;timeoutsecs&gt;60&lt;/timeoutsecs&gt;
 *      &lt;pollintervalmillis&gt;3000&lt;/pollintervalmillis&gt;
 *      &lt;waitfor&gt;true&lt;/waitfor&gt;
 *   &lt;/configuration&gt;
 * </code>
 * </pre>
 * @goal job-status
 */
public class DescribeJobMojo extends CloudCliBaseMojo implements JobStatusWaitable {
  
  /**
   * true to wait for the job to finish within the timeout period. false[the default] to run it only once.
   * @parameter
   */
  private boolean  waitfor = false;
  
  /**
   * download the last log file in case of failures
   * @parameter
   */
  private boolean  downloadlastlogonfailure = false;
  
  /**
   * path where the last log file is downloaded
   * @parameter
   */
  private String   downloadlastlogpath = null;
  /**
   * The name of the property which should be assigned the job status.
   * @parameter
   */

  private String   jobstatusproperty;
  /**
   * The name of the property which should be assigned the last log file.
   * @parameter
   */
  private String   lastlogproperty;
  
  /**
   * Timeout period in seconds. Default is 300 seconds (5 minutes).
   * @parameter
   */
  private int      timeoutsecs      = DEFAULT_TIMEOUT;
  
  /**
   * The polling interval in milliseconds. Must be a positive integer.
   * @parameter
   */
  private int      pollintervalmillis = DEFAULT_POLL_INTERVAL;
  
  /** Default timeout period of 5 minutes/ 300 seconds */
  private static final int DEFAULT_TIMEOUT       = 300;
  
  /** Default poll interval of 10 seconds */
  private static final int DEFAULT_POLL_INTERVAL = 10000;
  
  /**
   * Polling, waiting and timeout are delegated to the extension, which calls poll to run the
   * command.
   */
  @Override
  public void performCli() throws Exception {
    CliExtensionUtils.putOnWait(this);
  }
  
  @Override
  public CommandLine getCommandLine() {
    return Main.allCommands.get("job-status");
  }
  
  /**
   * @param waitFor the waitfor to set
   */
  public void setWaitfor(boolean waitFor) {
    this.waitfor = waitFor;
  }
  
  /**
   * @return the waitfor
   */
  public boolean isWaitfor() {
    return waitfor;
  }
  
  /**
   * @param jobStatusProperty the jobstatusproperty to set
   */
  public void setJobstatusproperty(String jobStatusProperty) {
    this.jobstatusproperty = jobStatusProperty;
  }
  
  /**
   * @return the jobstatusproperty
   */
  public String getJobstatusproperty() {
    return jobstatusproperty;
  }
  
  /**
   * Set last log file property
   * 
   * @param lastlognameproperty property
   */
  public void setLastlogproperty(String lastlognameproperty) {
    this.lastlogproperty = lastlognameproperty;
  }
  
  /**
   * @return last log file property
   */
  public String getLastlogproperty() {
    return lastlogproperty;
  }
  
  /**
   * @param timeoutsecs the timeoutsecs to set
   */
  public void setTimeoutsecs(int timeoutsecs) {
    this.timeoutsecs = timeoutsecs;
  }
  
  /**
   * @return the timeoutsecs
   */
  public int getTimeoutsecs() {
    return timeoutsecs;
  }
  
  /**
   * @param pollintervalmillis the pollintervalmillis to set
   */
  public void setPollintervalmillis(int pollintervalmillis) {
    // Zero or negative values are rejected when the parameter is set, so polling can never spin
    // without a pause.
    if (pollintervalmillis <= 0) {
      throw new RuntimeException("Invalid value:" + pollintervalmillis + ", poll interval must be a positive integer.");
    }
    this.pollintervalmillis = pollintervalmillis;
  }
  
  /**
   * @return the pollintervalmillis
   */
  public int getPollintervalmillis() {
    return pollintervalmillis;
  }
  
  /**
   * Download last log file on failure property
   * 
   * @param downloadLastLogOnFailure property
   */
  public void setdownloadlastlogonfailure(boolean downloadLastLogOnFailure) {
    this.downloadlastlogonfailure = downloadLastLogOnFailure;
  }
  
  /**
   * @return download last log file on failure property
   */
  public boolean isdownloadlastlogonfailure() {
    return downloadlastlogonfailure;
  }
  /**
   * Set last log file path
   * 
   * @param downloadLastLogPath log file path
   */
  public void setdownloadlastlogpath(String downloadLastLogPath) {
    this.downloadlastlogpath = downloadLastLogPath;
  }
  
  /**
   * Get last log file path
   * 
   * @return download last log file path
   */
  public String getdownloadlastlogpath() {
    return downloadlastlogpath;
  }

  /**
   * Interface getters with lowercase names exposing the same fields as the bean-style getters
   * above.
   */
  @Override
  public boolean iswaitfor() {
    return waitfor;
  }

  @Override
  public String getjobstatusproperty() {
    return jobstatusproperty;
  }

  @Override
  public String getlastlogproperty() {
    return lastlogproperty;
  }

  @Override
  public int gettimeoutsecs() {
    return timeoutsecs;
  }

  @Override
  public int getpollintervalmillis() {
    return pollintervalmillis;
  }
  
  /**
   * Lets the extension write results, such as job status or last log, to Maven properties; null
   * values remove the property.
   */
  @Override
  public void setProperty(String name, String val) {
    setMavenProperty(name, val);
  }

  @Override
  public DescribeJob poll() throws Exception {
    // Each poll reruns the same command line, including the classpath step, on the same executor
    // instance.
    super.performCli();
    return (DescribeJob)cmd.getExecutor();
  }

  @Override
  public CommandLine getCurrentCommandLine() {
    return this.cmd;
  }
}
