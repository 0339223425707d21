/*
 * Exposes shared-library, keystore, certificate, credential, JNDI, WLST, artifact and
 * system-property administration for one identity domain and service instance. Library operations
 * build a Library model tagged with a deploy type (ONDEMAND, CUSTOM or READONLY), hand it to the
 * inherited libManager, and convert the returned Job with from(job). Library failures are routed
 * through handleException with a resource label. Keystore, stripe and credential operations make
 * Jersey HTTP calls on URLs built from inherited base constants; each expects one status code and
 * otherwise throws whatever RestUtils.handleResponseCode builds from the response. JNDI, WLST,
 * artifact and system-property calls pass straight to helper objects held by the base class.
 */
package oracle.cloudlogic.javaservice.admin.impl.javacloud;

import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.core.util.MultivaluedMapImpl;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;

import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.Library;
import oracle.cloud.paas.model.LibraryDeployType;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.service.MetaDataService;
import oracle.cloudlogic.javaservice.common.api.service.ReadonlySharedLibraryService;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.async.library.AsyncOnDemandSharedLibraryService;
import oracle.cloudlogic.javaservice.common.api.service.async.library.AsyncUserSharedLibraryService;
import oracle.cloudlogic.javaservice.common.api.service.resource.CertificateService;
import oracle.cloudlogic.javaservice.common.api.service.resource.KeyService;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.CommandType;
import oracle.cloudlogic.javaservice.types.CredentialMapType;
import oracle.cloudlogic.javaservice.types.CredentialType;
import oracle.cloudlogic.javaservice.types.JndiNamesType;
import oracle.cloudlogic.javaservice.types.JobType;
import oracle.cloudlogic.javaservice.types.LibStatus;
import oracle.cloudlogic.javaservice.types.LibType;
import oracle.cloudlogic.javaservice.types.LibraryType;
import oracle.cloudlogic.javaservice.types.NameValuePairType;
import oracle.cloudlogic.javaservice.types.StringListType;

public class ServiceManagerJavaCloudImpl extends ServiceManagerJavaCloudBaseImpl implements
        ReadonlySharedLibraryService,
        AsyncUserSharedLibraryService,
        AsyncOnDemandSharedLibraryService,
        MetaDataService {

    /**
     * Package-private, so only code in this package can construct it; every argument is passed to
     * the base class, which holds the endpoint, identity, credentials and properties used by the
     * methods below.
     */
    ServiceManagerJavaCloudImpl(String url,
                                String identityDomain,
                                String serviceInstance,
                                String user,
                                byte[] pwd,
                                Map<String, Object> properties) throws ServiceException {
        super(url, identityDomain, serviceInstance, user, pwd, properties);
    }

    /**
     * Ignores both arguments, so every method gets the same text, e.g. domain "dom1" and instance
     * "inst1" give "IdentityDomain=dom1, ServiceInstance=inst1".
     */
    @Override
    public String getMethodDescription(Class<? extends Service> service,
                                       String methodName) {
        return "IdentityDomain=" + identityDomain + ", ServiceInstance=" + serviceInstance;

    }

    /**
     * Returns false for any service and method name; it does not inspect the arguments.
     */
    @Override
    public boolean isUnImplemented(Class<? extends Service> service,
                                   String methodName) {
        return false;

    }

    /**
     * Passes null as the content stream to deployLibrary, whereas the user-library install
     * forwards the caller's stream.
     */
    @Override
    public JobType installOnDemandSharedLibraryAsync(String name,
                                                     String specversion,
                                                     String implversion) throws ServiceException {
        Library lib = new Library();
        lib.setDeployType(LibraryDeployType.ONDEMAND);
        lib.setImplVersion(implversion);

        lib.setSpecVersion(specversion);
        lib.setName(name);
        try {
            // Any exception from the deploy, runtime ones included, is turned by handleException
            // into the exception thrown here, tagged with the library name and
            // "on-demand-library".
            Job job = libManager.deployLibrary(lib, null);
            return from(job);
        } catch (Exception e) {
            throw handleException(e,
                    name,
                    "on-demand-library");
        }

    }

    /**
     * Also writes the inherited identity domain and service instance into the Library before
     * asking libManager to undeploy it.
     */
    @Override
    public JobType deleteOnDemandSharedLibraryAsync(String name,
                                                    String specversion,
                                                    String implversion) throws ServiceException {
        Library lib = new Library();
        lib.setDeployType(LibraryDeployType.ONDEMAND);
        lib.setImplVersion(implversion);

        lib.setSpecVersion(specversion);
        lib.setDomainName(identityDomain);
        lib.setInstanceName(serviceInstance);
        lib.setName(name);

        try {
            Job job = libManager.undeployLibrary(lib);
            return from(job);
        } catch (Exception e) {
            throw handleException(e,
                    name,
                    "on-demand-library");
        }

    }

    /**
     * Fetches every library of this domain and instance, then keeps only ONDEMAND entries; null
     * arguments act as wildcards in fromLibList.
     */
    @Override
    public List<LibraryType> listOnDemandSharedLibraries(String name,
                                                         String specversion,
                                                         String implversion) throws ServiceException {
        try {
            List<Library> list = libManager.listLibraries(identityDomain,
                    serviceInstance);
            return fromLibList(list,
                    LibraryDeployType.ONDEMAND,
                    name,
                    specversion,
                    implversion);
        } catch (Exception e) {
            throw handleException(e,
                    name,
                    "on-demand-library");
        }

    }

    /**
     * Keeps a library only when its deploy type matches and each non-null filter equals the
     * matching field exactly and case-sensitively. Example: name "lib", specversion null,
     * implversion "1.0" keeps every ONDEMAND "lib" with impl version "1.0", whatever its spec
     * version. An empty input gives an empty list; a null input list throws NullPointerException
     * from the for-each loop.
     */
    public List<LibraryType> fromLibList(List<Library> libraries,
                                         LibraryDeployType type,
                                         String name,
                                         String specversion,
                                         String implversion) {
        List<LibraryType> list = new ArrayList<LibraryType>();
        for (Library library : libraries) {
            if (library.getDeployType() == type) {
                if ((name == null || name.equals(library.getName())) &&
                        (specversion == null || specversion.equals(library.getSpecVersion())) &&
                        (implversion == null || implversion.equals(library.getImplVersion()))) {
                    list.add(from(library));
                }
            }
        }
        return list;
    }

    /**
     * Copies name and versions as-is, then maps type and state by their upper-cased text.
     */
    public LibraryType from(Library library) {

        LibraryType t = new LibraryType();

        t.setImplversion(library.getImplVersion());

        t.setSpecversion(library.getSpecVersion());
        t.setName(library.getName());
        // This mapping is outside the try below, so an exception from it, including one from a
        // null type, reaches the caller.
        t.setType(LibType.valueOf(library.getType().toString().toUpperCase()));

        try {
            // A null state also ends in the catch, because toString on null throws
            // NullPointerException; the raw state is logged at debug level before STATE_FAILED is
            // set.
            t.setStatus(LibStatus.fromValue(library.getState().toString().toUpperCase()));
        } catch (Exception e) {
            // Library states unknown to LibStatus are reported as failed
            Logger.getDEFAULT().printlnDebug("Un-recognized lib-type:" + library.getState());
            t.setStatus(LibStatus.STATE_FAILED);

        }
        return t;
    }

    /**
     * The caller's stream goes to deployLibrary as the library content and is not closed here. The
     * libType argument is not copied onto the Library.
     */
    @Override
    public JobType installUserSharedLibraryAsync(InputStream inputStream,
                                                  LibType libType,
                                                  String name,
                                                  String specversion,
                                                  String implversion) throws ServiceException {
        Library lib = new Library();
        lib.setDeployType(LibraryDeployType.CUSTOM);
        lib.setImplVersion(implversion);

        lib.setSpecVersion(specversion);
        lib.setName(name);
        try {
            Job job = libManager.deployLibrary(lib, inputStream);
            return from(job);
        } catch (Exception e) {
            throw handleException(e,
                    name,
                    "user-library");
        }
    }

    /**
     * Builds the same CUSTOM Library as the install but sends it through redeployLibrary, with the
     * stream as the new content.
     */
    @Override
    public JobType updateUserSharedLibraryAsync(InputStream inputStream,
                                                 String name,
                                                 String specversion,
                                                 String implversion) throws ServiceException {
        Library lib = new Library();
        lib.setDeployType(LibraryDeployType.CUSTOM);
        lib.setImplVersion(implversion);

        lib.setSpecVersion(specversion);
        lib.setName(name);
        try {
            Job job = libManager.redeployLibrary(lib, inputStream);
            return from(job);
        } catch (Exception e) {
            throw handleException(e,
                    name,
                    "user-library");
        }
    }

    /**
     * Identifies the library by deploy type, name and the two versions only; no stream is
     * involved.
     */
    @Override
    public JobType deleteUserSharedLibraryAsync(String name,
                                                 String specversion,
                                                 String implversion) throws ServiceException {

        Library lib = new Library();
        lib.setDeployType(LibraryDeployType.CUSTOM);
        lib.setImplVersion(implversion);

        lib.setSpecVersion(specversion);
        lib.setName(name);
        try {
            Job job = libManager.undeployLibrary(lib);
            return from(job);
        } catch (Exception e) {
            throw handleException(e,
                    name,
                    "user-library");
        }
    }

    /**
     * Same fetch-then-filter path as the on-demand listing, with CUSTOM as the deploy type and
     * "user-library" as the error label.
     */
    @Override
    public List<LibraryType> listUserSharedLibraries(String name,
                                                      String specversion,
                                                      String implversion) throws ServiceException {
        try {
            List<Library> list = libManager.listLibraries(identityDomain,
                    serviceInstance);
            return fromLibList(list,
                    LibraryDeployType.CUSTOM,
                    name,
                    specversion,
                    implversion);
        } catch (Exception e) {
            throw handleException(e,
                    name,
                    "user-library");
        }
    }

    /**
     * Same path again, selecting READONLY libraries and using "read-only-library" as the error
     * label.
     */
    @Override
    public List<LibraryType> listReadOnlySharedLibraries(String name,
                                                          String specversion,
                                                          String implversion) throws ServiceException {
        try {
            List<Library> list = libManager.listLibraries(identityDomain,
                    serviceInstance);
            return fromLibList(list,
                    LibraryDeployType.READONLY,
                    name,
                    specversion,
                    implversion);
        } catch (Exception e) {
            throw handleException(e,
                    name,
                    "read-only-library");
        }
    }

    /**
     * Returns the inherited map itself, so changes made by the caller are seen by this instance.
     */
    @Override
    public Map<String, Object> getProperties() {
        return properties;
    }

    /**
     * A new KeyServiceImpl is built on each call. Names are concatenated unencoded: stripe "s1"
     * and store "ks" give URL_OPSS_KEYSTORE + "s1/keystores/ks/privatekeys/".
     */
    @Override
    public KeyService getKeyService(final String stripeName,
                                    final String keyStoreName) throws ServiceException {
        return new KeyServiceImpl(jerseyClient,
                URL_OPSS_KEYSTORE + stripeName + "/keystores/" + keyStoreName + "/privatekeys/",
                this);
    }

    /**
     * The certificate service gets two URLs, one under the keystore base and one under the forward
     * base at stripes/{stripe}/stores/{store}/certificates.
     */
    @Override
    public CertificateService getTrustService(final String stripeName,
                                              final String keyStoreName) throws ServiceException {
        return new WssCertificateServiceImpl(jerseyClient,
                URL_OPSS_KEYSTORE + stripeName + "/keystores/" + keyStoreName,
                URL_FORWARD + "stripes/" + stripeName + "/stores/" + keyStoreName + "/certificates",
                this);
    }

    /**
     * Same shape as getTrustService, with the stripe fixed to "owsm" and the keystore to
     * "keystore", and the forward URL at domaintrust/certificates.
     */
    @Override
    public CertificateService getDomainLevelTrustService() throws ServiceException {
        return new WssCertificateServiceImpl(jerseyClient,
                URL_OPSS_KEYSTORE + "owsm/keystores/keystore/",
                URL_FORWARD + "domaintrust/certificates",
                this);
    }

    /**
     * GET as XML; any status other than 200 throws, and a 200 body is read as a StringListType
     * whose items are returned.
     */
    @Override
    public List<String> getKeyStores(String stripeName) throws ServiceException {
        WebResource w = jerseyClient.resource(URL_OPSS_KEYSTORE + "stripes/" + stripeName);
        ClientResponse r = w.accept(MediaType.APPLICATION_XML).get(ClientResponse.class);
        if (r.getStatus() != 200) {
            throw RestUtils.handleResponseCode(r,
                    "",
                    "list-keystores");
        }

        StringListType list = RestUtils.readObject(r,
                StringListType.class);
        return list.getItem();
    }

    /**
     * Same GET-and-parse pattern as getKeyStores, against the keystore base URL itself.
     */
    @Override
    public List<String> listStripes() throws ServiceException {
        WebResource w = jerseyClient.resource(URL_OPSS_KEYSTORE);
        ClientResponse r = w.accept(MediaType.APPLICATION_XML).get(ClientResponse.class);
        if (r.getStatus() != 200) {
            throw RestUtils.handleResponseCode(r,
                    "",
                    "list-stripes");
        }

        StringListType list = RestUtils.readObject(r,
                StringListType.class);
        return list.getItem();

    }

    /**
     * Only 202 counts as success; any other status throws.
     */
    @Override
    public void deleteKeyStore(String stripeName,
                               String keyStoreName) throws ServiceException {
        WebResource w = jerseyClient.resource(URL_OPSS_KEYSTORE + "stripes/" + stripeName + "/stores/"
                + keyStoreName);
        ClientResponse r = w.accept(MediaType.APPLICATION_XML).delete(ClientResponse.class);
        if (r.getStatus() != 202) {
            throw RestUtils.handleResponseCode(r,
                    "",
                    "list-stripes");
        }

    }

    /**
     * POSTs with a form content type and no body; only 201 counts as success.
     */
    @Override
    public void createKyeStore(String stripeName,
                               String keyStoreName) throws ServiceException {
        WebResource w = jerseyClient.resource(URL_OPSS_KEYSTORE + "stripes/" + stripeName + "/stores/"
                + keyStoreName);
        Logger.getDEFAULT().printlnDebug("Posting at:" + w.toString());
        ClientResponse r = w.accept(MediaType.APPLICATION_XML)
                .type(MediaType.APPLICATION_FORM_URLENCODED_TYPE)
                .post(ClientResponse.class);
        if (r.getStatus() != 201) {
            throw RestUtils.handleResponseCode(r,
                    "",
                    "create-keystore");
        }

    }

    @Override
    public void setKeyAsSSLIdentity(String keyname) throws ServiceException {
        throw new ServiceException("UnImplemented ...");

    }

    /**
     * Unlike the other certificate services, this one gets a single URL, URL_SSL.
     */
    @Override
    public CertificateService getSSLTrustService() throws ServiceException {

        return new CertificateServiceImpl(jerseyClient,
                URL_SSL,
                this);
    }

    @Override
    public KeyService getSSLKeyService() throws ServiceException {
        throw new ServiceException("UnImplemented ...");
    }

    @Override
    public List<CredentialMapType> listCredentialMaps() throws ServiceException {
        throw new ServiceException("UnImplemented ...");
    }

    /**
     * The map name is appended with WebResource.path instead of string concatenation; a 200 body
     * is read as a CredentialMapType and its credentials returned.
     */
    @Override
    public List<CredentialType> listCredentials(String mapName) throws ServiceException {
        WebResource w = jerseyClient.resource(URL_CREDENTIAL_STORE_SERVICE_ADMIN + "maps/").path(mapName);
        Logger.getDEFAULT().printlnDebug("Getting at:" + w.toString());
        ClientResponse r = w.accept(MediaType.APPLICATION_XML)
                .get(ClientResponse.class);
        if (r.getStatus() == 200) {
            CredentialMapType cred = RestUtils.readObject(r,
                    CredentialMapType.class);
            return cred.getCredentials();
        }
        throw RestUtils.handleResponseCode(r,
                "",
                "credential");
    }

    /**
     * Returns true when an existing credential was updated (PUT answered 204) and false when a new
     * one was created (POST answered 201). Existence is checked with getCredential; only
     * UnknownResourceException switches to the create path, and any other exception from the
     * lookup leaves the method.
     */
    @Override
    public boolean setCredential(String mapName,
                                 CredentialType credential) throws ServiceException {
        ClientResponse r = null;
        WebResource w = null;
        w = jerseyClient.resource(URL_CREDENTIAL_STORE + mapName + "/credentials/"
                + credential.getKey());
        // One form serves both paths; the create path adds a "key" field later.
        MultivaluedMap formData = new MultivaluedMapImpl();
        formData.add("user",
                credential.getUser());
        formData.add("password",
                new String(credential.getPassword().getValue()));
        formData.add("desc",
                credential.getDescription());

        try {
            // First lets see if this is a pre-existing credential

            getCredential(mapName,
                    credential.getKey());
            // An update PUTs the form to the credential's own URL.
            w = jerseyClient.resource(URL_CREDENTIAL_STORE + mapName + "/credentials/"
                    + credential.getKey());
            Logger.getDEFAULT().printlnDebug("Putting at:" + w.toString());
            r = w.accept(MediaType.APPLICATION_XML)
                    .type(MediaType.APPLICATION_FORM_URLENCODED_TYPE)
                    .put(ClientResponse.class,
                            formData);
            if (r.getStatus() == 204) {
                return true;
            }
        } catch (UnknownResourceException un) {
            // All is well, this is a new credential

            formData.add("key",
                    credential.getKey());
            // A create POSTs to the map URL, which carries no key, so the key travels in the form
            // instead.
            w = jerseyClient.resource(URL_CREDENTIAL_STORE + mapName);

            Logger.getDEFAULT().printlnDebug("Posting at:" + w.toString());
            r = w.accept(MediaType.APPLICATION_XML)
                    .type(MediaType.APPLICATION_FORM_URLENCODED_TYPE)
                    .post(ClientResponse.class,
                            formData);
            if (r.getStatus() == 201) {
                return false;
            }
        }

        // Reached when the PUT did not return 204 or the POST did not return 201; r is that last
        // response.
        throw RestUtils.handleResponseCode(r,
                "",
                "credential");
    }

    /**
     * The key in the result comes from the argument, not from the response body.
     */
    @Override
    public CredentialType getCredential(String mapName,
                                        String keyName) throws ServiceException {
        WebResource w = jerseyClient.resource(URL_CREDENTIAL_STORE + mapName + "/credentials/"
                + keyName);
        Logger.getDEFAULT().printlnDebug("Getting at:" + w.toString());
        ClientResponse r = w.accept(MediaType.APPLICATION_XML)
                .get(ClientResponse.class);
        if (r.getStatus() == 200) {
            oracle.cloud.paas.javaservice.types.CredentialType cred = RestUtils.readObject(r,
                    oracle.cloud.paas.javaservice.types.CredentialType.class);
            return from(cred,
                    keyName);
        }
        throw RestUtils.handleResponseCode(r,
                "",
                "credential");
    }

    /**
     * Only 204 counts as success.
     */
    @Override
    public void deleteCredential(String mapName,
                                 String keyName) throws ServiceException {
        WebResource w = jerseyClient.resource(URL_CREDENTIAL_STORE + mapName + "/credentials/"
                + keyName);
        Logger.getDEFAULT().printlnDebug("Deleting at:" + w.toString());
        ClientResponse r = w.accept(MediaType.APPLICATION_XML)
                .delete(ClientResponse.class);
        if (r.getStatus() == 204) {
            return;
        }
        throw RestUtils.handleResponseCode(r,
                "",
                "credential");
    }

    @Override
    public void deleteCredentialMap(String mapName) throws ServiceException {
        throw new ServiceException("UnImplemented ...");
    }

    /**
     * Copies description and user and sets the key from the argument; the password is not carried
     * over.
     */
    private static CredentialType from(oracle.cloud.paas.javaservice.types.CredentialType cred,
                                       String key) {
        CredentialType ret = new CredentialType();
        ret.setDescription(cred.getDescription());
        ret.setUser(cred.getUser());
        ret.setKey(key);
        return ret;
    }

    /**
     * The JNDI methods pass unchanged to the inherited dataSourceJndi helper.
     */
    @Override
    public JndiNamesType listJndiNames(String poolName) throws ServiceException {
        return dataSourceJndi.listJndiNames(poolName);
    }

    @Override
    public void addJndiName(String poolName,
                            String jndiName) throws ServiceException {
        dataSourceJndi.addJndiName(poolName,
                jndiName);
    }

    @Override
    public void deleteJndiName(String poolName,
                               String jndiName) throws ServiceException {
        dataSourceJndi.deleteJndiName(poolName,
                jndiName);
    }

    @Override
    public boolean isPendingServiceRestart(String poolName) throws ServiceException {
        return dataSourceJndi.isPendingServiceRestart(poolName);
    }

    /**
     * The WLST methods pass unchanged to the inherited wlstaccess helper.
     */
    @Override
    public boolean initWLSTSession(OutputStream stdoutStream) throws ServiceException {
        return wlstaccess.initWLSTSession(stdoutStream);
    }

    @Override
    public void goOnlineWLST() throws ServiceException {
        wlstaccess.goOnlineWLST();
    }

    @Override
    public void goOffLineWLST() throws ServiceException {
        wlstaccess.goOffLineWLST();
    }

    @Override
    public boolean isRunning() throws ServiceException {
        return wlstaccess.isRunning();
    }

    @Override
    public void endWLSTSession() throws ServiceException {
        wlstaccess.endWLSTSession();

    }

    @Override
    public void executeWLSTCommand(CommandType cmd) throws ServiceException {
        wlstaccess.executeWLSTCommand(cmd);
    }

    @Override
    public void stopServiceInstance(boolean waitForCompletion) throws ServiceException {
        throw new ServiceException("UnImplemented ...");
    }

    @Override
    public void startServiceInstance() throws ServiceException {
        throw new ServiceException("UnImplemented ...");
    }

    @Override
    public void reStartServiceInstance(boolean waitForCompletion) throws ServiceException {
        throw new ServiceException("UnImplemented ...");
    }

    /**
     * Returns false whatever the instance's actual mode; no call is made.
     */
    @Override
    public boolean isOnDevelopmentMode() throws ServiceException {
        return false;
    }

    /**
     * Artifact reads pass unchanged to the inherited artifactaccess helper.
     */
    @Override
    public InputStream readWhitelistConfiguration() throws ServiceException {
        return artifactaccess.readWhitelistConfiguration();
    }

    @Override
    public InputStream readApplication(String appname) throws ServiceException {
        return artifactaccess.readApplication(appname);
    }

    @Override
    public InputStream readSharedLibrary(String libname,
                                         String specver,
                                         String implver) throws ServiceException {
        return artifactaccess.readSharedLibrary(libname,
                specver,
                implver);
    }

    /**
     * System-property methods pass unchanged to the inherited systemPropertyService.
     */
    @Override
    public List<NameValuePairType> listSystemProperties() throws ServiceException {
        return systemPropertyService.listSystemProperties();
    }

    @Override
    public String getSystemProperty(String name) throws ServiceException {
        return systemPropertyService.getSystemProperty(name);
    }

    @Override
    public void addOrUpdateSystemProperty(String name,
                                          String val) throws ServiceException {
        systemPropertyService.addOrUpdateSystemProperty(name,
                val);

    }

    @Override
    public void deleteSystemProperty(String prop) throws ServiceException {
        systemPropertyService.deleteSystemProperty(prop);

    }

    @Override
    public void deleteAllSystemProperties() throws ServiceException {
        systemPropertyService.deleteAllSystemProperties();
    }

}
