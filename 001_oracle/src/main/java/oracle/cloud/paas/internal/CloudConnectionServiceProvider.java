package oracle.cloud.paas.internal;

import java.net.URL;
import java.util.Map;

import oracle.cloud.paas.api.Connection;
import oracle.cloud.paas.spi.ConnectionServiceProvider;

/**
 * CloudConnectionServiceProvider implements connection for cloud PaaS
 * @see ConnectionServiceProvider
 */
public class CloudConnectionServiceProvider implements ConnectionServiceProvider {
    
    /**
     * Get name of ConnectionServiceProvider
     */
    public String getName() {
        return "cloud";
    }
    
    /**
     * Create a connection
     * @param baseURL base URL
     * @param user user name
     * @param password password
     * @return Connection
     */
    public Connection createConnection (URL baseURL, String user, String password) {
        // Delegates with a null identity domain.
        return createConnection (baseURL, null, user, password);
    }
    
    /**
     * Create a connection
     * @param baseURL base URL
     * @param identityDomain identity domain
     * @param user user name
     * @param password password
     * @return Connection
     */
    public Connection createConnection (URL baseURL, String identityDomain, String user, String password) {
        // No client properties on this overload; null is passed to both managers.
        return new ConnectionImpl(baseURL, identityDomain, user, password, null);
    }
    
    /**
     * Create a connection
     * @param baseURL base URL
     * @param identityDomain identity domain
     * @param user user name
     * @param password password
     * @param clientProperties client properties
     * @return Connection
     */
    public Connection createConnection (URL baseURL, String identityDomain, String user, String password, Map<String, Object> clientProperties) {
        // The same properties map is handed to both the application and library managers.
        return new ConnectionImpl(baseURL, identityDomain, user, password, clientProperties);
    }
    
    /**
     * Create a connection
     * @param baseURL base URL
     * @param identityDomain identity domain
     * @param user user name
     * @param tokenProvider TrustTokenProvider
     * @param clientProperties client properties
     * @return Connection
     */
    public Connection createConnection (URL baseURL, String identityDomain, String user, TrustTokenProvider tokenProvider, Map<String, Object> clientProperties) {
        // Token-based connection; both managers share the one token provider.
        return new ConnectionImpl(baseURL, identityDomain, user, tokenProvider, clientProperties);
    }
    
}
