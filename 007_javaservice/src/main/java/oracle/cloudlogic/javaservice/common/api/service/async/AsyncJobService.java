/*
 * Reads back jobs started by the asynchronous services: list them, describe one by id, list its
 * logs, and open one log as a stream.
 */
package oracle.cloudlogic.javaservice.common.api.service.async;

import java.io.InputStream;
import java.util.List;

import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.types.JobType;
import oracle.cloudlogic.javaservice.types.LogType;

/**
 * The jobs of the service instance and their logs.
 */
public interface AsyncJobService extends BasicService {

    List<JobType> listJobs() throws ServiceException;

    List<LogType> listJobLogs(String jobid) throws ServiceException;

    JobType describeJob(String jobid) throws ServiceException;

    /**
     * logname names one of the logs listJobLogs returns for the same job.
     */
    InputStream getJobLog(String jobid, String logname) throws ServiceException;
}
