/*
 * Asynchronous counterpart of the changes in ApplicationService: each method takes the same
 * arguments as its synchronous twin and returns a JobType at once. The job's progress and logs are
 * then read through AsyncJobService.
 */
package oracle.cloudlogic.javaservice.common.api.service.async;

import java.io.InputStream;

import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.types.AppStatus;
import oracle.cloudlogic.javaservice.types.AppType;
import oracle.cloudlogic.javaservice.types.JobType;

/**
 * Application life cycle; each change returns the job doing it without waiting.
 */
public interface AsyncApplicationService extends BasicService {

    /**
     * A returned JobType does not mean the install succeeded; the job's state tells that.
     */
    JobType installApplicationAsync(InputStream in, InputStream plan, String name, AppType type, AppStatus desiredStatus) throws ServiceException;

    JobType updateApplicationAsync(InputStream in, InputStream plan, String name, AppStatus applicationState) throws ServiceException;

    JobType deleteApplicationAsync(String name) throws ServiceException;

    JobType startApplicationAsync(String name, AppStatus desiredStatus) throws ServiceException;

    JobType stopApplicationAsync(String name) throws ServiceException;
}
