package oracle.cloudlogic.javaservice.common.api.service;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceNotAvailableException;

/**
 * Hands out the resource services of the service instance.
 */
public interface ResourceManagerService extends ResourceService {

    /**
     * @throws ServiceNotAvailableException when the resource service is not offered
     */
    <T extends ResourceService> T getResourceService(Class<T> clazz) throws ServiceNotAvailableException;

    <T extends ResourceService> boolean isResourceServiceImplemented(Class<T> clazz) throws ServiceException;

    <T extends ResourceService> boolean isResourceServiceAvailable(Class<T> clazz) throws ServiceException;
}
