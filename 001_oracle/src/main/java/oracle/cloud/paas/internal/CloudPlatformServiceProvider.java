/*
 * Supplies ServiceManagerImpl instances under the name "cloud". The three-argument form is the
 * four-argument form with a null identity domain. This class has no token-based overload and
 * passes no client properties.
 */
package oracle.cloud.paas.internal;

import java.net.URL;

import oracle.cloud.paas.api.ServiceManager;
import oracle.cloud.paas.spi.ServiceManagerServiceProvider;

/**
 * CloudPlatformServiceProvider for platform APIs for cloud PaaS.
 * 
 * @see ServiceManagerServiceProvider
 */
public class CloudPlatformServiceProvider implements
    ServiceManagerServiceProvider {

    @Override
    public String getName() {
        return "cloud";
    }

    /**
     * @see ServiceManagerServiceProvider#
     *      createServiceManagerConnection(URL, String, String)
     */
    public ServiceManager createServiceManagerConnection(URL baseURL,
                                                         String user,
                                                         String password) {
        // Passes null for identityDomain; otherwise this matches the overload below.
        return new ServiceManagerImpl(baseURL, null, user, password);
    }

    /**
     * @see ServiceManagerServiceProvider#
     *      createServiceManagerConnection(URL, String, String, String)
     */
    public ServiceManager
        createServiceManagerConnection(URL baseURL, String identityDomain,
                                       String user, String password) {
        return new ServiceManagerImpl(baseURL, identityDomain, user, password);
    }
}
