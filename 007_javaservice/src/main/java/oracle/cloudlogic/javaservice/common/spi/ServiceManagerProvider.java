package oracle.cloudlogic.javaservice.common.spi;

import java.util.List;
import java.util.Map;

import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;

/**
 * Makes service managers of one service type. Implementations are found with
 * java.util.ServiceLoader, so each is listed in
 * META-INF/services/oracle.cloudlogic.javaservice.common.spi.ServiceManagerProvider.
 */
public interface ServiceManagerProvider {

    /**
     * pwd is passed as bytes rather than a String. properties holds the values this provider asks
     * for, keyed by name.
     */
    ServiceManager createServiceManager(String url, String user, byte[] pwd, Map<String, Object> properties) throws ServiceException;

    /**
     * The type key under which ServiceManagerFactory chooses this provider.
     */
    String getServiceType();

    /**
     * The properties createServiceManager needs, for a service at the given url.
     */
    List<Property> getAdditionalPropertyDescriptions(String url) throws ServiceException;
}
