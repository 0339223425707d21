package oracle.cloudlogic.javaservice.common.api.service;

import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

/**
 * A service over resources of the service instance.
 */
public interface ResourceService extends BasicService {

    /**
     * True when a change made through this service takes effect only after a server restart.
     */
    boolean isPendingServerRestart() throws ServiceException;

    /**
     * Same signature as SystemService.describeService, but a resource service is not a
     * SystemService, so it declares its own.
     */
    UserInstanceType describeService() throws ServiceException;
}
