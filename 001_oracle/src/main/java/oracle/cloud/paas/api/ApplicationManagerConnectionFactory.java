package oracle.cloud.paas.api;

import java.net.URL;
import java.util.Iterator;
import java.util.ServiceLoader;

import oracle.cloud.paas.spi.ApplicationManagerServiceProvider;

/**
 * Factory class for accessing an {@link ApplicationManager} implementation
 * 
 */
public class ApplicationManagerConnectionFactory {

    /**
     * Creates the {@link ApplicationManager} implementation using the default
     * provider, {@code 'cloud'}, filling in the identity domain from the userName
     * or username portion, e.g.
     * 
     * <pre>user@domain.com</pre> where {@code user} is the userName and {@code domain} 
     * is the identity domain.
     * 
     * @param serviceEndpoint to access the connection
     * @param userName to access the SCM service
     * @param password to access the SCM service
     * 
     * @return instance that implements {@link ApplicationManager}
     */
    public static ApplicationManager createServiceEndpoint(URL serviceEndpoint, String userName,
            String password) {
 
        // Passes a null identity domain, so the provider has only the userNameOrLogin value to
        // draw the domain from.
        return createServiceEndpoint(serviceEndpoint, null, userName, password);
    }
    
    /**
     * Creates the {@link ApplicationManager} implementation using the default
     * provider, {@code 'cloud'}
     * 
     *  <b>Note</b>: The identity domain can be specified in two ways. The first way is to specify
     *  it as part of the username field, e.g.
     *  
     *  <pre>user@domain.com</pre>
     *  
     * or by using the {@code identityDomain} parameter, e.g. <pre>domain.com</pre>.
     * 
     * <p>
     * If it finds the identity domain in the username field will use that as the preferred
     * identity domain.
     * 
     * @param serviceEndpoint to access the connection
     * @param identityDomain within the connection
     * @param userNameOrLogin to access the SCM service
     * @param password to access the SCM service
     * 
     * @return instance that implements {@link ApplicationManager}
     */
    public static ApplicationManager createServiceEndpoint(URL serviceEndpoint, String identityDomain,
                                              String userNameOrLogin, String password) {
        
        // Fixes the provider type to "cloud"; a provider must report exactly that name from
        // getName() to be chosen.
        return createServiceEndpoint("cloud", serviceEndpoint, identityDomain, userNameOrLogin, password);
    }
    
    
    /**
     * Creates the {@link ApplicationManager} instance given the service type.
     * <p>
     * This method will resolve the end point and service type depending on the
     * provider setting.
     * 
     * @param providerType of instance to return.  Valid values are:
     * <ul>
     * <li><b>cloud</b>: default provider thats accesses public/dedicated cloud
     * <li><b>jcspoc</b>: default provider the accesses the POJO instance
     * </ul>
     * @param serviceEndpoint to access the ORDS service
     * @param userName to access the SCM service
     * @param password to access the SCM service
     * 
     * @return instance that implements {@link ApplicationManager}
     */
    public static ApplicationManager createServiceEndpoint(String providerType, URL serviceEndpoint,
                                              String userName, String password) {
        
        // Delegates with a null identity domain; the provider decides how to resolve the domain
        // from the user name.
        return createServiceEndpoint(providerType, serviceEndpoint, null, userName, password);
    }
    
    
    /**
     * Creates the {@link ApplicationManager} instance given the service type.
     * <p>
     * This method will resolve the end point and service type depending on the
     * provider setting.
     * 
     *  <b>Note</b>: The identity domain can be specified in two ways. The first way is to specify
     *  it as part of the username field, e.g.
     *  
     *  <pre>user@domain.com</pre> where <i>user</i> is the user's ID, and <i>domain.com</i> is the
     *  domain's ID
     *  
     * or by using the <i>identityDomain</i> parameter, e.g. <pre>domain.com</pre>.
     * 
     * <p>
     * If it finds the identity domain in the username field will use that as the preferred
     * identity domain.
     * 
     * @param providerType of instance to return.  Valid values are:
     * <ul>
     * <li><b>cloud</b>: default provider thats accesses public/dedicated cloud
     * <li><b>jcspoc</b>: default provider the accesses the POJO instance
     * </ul>
     * @param serviceEndpoint to access the ORDS service
     * @param identityDomain to access this service
     * @param userNameOrLogin to access the SCM service
     * @param password to access the SCM service
     * 
     * @return instance that implements {@link ApplicationManager}
     */
    public static ApplicationManager createServiceEndpoint(String providerType, URL serviceEndpoint,
            String identityDomain, String userNameOrLogin, String password) {

        // ServiceLoader.load(Class) uses the thread context class loader, so the providers found
        // depend on the calling thread's loader.
        ServiceLoader<ApplicationManagerServiceProvider> loader = ServiceLoader
                .load(ApplicationManagerServiceProvider.class);

        Iterator<ApplicationManagerServiceProvider> lookupIter = loader.iterator();
        // Iterates providers in ServiceLoader discovery order; the first one whose name matches
        // wins, and later providers with the same name are never reached.
        while (lookupIter.hasNext()) {
            ApplicationManagerServiceProvider nextImpl = lookupIter.next();
            // The comparison is case sensitive and calls getName() on the provider, so a provider
            // returning null from getName() throws NullPointerException here; a null providerType
            // simply never matches.
            if (nextImpl.getName().equals(providerType)) {
                return nextImpl.createApplicationManagerConnection(serviceEndpoint, identityDomain,
                        userNameOrLogin, password);
            }
        }

        // No matching provider yields null rather than an exception, so callers must check the
        // result before use.
        return null;
    }
}
