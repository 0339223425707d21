package oracle.cloud.paas.internal;

import com.sun.jersey.api.client.ClientResponse;

import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import oracle.cloud.paas.api.JobManager;
import oracle.cloud.paas.api.JobQuery;
import oracle.cloud.paas.api.JobQueryBuilder;
import oracle.cloud.paas.exception.ManagerException;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.Jobs;
import oracle.cloud.paas.model.Log;
import oracle.cloud.paas.model.Logs;
import oracle.cloud.paas.nls.MessageBundleUtil;

/**
 * Each call succeeds only on HTTP 200; any other status throws the exception built by
 * convertClientResponseToException, labelled with the operation name.
 */
public class JobManagerImpl extends AbstractManagerImpl implements JobManager, JobQueryParameters {

    public JobManagerImpl(URL url, String identityDomain, String user, String password,
            Map<String, Object> clientProperties) {
        super(url, identityDomain, user, password, clientProperties);
    }

    public JobManagerImpl(URL url, String identityDomain,
                          String user, TrustTokenProvider provider,
                          Map<String, Object> clientProperties) {
        super(url, identityDomain, user, provider, clientProperties);
    }

    @Override
    public List<Job> listJobs() {
        // A null filter map sends the request without job filters.
        ClientResponse r = getPublicManagerHelper().listJobs(null);
        if (r.getClientResponseStatus() == ClientResponse.Status.OK) {
            Jobs jobs = r.getEntity(Jobs.class);
            return jobs.getJobs();
        }

        throw convertClientResponseToException("listJobs", r);
    }

    /**
     * List the jobs matching the given filters.
     *
     * @param queryMap null or a set of filters
     * @return a (possibly empty) list of jobs.
     */
    private List<Job> listJobs(Map<String, String> queryMap) {
        ClientResponse r = getPublicManagerHelper().listJobs(queryMap);
        if (r.getClientResponseStatus() == ClientResponse.Status.OK) {
            Jobs jobs = r.getEntity(Jobs.class);
            return jobs.getJobs();
        }

        throw convertClientResponseToException("listJobs", r);
    }
    
    /**
     * List the jobs matching the given query.
     *
     * @param query the query whose filters are applied
     * @return a (possibly empty) list of jobs.
     */
    @Override
    public List<Job> listJobs(JobQuery query) {
        return listJobs(query.getFilter());
    }

    /**
     * List the jobs that belong to the specified domain and service.
     *
     * @param groupName A domain name, or null
     * @param instanceName A service name, or null
     * @return a possibly empty list.
     */
    @Override
    public List<Job> listJobs(String groupName, String instanceName) {

        // Null arguments add no filter, so passing both as null is the same as an unfiltered
        // query.
        JobQueryBuilder builder = JobQueryBuilder.createBuilder();

        if (groupName != null) {
            builder.identityDomain(groupName);
        }
        if (instanceName != null) {
            builder.service(instanceName);
        }

        return listJobs(builder.build());

    }

    /**
     * List the jobs that belong to the specified domain, service and application.
     *
     * @param groupName A domain name, or null
     * @param instanceName A service name, or null
     * @param applicationName An application name, or null
     * @return a possibly empty list.
     */
    @Override
    public List<Job> listJobs(String groupName, String instanceName, String applicationName) {

        JobQueryBuilder builder = JobQueryBuilder.createBuilder();

        if (groupName != null) {
            builder.identityDomain(groupName);
        }
        if (instanceName != null) {
            builder.service(instanceName);
        }
        if (applicationName != null) {
            builder.application(applicationName);
        }

        return listJobs(builder.build());

    }

    @Override
    public Job describeJob(String jobID) {
        ClientResponse r = getPublicManagerHelper().describeJob(jobID);
        if (r.getClientResponseStatus() == ClientResponse.Status.OK) {
            return r.getEntity(Job.class);
        }

        throw convertClientResponseToException("describeJob", r);
    }

    @Override
    public List<Log> listJobLogs(String jobID) {
        ClientResponse r = getPublicManagerHelper().listJobLogs(jobID);
        if (r.getClientResponseStatus() == ClientResponse.Status.OK) {
            return r.getEntity(Logs.class).getLogs();
        }

        throw convertClientResponseToException("listJobLogs", r);
    }

    @Override
    public void fetchJobLog(String jobID, String logName, OutputStream out) {
        ClientResponse r = getPublicManagerHelper().fetchJobLog(jobID, logName);
        if (r.getClientResponseStatus() == ClientResponse.Status.OK) {
            try {
                // The body is read whole as a String and turned into bytes with the platform
                // default charset. out is neither flushed nor closed; the caller owns it.
                byte[] content = (r.getEntity(String.class)).getBytes();
                out.write(content, 0, content.length);
            } catch (Exception ex) {
                // Any failure while reading or writing, IOException included, becomes a
                // ManagerException carrying the job ID, log name and cause message.
                throw new ManagerException(MessageBundleUtil.msg.getString("OC-PAAS-10008",  jobID, logName, ex.getMessage()), ex);
            }
        } else {
            throw convertClientResponseToException("fetchJobLog", r);
        }
    }

}
