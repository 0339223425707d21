package oracle.cloudlogic.javaservice.common.api;

import java.io.Closeable;
import java.io.IOException;
import java.util.Map;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceNotAvailableException;

/**
 * Entry to the services of one service instance, made by ServiceManagerFactory.
 */
public interface ServiceManager extends Closeable {

    <T extends BasicService> boolean isServiceImplemented(Class<T> clazz) throws ServiceException;

    <T extends BasicService> boolean isServiceAvailable(Class<T> clazz) throws ServiceException;

    /**
     * @throws ServiceNotAvailableException when this manager does not offer the service
     */
    <T extends BasicService> T getService(Class<T> clazz) throws ServiceNotAvailableException;

    /**
     * The provider properties this manager was made with.
     */
    Map<String, Object> getProperties();

    /**
     * close throws IOException rather than ServiceException, so callers using try-with-resources
     * must handle both.
     */
    void close() throws IOException;
}
