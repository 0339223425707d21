/*
 * Base class for Ant tasks whose command starts a server-side job and must cope with another job
 * already holding the resource. performCli runs the command, takes the created job from the
 * executor, and stores its id in an Ant property. If the executor instead reports an active job,
 * the task waits for that job through a cloned job-status command set up by the nested
 * onresourcebusy element. It then reruns the command, up to the retry count.
 */
package oracle.cloud.paas.client.ant;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.cli.command.DescribeJob;
import oracle.cloud.paas.client.cli.command.JobProvider;
import oracle.cloud.paas.client.clix.CliExtensionUtils;
import oracle.cloud.paas.client.clix.jobstatus.JobFailedException;
import oracle.cloud.paas.client.clix.jobstatus.JobStatusWaitable;
import oracle.cloud.paas.model.Job;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.CommandLineArg;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliExitCodeException;
import oracle.cloudlogic.javaservice.common.clibase.util.NameValuePair;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public abstract class JobCreatingBaseTask extends CloudCliBaseTask {
	
	/**
	 * Name of the Ant property that receives the created job's id; when it is unset,
	 * setAntProperty ignores the write.
	 */
	private String jobidproperty;

	private ResourceBusyConfig config = new ResourceBusyConfig();
	
	/**
	 * Ant calls this factory for a nested onresourcebusy element, so that element's attributes
	 * configure this single shared config.
	 */
	public ResourceBusyConfig createOnresourcebusy(){
		return config;
	}
	
	@Override
	public void performCli() throws Exception {
		// The executor must implement JobProvider because the created and active jobs are read
		// from it after each run.
		if (!JobProvider.class.isAssignableFrom(cmd.getCliProvider().getExecClass())){
			throw new Exception(cmd.getCliProvider().getExecClass().getName()+" is not a sub-class of "+JobProvider.class.getName());
		}
		
		// With retries enabled, the job-status command is cloned and each of its options copies
		// the same-named option value from this task's command. With retrycount 0 no clone is
		// made, and the wait branch is reached only while count is above zero.
		if (config.iswaitfor()){
			config.setCmdJobStatus(Main.allCommands.get("job-status").simpleClone());
			for (NameValuePair<String, CommandLineArg> pair : config.getCurrentCommandLine().getArgs().getList()){
				CommandLineArg arg = pair.getValue();
				arg.setOptionValue(cmd.getArgValue(arg.getOptionName()));
			}
		}
		
		Job job = null;
		int count = config.getRetrycount();
		while(true){
			// A failing exit code is ignored so the executor can still be asked which job was
			// created or which job blocked it.
			try{
				super.performCli();
			}
			catch(CliExitCodeException cli){
				//ok, collect job object from provider
			}
			
			job = ((JobProvider)cmd.getExecutor()).getCreatedJob();
			if (job == null){
				Job activeJob = ((JobProvider)cmd.getExecutor()).getActiveJob();
				if ( (activeJob == null) ){
					//new job not created and other job is not running, job creation failed, no need to retry.
					throw new Exception ("New job is not created. No active job is found.");
				}
				
				//activeJob and createdJob cannot be null together here
				if (count == 0){
					// No retries are left; the message uses the configured count, so retrycount 3
					// gives "after 3 retries".
					if (config.getRetrycount()==0){
						throw new Exception ("There is an active job with id:"+activeJob.getJobId());
					}
					if (config.getRetrycount()==1){
						throw new Exception ("There is still an active job with id:"+activeJob.getJobId()+" after one retry");
					}
					throw new Exception ("There is still an active job with id:"+activeJob.getJobId()+" after "+config.getRetrycount()+" retries");
				}
				
				// Points the job-status command at the blocking job before waiting on it.
				config.getCurrentCommandLine().setValue("jobid", activeJob.getJobId());
				//then wait for old job to finish
				try {
					// If the blocking job fails, the resource is still released, so the failure is
					// ignored and the command runs again.
					try{
						Logger.getDEFAULT().println();
						Logger.getDEFAULT().println();
						// The attempt number is retrycount - count + 1, so with 3 retries and
						// count 3 the first wait logs 1 of 3.
						Logger.getDEFAULT().printlnInfoI18n("NLS_WAIT_FOR_ACTIVE_JOB", new Object[]{new Integer(config.getRetrycount()-count+1),config.getRetrycount()});
						activeJob = CliExtensionUtils.putOnWait(config, "active-job");
					}
					catch (JobFailedException jfe){
						//ok, fall through, retry in provider 
					}
				}catch(Throwable e){
					throw e;
				}
				// then retry
				if (--count >=0){
					// count was above zero here, so the decrement leaves it at zero or more and
					// the loop always reruns the command.
					continue;        
				}
			}
			// Reached only with a created job, because a null job either throws or loops above.
			setAntProperty(jobidproperty, job.getJobId());
			return;
		}
	}
	
	public void setJobidproperty(String jobidproperty)
	{
		this.jobidproperty = jobidproperty;
	}

	public String getJobidproperty()
	{
		return jobidproperty;
	}

	public class ResourceBusyConfig implements JobStatusWaitable {
		/**
		 * Defaults are a 600 s timeout, a 30 s poll interval and 3 retries, so waiting stays on
		 * unless retrycount is set to 0.
		 */
		private int timeoutsecs = DEFAULT_TIMEOUT ;
		private int pollintervalmillis=DEFAULT_POLL_INTERVAL;
		CommandLine cmdJobStatus;
		private int retrycount = 3;

		public boolean iswaitfor(){
			return (retrycount >0);
		}
		
		public void setTimeoutsecs(int timeoutsecs) {
			this.timeoutsecs = timeoutsecs;
		}
		public int getTimeoutsecs() {
			return timeoutsecs;
		}

		public void setPollintervalmillis(int pollintervalmillis) {
			// Zero or negative intervals are rejected as soon as Ant sets the attribute.
			if (pollintervalmillis <=0){
				throw new RuntimeException ("Invalid value:"+pollintervalmillis+", poll interval must be a positive integer.");
			}
			this.pollintervalmillis = pollintervalmillis;
		}
		public int getPollintervalmillis() {
			return pollintervalmillis;
		}

		//following are not implemented for this config, JobStatus stuff
		public boolean isdownloadlastlogonfailure(){
			return false;
		}
		public String getdownloadlastlogpath(){
			return null;
		}
		public String getjobstatusproperty(){
			return null;
		}
		public String getlastlogproperty(){
			return null;
		}
		
		public int gettimeoutsecs(){
			return timeoutsecs;
		}
		public int getpollintervalmillis(){
			return pollintervalmillis;
		}
		/**
		 * As an inner class, the config writes properties through the enclosing task's
		 * setAntProperty.
		 */
		public void setProperty(String name, String val) {
			setAntProperty(name, val);
		}
		public DescribeJob poll() throws Exception {
			// Each poll reruns the job-status command and returns its executor as the job
			// description.
			cmdJobStatus.perform(true);
			return (DescribeJob)cmdJobStatus.getExecutor();
		}

		public CommandLine getCurrentCommandLine(){
			return cmdJobStatus;
		}

		public void setCmdJobStatus(CommandLine cmdJobStatus) {
			this.cmdJobStatus = cmdJobStatus;
		}
		
		public void setRetrycount(int retrycount){
			if (retrycount < 0){
				throw new RuntimeException ("retrycount can not be negative. Please set 0 or more.");
			}
			this.retrycount = retrycount;
		}
		
		public int getRetrycount(){
			return retrycount;
		}
	}
}
