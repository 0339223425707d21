package oracle.cloud.paas.internal;

import java.net.URL;
import java.util.Map;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.api.Connection;
import oracle.cloud.paas.api.LibraryManager;

/**
 * Connection implementation class for cloud PaaS
 * Please see {@code ConnectionServiceProvider} for documentation
 */
public class ConnectionImpl implements Connection {

    private ApplicationManager applicationManager = null;
    private LibraryManager libraryManager = null;
    
    /**
     * Constructor
     * @param baseURL base URL
     * @param identityDomain identity domain
     * @param user user name
     * @param password password
     * @param clientProperties client properties
     */
    public ConnectionImpl(URL baseURL, String identityDomain, String user, String password, Map<String, Object> clientProperties) {
        // Each manager is built with the same credentials and properties but its own client, so
        // each must be released separately.
        applicationManager = new ApplicationManagerImpl(baseURL, identityDomain, user, password, clientProperties);
        libraryManager = new LibraryManagerImpl(baseURL, identityDomain, user, password, clientProperties);
    }

    /**
     * Constructor
     * @param baseURL base URL
     * @param identityDomain identity domain
     * @param user user name
     * @param tokenProvider trusted token provider
     * @param clientProperties client properties
     */
    public ConnectionImpl (URL baseURL, String identityDomain, String user, TrustTokenProvider tokenProvider, Map<String, Object> clientProperties) {
        applicationManager = new ApplicationManagerImpl(baseURL, identityDomain, user, tokenProvider, clientProperties);
        libraryManager = new LibraryManagerImpl(baseURL, identityDomain, user, tokenProvider, clientProperties);
    }

    /**
     * Get ApplicationManager.
     */
    public ApplicationManager getApplicationManager() {
        return applicationManager;
    }
    
    /**
     * Get LibraryManager.
     */
    public LibraryManager getLibraryManager() {
        return libraryManager;
    }
    
    /**
     * Release
     */
    public void release() {
        // Each manager is released once and then cleared, so calling release again does nothing.
        if (applicationManager != null) {
            applicationManager.release();
            applicationManager = null;
        }
        
        // The library manager is released even if the application manager was already cleared.
        if (libraryManager != null) {
            libraryManager.release();
            libraryManager = null;
        }
    }
}
