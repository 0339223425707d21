// Stand-in for the application server's security platform: only what the client library calls.
package oracle.security.jps.service;

import oracle.security.jps.service.trust.TrustService;

/**
 * Finds the platform's services. The stand-in knows only the trust service.
 */
public class JpsServiceLocator {

    public static JpsServiceLocator getServiceLocator() {
        return new JpsServiceLocator();
    }

    public Object lookup(Class<?> serviceClass) {
        if (serviceClass == TrustService.class) {
            return new TrustService();
        }
        throw new IllegalArgumentException("No such service: " + serviceClass.getName());
    }
}
