/*
 * Callers pass an archive stream and a deployment plan stream to validate, install or update, then
 * refer to the application by name to start, stop, delete or describe it. AsyncApplicationService
 * offers the same changes but returns a job for each.
 */
package oracle.cloudlogic.javaservice.common.api.service;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.types.AppStatus;
import oracle.cloudlogic.javaservice.types.AppType;
import oracle.cloudlogic.javaservice.types.ApplicationType;

/**
 * Application life cycle; each change returns once the service has finished it.
 */
public interface ApplicationService extends BasicService {

    /**
     * Returns whether the archive and plan are valid for the type, writing to the log stream.
     */
    boolean validateApplication(InputStream in, InputStream plan, AppType type, OutputStream log) throws ServiceException;

    /**
     * @param desiredStatus state to leave the application in; null for the service's default
     */
    void installApplication(InputStream in, InputStream plan, String name, AppType type, AppStatus desiredStatus) throws ServiceException;

    /**
     * Unlike install, update takes no AppType, and applicationState plays the part of
     * desiredStatus.
     */
    void updateApplication(InputStream in, InputStream plan, String name, AppStatus applicationState) throws ServiceException;

    void deleteApplication(String name) throws ServiceException;

    void startApplication(String name, AppStatus desiredStatus) throws ServiceException;

    void stopApplication(String name) throws ServiceException;

    List<ApplicationType> listApplications() throws ServiceException;

    ApplicationType describeApplication(String appName) throws ServiceException;
}
