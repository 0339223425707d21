package oracle.cloud.paas.api;

import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

import oracle.cloud.paas.spi.ConnectionServiceProvider;

/**
 * Class that is responsible for instantiating a new connection. 
 * <p>
 * This is the initial API that must be used to access the Cloud
 * PaaS. 
 * 
 */
public class ConnectionFactory {
    

    /**
     * Creates a {@link Connection} given the service endpoint and credentials. 
     * <p>
     * This method will attempt to resolve the identity domain based on the username field.
     * 
     * By default this uses the default provider type, {@code cloud}
     * 
     * @param serviceEndpoint to access the JaaS service, e.g. https://localhost/ords
     * @param userNameOrLogin to access the JaaS service, e.g. user@domain.com or user
     * @param password for the username
     * 
     * @return connection instance
     */
    public static Connection createConnection(URL serviceEndpoint, String userNameOrLogin, String password) {
        
        // Passes a null identity domain so that it is resolved from userNameOrLogin by the
        // selected provider.
        return createConnection(serviceEndpoint, null, userNameOrLogin, password);
    }
    /**
     * Creates a {@link Connection} given the service endpoint and credentials
     * 
     * By default this uses the {@code cloud} provider, e.g. this method will resolve the end 
     * point and service type depending on the end point
     * 
     *  <b>Note</b>: The identity domain can be specified in two ways. The first way is to specify
     *  it as part of the username field, e.g.
     *  
     *  <pre>user@domain.com</pre>
     *  
     * or by using the 2nd parameter, e.g. <pre>domain.com</pre>.
     * 
     * <p>
     * If it finds the identity domain in the username field will use that as the preferred
     * identity domain.
     * 
     * @param serviceEndpoint to access the JaaS service, e.g. https://localhost/ords
     * @param identityDomain to access the JaaS service, e.g. domain.com
     * @param userNameOrLogin to access the JaaS service, e.g. user@domain.com or user
     * @param password for the username
     * 
     * @return connection instance
     */
    public static Connection createConnection(URL serviceEndpoint, String identityDomain, 
                                              String userNameOrLogin, String password) {
     
        // Uses the "cloud" provider and null client properties, leaving timeouts at the provider's
        // defaults.
        return createConnection("cloud", serviceEndpoint, identityDomain, userNameOrLogin, password, null);
    }
    
    /**
     * Creates a {@link Connection} given the service endpoint and credentials
     * 
     * By default this uses the {@code cloud} provider, e.g. this method will resolve the end 
     * point and service type depending on the end point
     * 
     *  <b>Note</b>: The identity domain can be specified in two ways. The first way is to specify
     *  it as part of the username field, e.g.
     *  
     *  <pre>user@domain.com</pre>
     *  
     * or by using the 2nd parameter, e.g. <pre>domain.com</pre>.
     * 
     * <p>
     * If it finds the identity domain in the username field will use that as the preferred
     * identity domain.
     * 
     * @param serviceEndpoint to access the JaaS service, e.g. https://localhost/ords
     * @param identityDomain to access the JaaS service, e.g. domain.com
     * @param userNameOrLogin to access the JaaS service, e.g. user@domain.com or user
     * @param password for the username
     * @param clientProperties to override the defaults, e.g. socket timeout
     * 
     * @return connection instance
     */
    public static Connection createConnection(URL serviceEndpoint, String identityDomain, 
                                              String userNameOrLogin, String password, 
                                              Map<String, Object> clientProperties) {
     
        // Same as the overload above but forwards clientProperties, e.g. the keys in
        // ClientProperties for connect and read timeouts.
        return createConnection("cloud", serviceEndpoint, identityDomain, userNameOrLogin, password, clientProperties);
    }
    
    /**
     * Creates a {@link Connection} given the provider type
     * 
     *  <b>Note</b>: The identity domain can be specified in two ways. The first way is to specify
     *  it as part of the username field, e.g.
     *  
     *  <pre>user@domain.com</pre>
     *  
     * or by using the 2nd parameter, e.g. <pre>domain.com</pre>.
     * 
     * <p>
     * If it finds the identity domain in the username field will use that as the preferred
     * identity domain.
     * 
     * @param providerType of instance to return.  Valid values are:
     * <ul>
     * <li><b>cloud</b>: default provider that accesses public/dedicated cloud
     * </ul>
     * @param serviceEndpoint to access the JaaS service, e.g. https://localhost/ords
     * @param userNameOrLogin to access the JaaS service, e.g. user@domain.com or user
     * @param password for the username
     * 
     * @return connection instance
     */
    public static Connection createConnection(String providerType, URL serviceEndpoint, 
                                              String userNameOrLogin, String password) {
     
        // Null identity domain and null client properties; only the provider type is chosen by the
        // caller.
        return createConnection(providerType, serviceEndpoint, null, userNameOrLogin, password, null);
    }
    
    /**
     * Creates a {@link Connection} given the provider type
     * 
     * By default this uses the {@code cloud} provider, e.g. this method will resolve the end 
     * point and service type depending on the end point
     * 
     *  <b>Note</b>: The identity domain can be specified in two ways. The first way is to specify
     *  it as part of the username field, e.g.
     *  
     *  <pre>user@domain.com</pre>
     *  
     * or by using the 2nd parameter, e.g. <pre>domain.com</pre>.
     * 
     * <p>
     * If it finds the identity domain in the username field will use that as the preferred
     * identity domain.
     * 
     * @param providerType of instance to return.  Valid values are:
     * <ul>
     * <li><b>cloud</b>: default provider that accesses public/dedicated cloud
     * </ul>
     * @param serviceEndpoint to access the JaaS service, e.g. https://localhost/ords
     * @param identityDomain to access the JaaS service, e.g. domain.com
     * @param userNameOrLogin to access the JaaS service, e.g. user@domain.com or user
     * @param password for the username
     * @param clientProperties to override the defaults, e.g. socket timeout
     * 
     * @return connection instance
     */
    public static Connection createConnection(String providerType, URL serviceEndpoint, 
                                              String identityDomain, String userNameOrLogin, 
                                              String password, Map<String, Object> clientProperties) {
    	
        // The first lookup uses the thread context class loader, which may differ from the loader
        // that holds this library in container or plugin environments.
        ServiceLoader<ConnectionServiceProvider> loader = ServiceLoader.load(ConnectionServiceProvider.class);
        Connection conn = getConnectionFromServiceLoader(loader, providerType, serviceEndpoint, identityDomain, userNameOrLogin, password, clientProperties);
        // The fallback runs only when the first pass found no provider with a matching name, so a
        // provider visible to the context loader always takes precedence.
        if (conn == null) {
            // The second lookup uses the loader that loaded this factory, which can see providers
            // packaged alongside the API even when the context loader cannot.
            loader = ServiceLoader.load(ConnectionServiceProvider.class, ConnectionFactory.class.getClassLoader());
            conn = getConnectionFromServiceLoader(loader, providerType, serviceEndpoint, identityDomain, userNameOrLogin, password, clientProperties);
        }
        // Null when neither class loader offers a provider with the requested name.
        return conn;
     
    }
    
    /**
     * Shared by both lookup passes; it returns the connection from the first provider whose name
     * equals providerType, or null.
     */
    private static Connection getConnectionFromServiceLoader(final ServiceLoader<ConnectionServiceProvider> loader, String providerType, URL serviceEndpoint, 
      String identityDomain, String userNameOrLogin, 
      String password, Map<String, Object> clientProperties) {
        // Defensive null check; ServiceLoader.load itself returns a loader, so this returns null
        // only if a caller passes null.
        if (loader == null) {
            return null;
        }
        Iterator<ConnectionServiceProvider> lookupIter = loader.iterator();
        
        while (lookupIter.hasNext()) {
            ConnectionServiceProvider nextImpl = lookupIter.next();
            // Exact, case-sensitive match on the provider name; a provider with a null name throws
            // NullPointerException here.
            if (nextImpl.getName().equals(providerType)) {
                // Whatever the provider returns, including null, is returned directly and no
                // further providers are tried.
                return nextImpl.createConnection(serviceEndpoint, identityDomain, 
                                                 userNameOrLogin, password, clientProperties);
            }
        }
        // Reaching here means no provider on this loader had the requested name, which triggers
        // the fallback pass in the caller.
        return null;
    }
}
