package oracle.cloudlogic.javaservice.common.api;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

import oracle.cloudlogic.javaservice.common.api.exception.MissingPropertyException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.spi.Property;
import oracle.cloudlogic.javaservice.common.spi.ServiceManagerProvider;

/**
 * Makes service managers through the ServiceManagerProvider implementations registered with
 * java.util.ServiceLoader.
 */
public final class ServiceManagerFactory {

    /**
     * The type taken when the caller names none.
     */
    private static final String DEFAULT_SERVICE_TYPE = "javacloud-rest";

    /**
     * Not instantiable; everything here is static.
     */
    private ServiceManagerFactory() {
    }

    /**
     * Finds the provider of the given type, first among those the thread's context class loader
     * sees (where a tool puts its extra class path), then among those of this class's loader.
     * Every property the provider asks for must have a non-null value in properties.
     *
     * @param type the provider's service type; null for "javacloud-rest"
     * @throws MissingPropertyException naming the first property asked for and not given; its
     *         message is null, for the caller to word
     * @throws ServiceException when no provider has the type, or the provider fails
     */
    public static ServiceManager createServiceManager(String type, String url, String user, byte[] pwd, Map<String, Object> properties) throws ServiceException {
        if (type == null) {
            type = DEFAULT_SERVICE_TYPE;
        }
        ServiceManagerProvider provider = null;
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        if (context != null) {
            // A provider found through the context loader wins even when this class's loader also
            // has one. The second lookup runs only when there is no context loader or it finds
            // none.
            provider = findProvider(ServiceLoader.load(ServiceManagerProvider.class, context), type);
        }
        if (provider == null) {
            provider = findProvider(ServiceLoader.load(ServiceManagerProvider.class, ServiceManagerFactory.class.getClassLoader()), type);
        }
        if (provider == null) {
            throw new ServiceException("No service manager provider of type " + type + " is registered.");
        }
        for (Property p : provider.getAdditionalPropertyDescriptions(url)) {
            // A null map fails at the first property asked for, and so does a present key with a
            // null value. A provider that asks for nothing accepts a null map.
            if (properties == null || properties.get(p.getName()) == null) {
                throw new MissingPropertyException(p.getName(), null);
            }
        }
        // The map is passed on as given, null included.
        return provider.createServiceManager(url, user, pwd, properties);
    }

    private static ServiceManagerProvider findProvider(ServiceLoader<ServiceManagerProvider> loader, String type) {
        Iterator<ServiceManagerProvider> it = loader.iterator();
        while (it.hasNext()) {
            ServiceManagerProvider provider = it.next();
            // The first matching provider wins. type is never null here, so a provider with a null
            // type is skipped, not matched. A provider that cannot be loaded makes next() throw
            // ServiceConfigurationError, which is not caught here.
            if (type.equals(provider.getServiceType())) {
                return provider;
            }
        }
        return null;
    }
}
