package oracle.cloud.paas.api;

/**
 * Instance that represents a single connection to the Cloud.
 * 
 */
public interface Connection {
    
    /**
     * Returns an {@link ApplicationManager} implementation that can be
     * used to deploy, manage and monitor Java EE applications
     * 
     * @return an instance that implements {@link ApplicationManager}
     */
    public ApplicationManager getApplicationManager();
    
    /**
     * Returns a {@link LibraryManager} instance
     * @return an instance that implements {@link LibraryManager}
     */
    public LibraryManager getLibraryManager();
    
    /**
     * Release the underlying resources
     */
    public void release();
}
