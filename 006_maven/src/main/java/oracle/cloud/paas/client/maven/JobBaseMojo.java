package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.command.JobProvider;
import oracle.cloud.paas.model.Job;

/**
 * Abstract base mojo for commands which create a job. The id of the created job is stored in a maven property.
 */
public abstract class JobBaseMojo extends CloudCliBaseMojo
{

    /**
     * The name of the property which should be assigned the value of the job-id of the jobs which it creates.
     * 
     * @parameter expression="${jobidproperty}"
     */
    private String  jobidproperty;

    @Override
    public void performCli() throws Exception
    {
      // Checked before running, so a command that cannot report a job is rejected without
      // performing any remote action.
      if (!JobProvider.class.isAssignableFrom(cmd.getCliProvider().getExecClass()))
      {
        throw new Exception(cmd.getCliProvider().getExecClass().getName() + " is not a sub-class of "
            + JobProvider.class.getName());
      }
      
      super.performCli();
      // Set the maven properties
      final Job job = ((JobProvider) cmd.getExecutor()).getCreatedJob();
      // A null job fails the goal after the command has run, so the caller is not left without a
      // job id.
      if (job == null)
      {
        throw new Exception("Job is null. The resource may be busy.");
      }
      // With no jobidproperty configured, the id is dropped silently.
      setMavenProperty(jobidproperty, job.getJobId());
    }

    /**
     * @param jobidproperty the jobidproperty to set
     */
    public void setJobidproperty(String jobidproperty)
    {
      this.jobidproperty = jobidproperty;
    }

    /**
     * @return the jobidproperty
     */
    public String getJobidproperty()
    {
      return jobidproperty;
    }
}
