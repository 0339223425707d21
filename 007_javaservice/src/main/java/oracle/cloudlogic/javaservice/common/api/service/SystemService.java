/*
 * Controls the whole service instance: describe it, stop, start or restart it, and ask whether it
 * runs in development mode.
 */
package oracle.cloudlogic.javaservice.common.api.service;

import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

/**
 * The service instance as a whole.
 */
public interface SystemService extends BasicService {

    UserInstanceType describeService() throws ServiceException;

    /**
     * waitForCompletion chooses whether the call waits for the stop to finish; start takes no such
     * flag.
     */
    void stopServiceInstance(boolean waitForCompletion) throws ServiceException;

    void startServiceInstance() throws ServiceException;

    void reStartServiceInstance(boolean waitForCompletion) throws ServiceException;

    boolean isOnDevelopmentMode() throws ServiceException;
}
