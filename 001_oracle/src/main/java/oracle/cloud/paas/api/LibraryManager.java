package oracle.cloud.paas.api;

import java.io.InputStream;
import java.util.List;

import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.Library;

/**
 * Interface responsible for the deployment, management of Java EE libraries
 *
 */
public interface LibraryManager extends JobManager {

    /**
     * Deploys the specified library archive.
     *
     * @param library Library to deploy
     * @param archive Library archive
     *
     * @return {@link Job} instance for monitoring deployment
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Job deployLibrary(Library library, InputStream archive);

    /**
     * Redeploys the specified library archive. Any deployed instances of the same type
     * and name will be replaced by this archive.
     *
     * @param library Library to redeploy
     * @param archive Library archive
     *
     * @return {@link Job} instance for monitoring deployment
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Job redeployLibrary(Library library, InputStream archive);

    /**
     * Undeploys a library.
     *
     * @param library Library to undeploy
     *
     * @return {@link Job} instance for monitoring undeployment
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Job undeployLibrary(Library library);

    /**
     * Returns a list of {@link Library}(s) configured for the specified service instance
     *
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     *
     * @return List of Libraries or an empty list if none are found
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Library> listLibraries(String identityDomain, String serviceInstance);

    /**
     * Returns the specified {@link Library}
     *
     *
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param name Library name
     * @param specVersion Library version
     * @param implVersion Library implementation version
     *
     * @return Library if found, null otherwise
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Library describeLibrary(String identityDomain, String serviceInstance, String name, String specVersion, String implVersion);

    /**
     * Returns the names of the applications that reference the specified library
     *
     * @param library Library to check
     *
     * @return List of application names
     */
    public List<String> getReferencingApplicationNames(Library library);
    /**
     * Overridden release of underlying resources
     */
    public void release();
}
