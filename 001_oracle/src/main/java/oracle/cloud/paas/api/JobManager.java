package oracle.cloud.paas.api;

import java.io.OutputStream;
import java.util.List;

import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.Log;

/**
 * Interface responsible for managing jobs
 * 
 */
public interface JobManager {
    
    /**
     * Returns a list of all the jobs that have been submitted
     * 
     * @return List of all jobs or empty list if no jobs were found
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Job> listJobs();
    
    /**
     * Returns a list of jobs specific to the identity domain and service instance
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * 
     * @return List of jobs for then specific service instance or an empty list if none were found
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Job> listJobs(String identityDomain, String serviceInstance);
    
    /**
     * Returns a list of jobs specific to the identity domain, service instance and application
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application Application name
     * 
     * @return List of jobs for then specific application or an empty list if none were found
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Job> listJobs(String identityDomain, String serviceInstance, String application);
    
    /**
     * Returns a list of all jobs that match the job criteria
     * 
     * @param query {@link JobQuery}
     * 
     * @return List of jobs that met criteria or an empty list if none were found
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Job> listJobs(JobQuery query);
    
    /**
     * Returns the job instance
     * 
     * @param jobId Unique job ID
     * 
     * @return job instance or null if none was found
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Job describeJob(String jobId);
    
    /**
     * Returns a list of logs for a job
     * 
     * @param jobId Unique job ID
     * 
     * @return List of logs for the job or an empty list if none were found
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Log> listJobLogs(String jobId);
    
    /**
     * Fetches the specified log output. The stream is not closed by
     * this API.
     * 
     * @param jobId Unique job ID
     * @param log Log name
     * @param output OutputStream the log contents are written to
     * 
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public void fetchJobLog(String jobId, String log, OutputStream output);
}
