/*
 * Adapts a remote Java cloud service to a set of client-side service interfaces, so one object can
 * deploy and control applications, track jobs, and reach the file, WLST, data source, artifact and
 * system-property endpoints. The constructor opens two library endpoints and rebuilds the REST
 * base URL from the given host plus the identity domain and service instance. It then sets up one
 * Jersey client with authentication and tenant filters, derives the per-feature URLs and hands
 * that shared client to helper objects. Application calls go through the application manager: the
 * synchronous variants poll the returned job until it ends, while the async ones return a JobType
 * snapshot at once. handleException turns library exceptions into this API's exceptions, and the
 * from and fromXxxList methods convert library model objects into the API's transfer types.
 */
package oracle.cloudlogic.javaservice.admin.impl.javacloud;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.filter.HTTPBasicAuthFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.api.ApplicationManagerConnectionFactory;
import oracle.cloud.paas.api.LibraryManager;
import oracle.cloud.paas.api.LibraryManagerConnectionFactory;
import oracle.cloud.paas.model.Application;
import oracle.cloud.paas.model.ApplicationState;
import oracle.cloud.paas.model.ApplicationType;
import oracle.cloud.paas.model.Association;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.JobStatus;
import oracle.cloud.paas.model.Log;
import oracle.cloud.paas.model.ServiceInstance;
import oracle.cloud.paas.model.ServiceState;
import oracle.cloudlogic.javaservice.admin.impl.javacloud.artifact.ArtifactDownloadServiceImpl;
import oracle.cloudlogic.javaservice.admin.impl.javacloud.filter.SAMLTokenAuthFilter;
import oracle.cloudlogic.javaservice.admin.impl.javacloud.filter.TenantHeaderFilter;
import oracle.cloudlogic.javaservice.admin.impl.javacloud.sys.property.SystemPropertyServiceImpl;
import oracle.cloudlogic.javaservice.admin.impl.javacloud.wlst.WLSTAccessShellServiceImpl;
import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.exception.NotAServiceUrlException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceNotAvailableException;
import oracle.cloudlogic.javaservice.common.api.service.ApplicationService;
import oracle.cloudlogic.javaservice.common.api.service.ResourceManagerService;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.common.api.service.SystemService;
import oracle.cloudlogic.javaservice.common.api.service.async.AsyncApplicationService;
import oracle.cloudlogic.javaservice.common.api.service.async.AsyncJobService;
import oracle.cloudlogic.javaservice.common.api.service.resource.CredentialService;
import oracle.cloudlogic.javaservice.common.api.service.resource.DataSourceJndiService;
import oracle.cloudlogic.javaservice.common.api.service.resource.KeyStoreManagerService;
import oracle.cloudlogic.javaservice.common.api.service.resource.SSLService;
import oracle.cloudlogic.javaservice.common.api.service.resource.SystemPropertyService;
import oracle.cloudlogic.javaservice.common.api.service.resource.artifact.ArtifactDownloadService;
import oracle.cloudlogic.javaservice.common.api.service.resource.fileaccess.FileAccessShellService;
import oracle.cloudlogic.javaservice.common.api.service.resource.wlst.WLSTAccessShellService;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.common.spi.SecurityTokenProvider;
import oracle.cloudlogic.javaservice.types.AppStatus;
import oracle.cloudlogic.javaservice.types.AppType;
import oracle.cloudlogic.javaservice.types.AssociationType;
import oracle.cloudlogic.javaservice.types.InstanceSize;
import oracle.cloudlogic.javaservice.types.JobType;
import oracle.cloudlogic.javaservice.types.LogType;
import oracle.cloudlogic.javaservice.types.PathType;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

/**
 * Every interface listed here is served by this same object, so getService and getResourceService
 * hand back this instance for any of them.
 */
public abstract class ServiceManagerJavaCloudBaseImpl implements ServiceManager, ResourceManagerService, ApplicationService, AsyncApplicationService, AsyncJobService, KeyStoreManagerService, SSLService, CredentialService, FileAccessShellService, DataSourceJndiService, WLSTAccessShellService, SystemService, ArtifactDownloadService, SystemPropertyService {

    /**
     * Library endpoint used for every application, job, log and service-instance call; it is set
     * once in the constructor.
     */
    ApplicationManager appmanager = null;
    
    /**
     * Helper objects are created at the end of the constructor. Each gets the shared Jersey
     * client, its own endpoint URL and a back reference to this manager. The file shell methods
     * below are forwarded to fileaccess.
     */
    FileAccessShellService fileaccess = null;
    WLSTAccessShellService wlstaccess = null;
    ArtifactDownloadService artifactaccess = null;
    SystemPropertyService systemPropertyService =null;

    /**
     * These two values become path segments of the REST base URL and are passed as the first two
     * arguments to each application manager call.
     */
    protected String identityDomain = null;
    protected String serviceInstance = null;
    
    protected LibraryManager libManager = null;

    /**
     * A single client is shared by every helper; the filters added in the constructor apply
     * authentication and the tenant header to each request made through it.
     */
    protected Client jerseyClient = null;
    protected Map<String, Object> properties = null;
    protected String url = null;

    /**
     * Per-feature endpoints, each formed as this.url plus a segment ending in "/", all assigned in
     * the constructor; URL_FORWARD holds the "/keystore/" segment.
     */
    protected String URL_OPSS_KEYSTORE = null;
    protected String URL_SSL = null;
    protected String URL_FILES = null;
    protected String URL_CREDENTIAL_STORE = null;
    protected String URL_CREDENTIAL_STORE_SERVICE_ADMIN = null;
    protected String URL_FORWARD = null;
    protected String URL_SYSTEM = null;
    protected String URL_DS_JNDI = null;
    protected String URL_WLST = null;
    protected String URL_ARTIFACT_DOWNLOAD = null;
    protected String URL_SYSTEM_PROPERTY = null;

    /**
     * Like the other helpers, this one is built on URL_DS_JNDI with the shared client.
     */
    DataSourceJndiService dataSourceJndi = null;

    /**
     * Maps by name: the AppType's string form is upper-cased and looked up in the library enum, so
     * a value printing as "war" would resolve the constant WAR. A name with no matching constant
     * makes valueOf throw IllegalArgumentException.
     */
    public ApplicationType toNuviaqType(AppType t) {
        return ApplicationType.valueOf(t.toString().toUpperCase());
    }

    /**
     * pwd may be null only when properties carries a SecurityTokenProvider under
     * "PROP_SECURITY_TOKEN_PROVIDER". Any failure in the body, including the ServiceExceptions
     * thrown inside it, is caught and rethrown as a new ServiceException with the original as
     * cause.
     */
    ServiceManagerJavaCloudBaseImpl(String url, String identityDomain, String serviceInstance, String user, byte[] pwd, Map<String, Object> properties) throws ServiceException {
        try {
            // The password bytes are decoded as UTF-8 for both library endpoints, which receive
            // the url exactly as passed in, before trailing slashes are stripped.
            appmanager = ApplicationManagerConnectionFactory.createServiceEndpoint(new URL(url), identityDomain, user, pwd == null ? null : new String(pwd, "UTF-8"));
            libManager = LibraryManagerConnectionFactory.createServiceEndpoint(new URL(url), identityDomain, user, pwd == null ? null : new String(pwd, "UTF-8"));

            this.identityDomain = identityDomain;
            this.serviceInstance = serviceInstance;

            if (url == null) {
                throw new ServiceException("url can not be null");
            }

            while (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }

            URL u = null;
            try {
                u = new URL(url);
                u = new URL(u.getProtocol(), u.getHost(), u.getPort(), "/paas/java/v13.2/" + identityDomain + "/" + serviceInstance);
                this.url = u.toString();
            } catch (Exception e) {
                throw new ServiceException("Invalid url", null, e);
            }

            this.properties = properties;

            jerseyClient = Client.create();

            // Without a password, requests are signed by the SAML token filter using the provider
            // from properties. With one, HTTP Basic auth is used, with the same UTF-8 decoding.
            if (pwd == null) {
                SecurityTokenProvider tokenProvider = null;
                if (this.properties != null) {
                    tokenProvider = (SecurityTokenProvider) this.properties.get("PROP_SECURITY_TOKEN_PROVIDER");
                }
                if (tokenProvider == null) {
                    throw new ServiceException("Please set (SecurityTokenProvider.PROP_SECURITY_TOKEN_PROVIDER) PROP_SECURITY_TOKEN_PROVIDER as a property when the password is not set");
                }
                jerseyClient.addFilter(new SAMLTokenAuthFilter(user, tokenProvider));
            } else {
                jerseyClient.addFilter(new HTTPBasicAuthFilter(user, new String(pwd, "UTF-8")));
            }
            // Whichever auth filter was chosen, every request also carries the identity domain
            // through the tenant header filter.
            jerseyClient.addFilter(new TenantHeaderFilter(identityDomain));

            // These must be assigned before the helpers below are built, because each helper
            // receives its URL at construction.
            URL_FORWARD = this.url + "/keystore/";
            URL_SYSTEM = this.url + "/system/";
            URL_CREDENTIAL_STORE = this.url + "/credentialmaps/";
            URL_CREDENTIAL_STORE_SERVICE_ADMIN = this.url + "/credentialstore/";
            URL_OPSS_KEYSTORE = this.url + "/keystorestripes/";
            URL_SSL = this.url + "/wlstruststore/";
            URL_FILES = this.url + "/files/";
            URL_DS_JNDI = this.url + "/datasources/";
            URL_WLST = this.url + "/config-shell/";
            URL_ARTIFACT_DOWNLOAD = this.url + "/artifact/download/";
            URL_SYSTEM_PROPERTY = this.url + "/system/properties/";

            // Helpers are created only after the client has its filters and the URLs are set,
            // since they are given both.
            fileaccess = new FileAccessShellServiceImpl(jerseyClient, URL_FILES, this);
            wlstaccess = new WLSTAccessShellServiceImpl(jerseyClient, URL_WLST, this);
            dataSourceJndi = new DataSourceJndiServiceImpl(jerseyClient, URL_DS_JNDI, this);
            artifactaccess = new ArtifactDownloadServiceImpl(jerseyClient, URL_ARTIFACT_DOWNLOAD, this);
            systemPropertyService = new SystemPropertyServiceImpl(jerseyClient, URL_SYSTEM_PROPERTY, this);
            
        } catch (Exception e) {
            // When the failure traces back to a refused connection or an unresolvable host, hints
            // are printed before rethrowing; the message shows url as it stood when the failure
            // happened.
            if (CloudUtil.isCausedBy(e, ConnectException.class) || CloudUtil.isCausedBy(e, UnknownHostException.class)) {
                Logger.getDEFAULT().printlnTipI18n("NLS_ERROR_CONNECT_EXCEPTION", "httpproxy");
                Logger.getDEFAULT().printlnTip("The service may be down. It is also possible the host name or the port name is wrong in the url " + url);
            }
            throw new ServiceException(e.getMessage(), "null", e);
        }
    }

    /**
     * Translates an exception into this API's types; resource and type name what was being acted
     * on (for example an application name and "application") and go into the resulting exception.
     * ServiceExceptions pass through unchanged, so errors already raised by waitForJob or
     * throwLastLogAsError are not wrapped twice. Anything unmatched becomes a generic
     * ServiceException with the original as cause.
     */
    protected ServiceException handleException(Exception e, String resource, String type) {
        
        if (ServiceException.class.isAssignableFrom(e.getClass())) {
            return (ServiceException)e;
        }

        if (oracle.cloud.paas.exception.AuthenticationException.class.isAssignableFrom(e.getClass())) {
            return new oracle.cloudlogic.javaservice.common.api.exception.AuthenticationException(e.getMessage());
        }

        if (oracle.cloud.paas.exception.DuplicateResourceException.class.isAssignableFrom(e.getClass())) {
            return new oracle.cloudlogic.javaservice.common.api.exception.DuplicateResourceException(resource, type, e.getMessage());
        }

        // A library connection failure is reported as the url not being a service URL.
        if (oracle.cloud.paas.exception.ConnectionException.class.isAssignableFrom(e.getClass())) {
            return new NotAServiceUrlException(e.getMessage());
        }
        // The busy exception's active job is converted with from(Job), so callers can see which
        // job holds the resource.
        if (oracle.cloud.paas.exception.ResourceBusyException.class.isAssignableFrom(e.getClass())) {
            return new oracle.cloudlogic.javaservice.common.api.exception.ResourceBusyException(resource, type, from(((oracle.cloud.paas.exception.ResourceBusyException) e).getActiveJob()), e.getMessage());
        }
        if (oracle.cloud.paas.exception.UnknownResourceException.class.isAssignableFrom(e.getClass())) {
            return new oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException(resource, type, e.getMessage());
        }
        if (oracle.cloud.paas.exception.ResourcePermissionException.class.isAssignableFrom(e.getClass())) {
            return new oracle.cloudlogic.javaservice.common.api.exception.ResourcePermissionException(resource, type, e.getMessage());
        }
        
        if (ServiceException.class.isAssignableFrom(e.getClass())) {
            return (ServiceException)e;
        }

        // Fallback for any exception type not matched above.
        return new ServiceException(e.getMessage(), null, e);
    }

    /**
     * Always ends by throwing. It lists the job's logs, fetches the last one in the list into
     * memory and raises a ServiceException named after that log, with the log bytes attached. That
     * throw lands in the catch and passes through handleException unchanged. Other failures, such
     * as an empty log list making the index -1, are wrapped with the job id as resource.
     */
    private void throwLastLogAsError(Job job) throws ServiceException {

        ByteArrayOutputStream bo = null;
        try {
            List<oracle.cloud.paas.model.Log> logs = appmanager.listJobLogs(job.getJobId());
            bo = new ByteArrayOutputStream();
            appmanager.fetchJobLog(job.getJobId(), logs.get(logs.size() - 1).getName(), bo);
            throw new ServiceException(logs.get(logs.size() - 1).getName() + " failed.", "null", bo.toByteArray());
        } catch (Exception e) {
            throw handleException(e, job.getJobId(), "job");
        } finally {
            if (bo != null) {
                try {
                    bo.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Blocks until the job is COMPLETE (returns), FAILED (raises the last log via
     * throwLastLogAsError) or CANCELLED (throws). Otherwise it sleeps 10 seconds and refreshes the
     * job through describeJob. The status is checked once on entry and then every 10 seconds, with
     * no limit on the total wait.
     */
    private void waitForJob(Job job) throws ServiceException {

        Logger.getDEFAULT().printlnInfo("Job:" + job.getJobId() + " Operation:" + job.getOperation());

        while (true) {
            if (job.getStatus() == JobStatus.FAILED) {
                throwLastLogAsError(job);
            }
            if (job.getStatus() == JobStatus.COMPLETE) {
                return;
            }
            if (job.getStatus() == JobStatus.CANCELLED) {
                throw new ServiceException("Deployment cancelled.");
            }
            // An interrupted sleep ends the wait with a ServiceException.
            try {
                Thread.sleep(10000);
            } catch (Exception e) {
                throw new ServiceException(e.getMessage(), null, e);
            }
            job = appmanager.describeJob(job.getJobId());
        }
    }

    /**
     * True when this object's runtime class implements the given interface, so a subclass that
     * adds interfaces widens the answer without further code.
     */
    @Override
    public <T extends BasicService> boolean isServiceImplemented(Class<T> clazz) throws ServiceException {
        return clazz.isAssignableFrom(this.getClass());
    }

    @Override
    public <T extends BasicService> boolean isServiceAvailable(Class<T> clazz) throws ServiceException {
        // Availability is treated as identical to implementation; no remote check is made.
        return isServiceImplemented(clazz);
    }

    /**
     * Returns this instance itself, cast to the requested type, once the isAssignableFrom check
     * has passed.
     */
    @Override
    public <T extends BasicService> T getService(Class<T> clazz) throws ServiceNotAvailableException {
        if (clazz.isAssignableFrom(this.getClass())) {
            return (T) (Object) this;
        }
        throw new ServiceNotAvailableException();
    }

    @Override
    public void close() throws IOException {
    }

    @Override
    public boolean validateApplication(InputStream in, InputStream plan, AppType type, OutputStream log) throws ServiceException {
        return false;
    }

    @Override
    public JobType installApplicationAsync(InputStream in, InputStream plan, String name, AppType type, AppStatus desiredStatus) throws ServiceException {
        Job job = null;
        try {
            if (desiredStatus == null) {
                job = appmanager.deployApplication(identityDomain, serviceInstance, name, toNuviaqType(type), in);
            } else {
                job = appmanager.deployApplication(identityDomain, serviceInstance, name, toNuviaqType(type), in, ApplicationState.valueOf(desiredStatus.toString().toUpperCase()));
            }
            return from(job);
        } catch (Exception e) {
            throw handleException(e, name, "application");
        }
    }

    @Override
    public JobType updateApplicationAsync(InputStream in, InputStream plan, String name, AppStatus applicationState) throws ServiceException {
        Job job = null;
        try {
            job = appmanager.redeployApplication(identityDomain, serviceInstance, name, in);
            return from(job);
        } catch (Exception e) {
            throw handleException(e, name, "application");
        }
    }

    @Override
    public JobType deleteApplicationAsync(String name) throws ServiceException {
        Job job = null;
        try {
            job = appmanager.undeployApplication(identityDomain, serviceInstance, name);
            return from(job);
        } catch (Exception e) {
            throw handleException(e, name, "application");
        }
    }

    @Override
    public JobType startApplicationAsync(String name, AppStatus desiredStatus) throws ServiceException {
        Job job = null;
        try {
            if (desiredStatus == null) {
                job = appmanager.startApplication(identityDomain, serviceInstance, name);
            } else {
                job = appmanager.startApplication(identityDomain, serviceInstance, name, ApplicationState.valueOf(desiredStatus.toString().toUpperCase()));
            }
            return from(job);
        } catch (Exception e) {
            throw handleException(e, name, "application");
        }
    }

    @Override
    public JobType stopApplicationAsync(String name) throws ServiceException {
        Job job = null;
        try {
            job = appmanager.stopApplication(identityDomain, serviceInstance, name);
            return from(job);
        } catch (Exception e) {
            throw handleException(e, name, "application");
        }
    }

    @Override
    public void installApplication(InputStream in, InputStream plan, String name, AppType type, AppStatus desiredStatus) throws ServiceException {
        Job job = null;
        try {
            if (desiredStatus == null) {
                job = appmanager.deployApplication(identityDomain, serviceInstance, name, toNuviaqType(type), in);
            } else {
                job = appmanager.deployApplication(identityDomain, serviceInstance, name, toNuviaqType(type), in, ApplicationState.valueOf(desiredStatus.toString().toUpperCase()));
            }
            waitForJob(job);
        } catch (Exception e) {
            throw handleException(e, name, "application");
        }
    }

    @Override
    public void updateApplication(InputStream in, InputStream plan, String name, AppStatus applicationState) throws ServiceException {
        Job job = null;
        try {
            job = appmanager.redeployApplication(identityDomain, serviceInstance, name, in);
            waitForJob(job);
        } catch (Exception e) {
            throw handleException(e, name, "application");
        }
    }

    @Override
    public void deleteApplication(String name) throws ServiceException {
        Job job = null;
        try {
            job = appmanager.undeployApplication(identityDomain, serviceInstance, name);
            waitForJob(job);
        } catch (Exception e) {
            throw handleException(e, name, "application");
        }
    }

    @Override
    public void startApplication(String name, AppStatus desiredStatus) throws ServiceException {
        Job job = null;
        try {
            if (desiredStatus == null) {
                job = appmanager.startApplication(identityDomain, serviceInstance, name);
            } else {
                job = appmanager.startApplication(identityDomain, serviceInstance, name, ApplicationState.valueOf(desiredStatus.toString().toUpperCase()));
            }
            waitForJob(job);
        } catch (Exception e) {
            throw handleException(e, name, "application");
        }
    }

    @Override
    public void stopApplication(String name) throws ServiceException {
        Job job = null;
        try {
            job = appmanager.stopApplication(identityDomain, serviceInstance, name);
            waitForJob(job);
        } catch (Exception e) {
            throw handleException(e, name, "application");
        }
    }

    @Override
    public List<oracle.cloudlogic.javaservice.types.ApplicationType> listApplications() throws ServiceException {
        try {
            return fromAppList(appmanager.listApplications(identityDomain, serviceInstance));
        } catch (Exception e) {
            throw handleException(e, "applications", "listing");
        }
    }

    @Override
    public oracle.cloudlogic.javaservice.types.ApplicationType describeApplication(String appName) throws ServiceException {
        try {
            return from(appmanager.describeApplication(identityDomain, serviceInstance, appName));
        } catch (Exception e) {
            throw handleException(e, appName, "application");
        }
    }

    @Override
    public UserInstanceType describeService() throws ServiceException {
        try {
            return from(appmanager.describeServiceInstance(identityDomain, serviceInstance));
        } catch (Exception e) {
            throw handleException(e, "service", "instance");
        }
    }

    /**
     * Builds the API view of an instance. The version comes from a separate GET in getVersion.
     * Size is matched by its upper-cased, trimmed name through InstanceSize.fromValue. active is
     * true only when the state is ServiceState.ACTIVE, while state keeps the raw name.
     */
    public UserInstanceType from(ServiceInstance service) throws ServiceException {
        UserInstanceType u = new UserInstanceType();
        u.setName(service.getInstanceName());
        u.setVersion(getVersion());
        u.setSize(InstanceSize.fromValue(service.getSize().toString().toUpperCase().trim()));
        u.setActive(ServiceState.ACTIVE == service.getState());
        u.setState(service.getState().toString());
        u.getAssociation().addAll(fromAssociationList(service.getAssociations()));
        return u;
    }
    
    /**
     * GETs URL_SYSTEM with details=true through the shared client, so the auth and tenant filters
     * apply. A non-200 status yields "" instead of an error. Otherwise the body is read as a
     * UserInstanceType and its version is trimmed, or returned as null when the body has none.
     */
    private String getVersion() throws ServiceException {
        WebResource w = jerseyClient.resource(URL_SYSTEM);
        w=w.queryParam("details", "true");
        Logger.getDEFAULT().printlnDebug("Getting at " + w.getURI().toString());
        ClientResponse r = w.get(ClientResponse.class);
        if(r.getStatus() !=200){
            return "";
        }
        UserInstanceType ret = RestUtils.readObject(r, UserInstanceType.class);
        String version=ret.getVersion();
        if(version !=null){
            version=version.trim();
        }
        return version;
    }

    /**
     * Copies the job fields one for one; status becomes the library enum's string form.
     */
    public JobType from(Job job) {
        JobType j = new JobType();
        j.setAction(job.getOperation());
        j.setEndtime(job.getEndedOn());
        j.setId(job.getJobId());
        j.setUpdatetime(job.getUpdatedOn());
        j.setStarttime(job.getStartedOn());
        j.setStatus(job.getStatus().toString());
        return j;
    }

    /**
     * Copies content type, name and last-modified time; the log body itself is fetched separately
     * through getJobLog.
     */
    public LogType from(oracle.cloud.paas.model.Log log) {
        LogType j = new LogType();
        j.setContenttype(log.getContentType());
        j.setName(log.getName());
        j.setUpdatetime(log.getLastModified());
        return j;
    }

    /**
     * State and type are mapped by upper-cased name to AppStatus and AppType, so a library value
     * with no matching constant makes valueOf throw. The application URLs are appended to the new
     * object's list.
     */
    public oracle.cloudlogic.javaservice.types.ApplicationType from(oracle.cloud.paas.model.Application app) {
        oracle.cloudlogic.javaservice.types.ApplicationType t = new oracle.cloudlogic.javaservice.types.ApplicationType();
        t.setName(app.getApplicationName());
        t.setStatus(AppStatus.valueOf(app.getState().toString().toUpperCase()));
        t.setType(AppType.valueOf(app.getType().toString().toUpperCase()));
        t.getUrls().addAll(app.getApplicationUrls());
        return t;
    }

    /**
     * Only the target name and service type come from the association; active and state are fixed
     * to true and "Active" for every entry.
     */
    public AssociationType from(oracle.cloud.paas.model.Association a) {
        AssociationType t = new AssociationType();
        t.setName(a.getTargetInstanceName());
        t.setType(a.getTargetServiceType().toString());
        t.setActive(true);
        t.setState("Active");
        return t;
    }

    /**
     * The fromXxxList converters keep the input order and return an empty list for an empty input.
     */
    public List<oracle.cloudlogic.javaservice.types.ApplicationType> fromAppList(List<Application> apps) {
        List<oracle.cloudlogic.javaservice.types.ApplicationType> list = new ArrayList<oracle.cloudlogic.javaservice.types.ApplicationType>();
        for (Application app : apps) {
            list.add(from(app));
        }
        return list;
    }

    public List<LogType> fromLogList(List<Log> logs) {
        List<LogType> list = new ArrayList<LogType>();
        for (Log log : logs) {
            list.add(from(log));
        }
        return list;
    }

    public List<JobType> fromJobList(List<Job> jobs) {
        List<JobType> list = new ArrayList<JobType>();
        for (Job job : jobs) {
            list.add(from(job));
        }
        return list;
    }

    public List<AssociationType> fromAssociationList(List<Association> associations) {
        List<AssociationType> list = new ArrayList<AssociationType>();
        for (Association association : associations) {
            list.add(from(association));
        }
        return list;
    }

    @Override
    public List<JobType> listJobs() throws ServiceException {
        return fromJobList(appmanager.listJobs(identityDomain, serviceInstance));
    }

    @Override
    public List<LogType> listJobLogs(String jobid) throws ServiceException {
        return fromLogList(appmanager.listJobLogs(jobid));
    }

    @Override
    public JobType describeJob(String jobid) throws ServiceException {
        return from(appmanager.describeJob(jobid));
    }

    /**
     * fetchJobLog writes the whole log into an in-memory buffer before this method returns. The
     * returned stream reads from that buffer and reaches end-of-stream once it has drained the data.
     */
    @Override
    public InputStream getJobLog(String jobid, String logname) throws ServiceException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            appmanager.fetchJobLog(jobid, logname, out);
        } catch (Exception e) {
            // The log name is reported as the resource in the translated exception.
            throw handleException(e, logname, "log");
        }
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public boolean isPendingServerRestart() throws ServiceException {
        return false;
    }

    @Override
    public <T extends ResourceService> T getResourceService(Class<T> clazz) throws ServiceNotAvailableException {
        if (clazz.isAssignableFrom(this.getClass())) {
            return (T) (Object) this;
        }
        throw new ServiceNotAvailableException();
    }

    @Override
    public <T extends ResourceService> boolean isResourceServiceImplemented(Class<T> clazz) throws ServiceException {
        if (clazz.isAssignableFrom(this.getClass())) {
            return true;
        }
        return false;
    }

    @Override
    public <T extends ResourceService> boolean isResourceServiceAvailable(Class<T> clazz) throws ServiceException {
        return isResourceServiceImplemented(clazz);
    }

    @Override
    public String pwd() {
        return fileaccess.pwd();
    }

    @Override
    public void cd(String newDir) throws ServiceException {
        fileaccess.cd(newDir);
    }

    @Override
    public void cd() throws ServiceException {
        fileaccess.cd();
    }

    @Override
    public List<? extends PathType> list() throws ServiceException {
        return fileaccess.list();
    }

    @Override
    public List<? extends PathType> list(String dir) throws ServiceException {
        return fileaccess.list(dir);
    }

    @Override
    public PathType describe(String path) throws ServiceException {
        return fileaccess.describe(path);
    }

    @Override
    public void mkdir(String dir) throws ServiceException {
        fileaccess.mkdir(dir);
    }

    @Override
    public void delete(String dir, boolean recursive) throws ServiceException {
        fileaccess.delete(dir, recursive);
    }

    @Override
    public InputStream read(String path) throws ServiceException {
        return fileaccess.read(path);
    }

    @Override
    public void write(String path, InputStream in, boolean create) throws ServiceException {
        fileaccess.write(path, in, create);
    }

    @Override
    public void rename(String sourcepath, String destination, boolean force) throws ServiceException {
        fileaccess.rename(sourcepath, destination, force);
    }

    @Override
    public void copy(String sourcepath, String destination, boolean force) throws ServiceException {
        fileaccess.copy(sourcepath, destination, force);
    }

    @Override
    public InputStream readAsZip(String path) throws ServiceException {
        return fileaccess.readAsZip(path);
    }
}
