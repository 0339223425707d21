/*
 * Builds and configures a Jersey HTTP client for a PaaS REST service and hands out WebResource
 * objects for jobs, groups, service instances, applications, libraries, servers, data sources,
 * logs and metrics. The private constructor derives the identity domain and the user, reduces the
 * endpoint URL to its protocol, host and port, creates the client and applies timeouts. The public
 * constructors then add an authentication filter: basic auth or a SAML token filter. The password
 * constructor also probes the server and sets simv1 when it must fall back to the older URL
 * scheme, which changes every URI template built afterwards. Failed responses are mapped to typed
 * ManagerException subclasses by convertClientResponseToException.
 */
package oracle.cloud.paas.internal;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.filter.ClientFilter;
import com.sun.jersey.api.client.filter.HTTPBasicAuthFilter;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriBuilder;

import oracle.cloud.paas.api.ServiceInstanceLogCriteria;
import oracle.cloud.paas.exception.AuthenticationException;
import oracle.cloud.paas.exception.ConnectionException;
import oracle.cloud.paas.exception.DuplicateResourceException;
import oracle.cloud.paas.exception.InvalidDescriptorException;
import oracle.cloud.paas.exception.ManagerException;
import oracle.cloud.paas.exception.ResourceBusyException;
import oracle.cloud.paas.exception.ResourcePermissionException;
import oracle.cloud.paas.exception.UnknownResourceException;
import oracle.cloud.paas.model.ExceptionWrapper;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.Log;
import oracle.cloud.paas.model.Logs;
import oracle.cloud.paas.model.ServiceInstance;
import oracle.cloud.paas.nls.MessageBundleUtil;

public abstract class AbstractManagerImpl {
    
    /**
     * Shared by every manager; updateServiceInstance logs the request URI at FINE level.
     */
    protected static Logger logger = Logger.getLogger("oracle.cloud.paas");
    
    // Common request parameters
    protected static final String PATH_GROUP_NAME = "groupName";
    protected static final String PATH_INSTANCE_NAME = "instanceName";
    protected static final String PATH_APPLICATION_NAME = "applicationName";
    protected static final String PATH_LIBRARY_NAME = "libraryName";
    protected static final String PATH_JOB_ID = "jobID";
    protected static final String PATH_LOG_NAME = "logName";
    protected static final String PATH_DATA_SOURCE_NAME = "dataSourceName";
    protected static final String PATH_SERVER_NAME = "serverName";
    protected static final String PATH_ASSOCIATION_NAME = "associationName";
    protected static final String PATH_METRIC_NAME = "metricName";
    protected static final String PATH_ALERT_ID = "alertId";
    
    /**
     * Both defaults are 120 * 1000 = 120000 milliseconds, two minutes, set by configureClient
     * before any user override is applied.
     */
    private static final int DEFAULT_CLIENT_CONNECT_TIMEOUT = 120 * 1000;
    private static final int DEFAULT_CLIENT_READ_TIMEOUT = 120 * 1000;

    /**
     * The create*Resource methods read this through getClient, so a client replaced by setClient
     * is used for later resources, but the filters the constructors added stay on the client
     * created here.
     */
    private Client client = null;

    private final URL url;
    private final String user;
    /**
     * Comes either from the constructor argument or from the prefix before the first dot in the
     * user name.
     */
    private final String identityDomain;

    /**
     * Only protocol, host and optional port; any path in the given URL is dropped, and every
     * template below is appended to this root.
     */
    private final String serviceUrl;
    /**
     * Only stored here by setRequestId and returned by getRequestId.
     */
    private String requestId;
    
    /**
     * Set to true only by the password constructor's fallback. It switches the templates from
     * /paas-job/v13.2 and /paas/java/v13.2 to /job and /domain, and changes the instance, instance
     * collection and state-change paths.
     */
    protected boolean simv1 = false;

    // Private constructor so that we can do some initialization before calling the
    // final constructor that does the actual authentication.
    /**
     * 
     * @param clientProperties optional connect and read timeout settings
     */
    private AbstractManagerImpl(URL url, String identityDomain, String user, Map<String,Object> clientProperties) {
        this.url = url;

        // The domain is derived only when none is given and a user exists. "dom.alice" splits at
        // index 3 into domain "dom" and user "alice". "alice" (index -1) and ".alice" (index 0)
        // both keep the whole name and fall back to domain "CloudInfra".
        if (identityDomain == null && user != null) {
            int index = user.indexOf(".");
            if (index > 0) {
                this.identityDomain = user.substring(0, index);
                this.user = user.substring(index + 1);
            } else {
                this.identityDomain = "CloudInfra";
                this.user = user; // index may be -1
            }
        } else {
            // With an explicit domain, or with a null user, both values are kept as given, so a
            // dotted user name is not split here.
            this.identityDomain = identityDomain;
            this.user = user;
        }

        // Save the service URL.
        if (url.getPort() != -1) {
            serviceUrl = url.getProtocol() + "://" + url.getHost() + ":" + url.getPort();
        } else {
            serviceUrl = url.getProtocol() + "://" + url.getHost();
        }

        // Initialize the Jersey client.
        client = Client.create();
        client.addFilter(new RequestIdFilter(this));
        // Request bodies are sent with chunked transfer encoding in chunks of 32768 bytes.
        client.setChunkedEncodingSize(32768); 
        // Timeouts are applied here, so every constructor path has them before its first request.
        configureClient(clientProperties);
    }

    /**
     * Performs authentication while creating instance of this class.
     * 
     * @param url end point URL of the service
     * @param identityDomain identity domain of the user
     * @param user user name
     * @param password user password
     * @param clientProperties optional connect and read timeout settings
     */
    public AbstractManagerImpl(URL url, String identityDomain, String user, String password, Map<String,Object> clientProperties) {
        this(url, identityDomain, user, clientProperties);

        // With no user there is no auth filter and no server probe, so simv1 stays false and the
        // new URL scheme is used.
        if (user == null)
            // here authenticated client is not required
            return;

        // Uses the possibly stripped this.user; a null password yields a SAML filter with no token
        // provider instead of basic auth.
        ClientFilter authenticationFilter = buildClientAuthenticationFilter(this.user, password);
        client.addFilter(authenticationFilter);

        // Validate the user credentials.  Check server version to determine old or new URL
        // convention.
        WebResource resource = client.resource(UriBuilder.fromPath(getServiceUrl()).path("/paas-version").build());
        // The probe's only test is whether the status is exactly 200. Any other status, a 401
        // included, leads to the old-style retry rather than an immediate failure.
        ClientResponse response = resource.get(ClientResponse.class);
        if (response.getStatus() != ClientResponse.Status.OK.getStatusCode()) {
            // Version search failed, so retry with an old-style URL using the identity domain.
            String tenantPrefixeduser = identityDomain == null ? user : identityDomain + "." + user;
            // The retry login joins the original identityDomain argument and user, "dom" + "." +
            // "alice" giving "dom.alice". With a null domain argument the raw user is used, which
            // already carries its prefix when one was derived. The first filter is removed so only
            // one auth filter stays on the client.
            client.removeFilter(authenticationFilter);
            client.addFilter(buildClientAuthenticationFilter(tenantPrefixeduser,password));
            // The old scheme is checked against /domain/{identity domain} using the derived
            // this.identityDomain and an XML Accept header.
            WebResource resource2 = client.resource(UriBuilder.fromPath(getServiceUrl()).path("/domain/"+this.identityDomain).build());
            response = resource2.accept(MediaType.APPLICATION_XML).get(ClientResponse.class);
            // Only 401, or a 403 without a content type, counts as bad credentials here; any other
            // failing status still falls through and selects the old scheme.
            if (isFailedAuthentication(response)) {
                throw getAuthException();
            }
            // From here on every URI builder uses the old-style templates for this manager's
            // lifetime.
            simv1 = true;
        }
    }

    /**
     * use this constructor when there is an active SAMLToken that can be used for all web service calls
     * @param clientProperties optional connect and read timeout settings
     */
	public AbstractManagerImpl(URL url, String identityDomain,
			String user, TrustTokenProvider trustTokenProvider, Map<String,Object> clientProperties) {
        this(url,identityDomain,user, clientProperties);

        // Authenticate every request with the SAML token.
		try{
        // Every request made after this carries the SAML filter for this.user. There is no server
        // probe, so simv1 stays false. Any Throwable from building the filter is wrapped in a
        // ManagerException.
        client.addFilter(new SAMLTokenAuthFilter(this.user, trustTokenProvider));
		}catch (Throwable e){
			throw new ManagerException("Error setting up trust token provier",e);
		}
		
	}

	/**
	 * The same generic message is used for every kind of authentication failure.
	 */
	private AuthenticationException getAuthException(){
    	//don't say too much in the exception message 
    	return new AuthenticationException("Unknown user name or password") ;
    }

	/**
	 * A null password means token-based auth through SAMLTokenAuthFilter with a null provider;
	 * otherwise HTTP basic auth with the given user and password.
	 */
	private ClientFilter buildClientAuthenticationFilter(String user, String password) {
		ClientFilter authenticationFilter;
		if (password == null){
			authenticationFilter = new SAMLTokenAuthFilter(user, null);
	       
		} else {
			authenticationFilter  = new HTTPBasicAuthFilter(user, password);  
		}
		return authenticationFilter;
	}

    public Client getClient() {
        return client;
    }

    /**
     * Only resources created after this call use the new client; it does not carry the filters or
     * timeouts set up in the constructors.
     */
    protected void setClient(Client client) {
        this.client = client;
    }

    protected URL getUrl() {
        return url;
    }

    protected String getUser() {
        return user;
    }

    /**
     * @return the protocol, host and port of the service URL.
     */
    protected String getServiceUrl() {
        return serviceUrl;
    }

    /**
     * Public setter on the manager; nothing else in this class reads the value.
     */
    public void setRequestId(String id){
    	this.requestId = id; 
    }
    
    public String getRequestId(){
    	return this.requestId;
    }
    
    public String getIdentityDomain() {
        return identityDomain;
    }

    /**
     * Job URIs become "/job/{jobID}" under the old scheme and "/paas-job/v13.2/{jobID}" otherwise.
     */
    protected String getJobBaseUri() {
        if (simv1) return "/job";
        return "/paas-job/v13.2";
    }
    
    protected String getPaasJavaUri(){
    	if (simv1) return "/domain";
    	return "/paas/java/v13.2";
    }
    
    /**
     * Produces "/domain/{groupName}" or "/paas/java/v13.2/{groupName}"; {groupName} is filled by
     * UriBuilder.build.
     */
    private String getDomainUri() {
        return getPaasJavaUri() + "/{groupName}";
    }
    
    /**
     * Old scheme: "/domain/{groupName}/service/{instanceName}"; new scheme:
     * "/paas/java/v13.2/{groupName}/{instanceName}". All instance-level resources below nest under
     * this.
     */
    private String getInstanceUri() {
        if (simv1) return getDomainUri() + "/service/{instanceName}";
        return getDomainUri() + "/{instanceName}";
    }
    
    private String getApplicationBaseUri() {
        return getInstanceUri() + "/" + "application";
    }
    
    private String getLibraryBaseUri() {
        return getInstanceUri() + "/" + "library";
    }
    
    /**
     * The restart resource is the instance's "cluster" sub-resource.
     */
    private String getRestsartServiceUri() {
        return getInstanceUri() + "/" + "cluster";
    }

    private String getApplicationUri() {
        return getApplicationBaseUri() + "/{applicationName}";
    }

    private String getLibraryUri() {
        return getLibraryBaseUri() + "/{libraryName}";
    }

    /**
     * Work managers nest under one application: ".../application/{applicationName}/workmanager".
     */
    private String getWorkManagerBaseUri() {
        return getApplicationUri() + "/" + "workmanager";
    }
    
    private String getInstanceMetricBaseUri() {
    	return getInstanceUri() + "/" + "metric";
    }
    
    private String getApplicationMetricBaseUri(){
    	return getApplicationUri() + "/" + "metric";
    }

    /**
     * The checks run in order: bad credentials first, then 502 reported as an invalid service URL,
     * and anything else goes to convertRequestException.
     */
    protected ManagerException convertClientResponseToException(String operation, ClientResponse response) {
        ClientResponse.Status status = response.getClientResponseStatus();
       
        if (isFailedAuthentication(response)) {
            return getAuthException();
        } else if (status == ClientResponse.Status.BAD_GATEWAY) {
            // Bad gateway, report the service URL as invalid.
            return new ConnectionException("Invalid service URL: " + getServiceUrl().toString());
        }
        return convertRequestException(response);
    }

	/**
	 * A 401 is always treated as bad credentials; a 403 only when the response has no content
	 * type, so a 403 with an XML body reaches convertRequestException instead.
	 */
	private boolean isFailedAuthentication(ClientResponse response) {
		ClientResponse.Status status = response.getClientResponseStatus();
		return status == ClientResponse.Status.UNAUTHORIZED || 
        		(response.getType() == null && status == ClientResponse.Status.FORBIDDEN); 
	}

    private ManagerException convertRequestException(ClientResponse response) {
        ClientResponse.Status status = response.getClientResponseStatus();

        // Only an XML body is unmarshalled as an ExceptionWrapper; its type code selects the
        // exception subclass.
        if (response.getType() != null && response.getType().equals(MediaType.APPLICATION_XML_TYPE)) {
            ExceptionWrapper e = response.getEntity(ExceptionWrapper.class);
            // The 404 test comes before the type codes, so an XML 404 is always
            // UnknownResourceException whatever its code.
            if ((status == ClientResponse.Status.NOT_FOUND) ) {
            	return new UnknownResourceException(e.getMessage());
            } else if (e.getType().equals("NQ-1000")) {
                return new InvalidDescriptorException(e.getMessage());
            } else if (e.getType().equals("NQ-1001")) {
                return new DuplicateResourceException(e.getMessage());
            } else if (e.getType().equals("NQ-1004")) {
                return new ResourcePermissionException(e.getMessage());
            } else if (e.getType().equals("NQ-1002")) {
                // Try to recover the active job.
                Job job = null;
                // split takes a regex built from the key message. With message "busy<key> 42 " the
                // parts are "busy" and " 42 ", so the job ID is "42". A message without the key,
                // or with nothing after it, gives one part and no lookup.
                String[] strs = e.getMessage().split(Helper.getActiveJobIDKeyMessage());
                if (strs.length == 2) {
                    String jobID = strs[1].trim();
                    // This makes an extra request; a non-200 reply leaves job null, and the busy
                    // exception is still returned without it.
                    ClientResponse jobResponse = getPublicManagerHelper().describeJob(jobID);
                    if (jobResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
                        job = jobResponse.getEntity(Job.class);
                    }
                }
                return ResourceBusyException.createActiveJobException(e.getMessage(), job);
            }
            // Any other code keeps the server's type and message in a plain ManagerException.
            return new ManagerException(e.getType(), e.getMessage());
            
        } else if (status == ClientResponse.Status.NOT_FOUND){
        	// Not found without an XML error body: the service URL is wrong.
            return new ConnectionException("Invalid service URL: " + getServiceUrl().toString());
        	
        } else {
            // For a non-XML, non-404 error the message is the response summary, a newline, then
            // the raw body text.
            String message = response.toString() + "\n" + response.getEntity(String.class);
            return new ManagerException(message);        	
        }
    }

    /**
     * Forward slashes are rejected by default.
     */
    protected void assertPathParameter(String name, String value) {
        assertPathParameter(name, value, false);
    }

    /**
     * Rejects null, "" and values made only of whitespace (matches needs the whole string to
     * match). " a " passes. A slash is rejected unless isForwardSlashAllowed is true.
     */
    protected void assertPathParameter(String name, String value, boolean isForwardSlashAllowed) {
        if (value == null) {
            throw new IllegalArgumentException("Invalid " + name + " value: null");
        } else if (value.equals("") || value.matches("\\s+")) {
            throw new IllegalArgumentException("Invalid " + name + " value: \"" + value + "\"");
        } else if (!isForwardSlashAllowed && value.indexOf("/") != -1) {
            throw new IllegalArgumentException("Invalid " + name + " value: \"" + value + "\"." +
                " Forward slashes are not allowed.");
        }
    }

    /** 
     * Job resources
     */
    protected WebResource createJobResource(String jobID) {
        // build expands {jobID} with the given ID.
        String path = getJobBaseUri() + "/{jobID}";
        return getClient().resource(UriBuilder.fromPath(getServiceUrl()).path(path).build(jobID));
    }
    
    /**
     * A non-null criteria must be a ServiceInstanceLogCriteriaImpl, since its map is read through
     * a cast; a null criteria sends no query parameters.
     */
    public InputStream queryServiceInstanceLogs(String groupName, String instanceName, ServiceInstanceLogCriteria criteria) {
        Map <String, List<String>> queryParams = null;
        if (criteria != null) {
            queryParams = ((ServiceInstanceLogCriteriaImpl)criteria).getMap();
        }
        
        ClientResponse response = getPublicManagerHelper().queryServiceInstanceLogs(groupName, instanceName, queryParams);
        if (response.getClientResponseStatus() == ClientResponse.Status.OK) {
            try {
                // Returns the response's entity stream unread, so the caller consumes it.
                return response.getEntityInputStream();
            } catch (Exception e) {
                throw new ManagerException(MessageBundleUtil.msg.getString("OC-PAAS-10047", e.getMessage()), e);            
            }
        } else {
            throw convertClientResponseToException("executeLogQuery", response);
        }            
    }
    
    /**
     * On 200 the Logs wrapper is unmarshalled and its list returned; any other status becomes an
     * exception.
     */
    public List<Log> listServiceInstanceLogs(String groupName, String instanceName) {
        ClientResponse response = getPublicManagerHelper().listServiceInstanceLogs(groupName, instanceName);
        if (response.getClientResponseStatus() == ClientResponse.Status.OK) {
            return response.getEntity(Logs.class).getLogs();
        } else {
            throw convertClientResponseToException("listServiceInstanceLogs", response);
        }                
    }
        
    public void fetchServiceInstanceLog(String groupName, String instanceName, String logName, OutputStream out) { 
        ClientResponse response = getPublicManagerHelper().fetchServiceInstanceLog(groupName, instanceName, logName);
        if (response.getClientResponseStatus() == ClientResponse.Status.OK) {
            try{
                // The whole log is read into a String first and converted with the platform
                // default charset. out is written to but neither flushed nor closed here.
                byte [] log = response.getEntity(String.class).getBytes();
                out.write(log,0,log.length);
            } catch (Exception e) {
                throw new ManagerException(MessageBundleUtil.msg.getString("OC-PAAS-10007", e.getMessage()), e);            
            }
        } else {
            throw convertClientResponseToException("fetchServiceInstanceLog", response);
        }                
    }

    /**
     * For example jobID "42" and property "status" under the new scheme give
     * "/paas-job/v13.2/42/status".
     */
    protected WebResource createJobPropertyResource(String jobID, String property) {
        String path = getJobBaseUri() + "/{jobID}/{property}";
        return getClient().resource(UriBuilder.fromPath(getServiceUrl()).path(path).build(jobID,property));
    }

    protected WebResource createJobResource() {
        String path = getJobBaseUri();
        return getClient().resource(UriBuilder.fromPath(getServiceUrl()).path(path).build());
    }

    /**
     * A new helper is built on each call and holds a reference to this manager.
     */
    protected PublicManagerHelper getPublicManagerHelper() {
        return new PublicManagerHelper(this);
    }

    protected WebResource createJobLogResource(String jobID) {
        String path = getJobBaseUri() + "/{jobID}/" + "log";
        return getClient().resource(UriBuilder.fromPath(getServiceUrl()).path(path).build(jobID));
    }
    
    protected WebResource createJobLogResource(String jobID, String logName) {
        String path = getJobBaseUri() + "/{jobID}/" + "log" + "/{logName}";
        return getClient().resource(UriBuilder.fromPath(getServiceUrl()).path(path).build(jobID, logName));
    }

    protected WebResource createDomainResource(String groupName){
    	String path = getDomainUri();
    	return getClient().resource(UriBuilder.fromPath(getServiceUrl()).path(path).build(groupName));
    }
    
    /**
     * REST methods for service instance management
     */
    protected WebResource createInstanceResource(String groupName){
    	// The instance collection is "/domain/{groupName}/service" under the old scheme and just
    	// "/paas/java/v13.2/{groupName}" under the new one.
    	String path = getDomainUri();
    	if (simv1) path=path+"/service";
    	return getClient().resource(UriBuilder.fromPath(getServiceUrl()).path(path).build(groupName));
    }
    
	protected WebResource createInstanceResource(String groupName, String instanceName) {
		String path = getInstanceUri();
		return getClient().resource(UriBuilder.fromPath(getServiceUrl())
				.path(path).build(groupName, instanceName));
	}

   /**
     * REST methods for application deployment management
     */
    protected WebResource createApplicationResource(String groupName, String instanceName) {
        // The application collection is "{instance}/application"; applicationName is left out.
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
                            .path(getApplicationBaseUri()).build(groupName, instanceName));
    }

    protected WebResource createApplicationResource(String groupName, String instanceName, String applicationName) {
        String path = getApplicationUri();
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
                 .path(path).build(groupName, instanceName, applicationName));
    }

    /**
     * The first argument fills the {groupName} placeholder and serviceName fills {instanceName}.
     */
    public WebResource createRestartServiceResource(String identityDomain,  String serviceName) {
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
                   .path(getRestsartServiceUri()).build(identityDomain, serviceName));
    }
    
    protected WebResource createApplicationPropertyResource(String groupName, String instanceName, String applicationName, String property) {
        // An application sub-resource named by property, e.g. ".../application/app1/status".
        String path = getApplicationUri() + "/{property}";
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
               .path(path).build(groupName, instanceName, applicationName, property));
    }

    /**
     * REST methods for managed server management
     */
    protected WebResource createServerResource(String groupName, String instanceName) {
        // The server collection for an instance; the three-argument form below targets a single
        // server.
        String path = getInstanceUri() + "/" + "server";
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
               .path(path).build(groupName, instanceName));
    }
    protected WebResource createServerResource(String groupName, String instanceName, String serverName) {
        String path = getInstanceUri() + "/" + "server" + "/{serverName}";
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
                          .path(path).build(groupName, instanceName, serverName));
    }

    /**
     * REST methods for datasource management
     */
    protected WebResource createDatasourceResource(String groupName, String instanceName) {
        // Data sources hang off the instance in both the old and the new scheme.
        String path = getInstanceUri() + "/" + "datasource";
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
                          .path(path).build(groupName, instanceName));
    }
    
    protected WebResource createDatasourceResource(String groupName, String instanceName, String datasource) {
        String path = getInstanceUri() + "/" + "datasource" + "/{datasource}";
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
            .path(path).build(groupName, instanceName, datasource));
    }
    
    /**
     * REST methods for deployment management (application, library)
     * state change sub-resource
     */
    protected WebResource createApplicationStateChangeResource(String groupName, String instanceName, String applicationName) {
    	// The new scheme changes state on the application resource itself; only the old scheme has
    	// a separate ".../state" sub-resource.
    	if (!simv1) return createApplicationResource(groupName, instanceName, applicationName);
        String path = getApplicationUri() + "/" + "state";
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
                .path(path).build(groupName, instanceName, applicationName));
    }
    
    protected WebResource createInstanceLogResource(String groupName, String instanceName) {
    	// Instance logs live at "{instance}/log", and a named log at "{instance}/log/{logName}".
    	String path = getInstanceUri() + "/" + "log";
    	return getClient().resource(UriBuilder.fromPath(getServiceUrl())
    			.path(path).build(groupName, instanceName));
    }
    
    protected WebResource createInstanceLogResource(String groupName, String instanceName, String logName) {
    	String path = getInstanceUri() + "/" + "log" + "/{logName}";
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
               .path(path).build(groupName, instanceName, logName));
    }

    /**
     * REST methods for library
     */
    protected WebResource createLibraryResource(String domainName, String instanceName) {
        // The first argument fills {groupName} even though it is named domainName here.
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
            .path(getLibraryBaseUri()).build(domainName, instanceName));
    }
    protected WebResource createLibraryResource(String domainName, String instanceName, String libraryName) {
        String path = getLibraryUri();
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
            .path(path).build(domainName, instanceName, libraryName));
    }
    protected WebResource createLibraryRefrencesResource(String domainName, String instanceName, String libraryName) {
        // The references sub-resource of one library: ".../library/{libraryName}/references".
        String path = getLibraryUri() + "/" + "references";
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
            .path(path).build(domainName, instanceName, libraryName));
    }

    /**
     * REST methods for web module
     */
    protected WebResource createWebModuleResource(String groupName, String instanceName, String applicationName) {
        // Web modules nest under an application: ".../application/{applicationName}/webmodule".
        String path = getApplicationUri() + "/" + "webmodule";
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
               .path(path).build(groupName, instanceName, applicationName));
    }
    protected WebResource createWebModuleResource(String groupName, String instanceName, String applicationName, String moduleURI) {
        String path = getApplicationUri() + "/" + "webmodule" + "/{moduleURI}";
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
            .path(path).build(groupName, instanceName, applicationName, moduleURI));
    }

    /**
     * REST methods for work manager
     */
    protected WebResource createWorkManagerResource(String groupName, String instanceName, String applicationName) {
        // The work manager collection of one application.
        String path = getWorkManagerBaseUri();
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
            .path(path).build(groupName, instanceName, applicationName));
    }
    protected WebResource createWorkManagerResource(String groupName, String instanceName, String applicationName, String workManagerName) {
        String path = getWorkManagerBaseUri() + "/{workManagerName}";
        return getClient().resource(UriBuilder.fromPath(getServiceUrl())
            .path(path).build(groupName, instanceName, applicationName, workManagerName));
    }
    /**
     * REST methods for metrics 
     */
    protected WebResource createInstanceMetricResource(String groupName, String instanceName) {
    	// Instance metrics are at "{instance}/metric"; the overload adds "/{metricName}".
    	String path = getInstanceMetricBaseUri();
    	return getClient().resource(UriBuilder.fromPath(getServiceUrl()).path(path).build(groupName, instanceName));
    }
    
    protected WebResource createInstanceMetricResource(String groupName, String instanceName, String metricName) {
    	String path = getInstanceMetricBaseUri() + "/{metricName}";
    	return getClient().resource(UriBuilder.fromPath(getServiceUrl()).path(path).build(groupName, instanceName, metricName));
    }
    
    protected WebResource createApplicationMetricResource(String groupName, String instanceName, String applicationName) {
    	// Application metrics are at ".../application/{applicationName}/metric".
    	String path = getApplicationMetricBaseUri();
    	return getClient().resource(UriBuilder.fromPath(getServiceUrl()).path(path).build(groupName, instanceName, applicationName));
    }
    protected WebResource createApplicationMetricResource(String groupName, String instanceName, String applicationName, String metricName) {
    	String path = getApplicationMetricBaseUri() + "/{metricName}";
    	return getClient().resource(UriBuilder.fromPath(getServiceUrl())
            .path(path).build(groupName, instanceName, applicationName, metricName));
    }

    /**
     * The bare service root, with no path appended.
     */
    protected WebResource createWelcomePageResource(){
    	return getClient().resource(UriBuilder.fromPath(getServiceUrl()).build());
    }
    
	/**
	 * PUTs the instance description as XML. Only 202 Accepted counts as success and yields the
	 * Job; any other status, 200 included, is converted to an exception.
	 */
	protected Job updateServiceInstance(String groupName,
			String instanceName, ServiceInstance platformDeployment) {

		WebResource resource = createInstanceResource(groupName,instanceName);
		logger.fine("updateServiceInstance REST URI: " + resource.getURI());

		ClientResponse response = resource.type(MediaType.APPLICATION_XML).accept(MediaType.APPLICATION_XML, MediaType.TEXT_PLAIN)
				.put(ClientResponse.class, platformDeployment);

		if (response.getClientResponseStatus() == ClientResponse.Status.ACCEPTED){
			return response.getEntity(Job.class);
		} else {
			throw convertClientResponseToException("updateServiceInstance",
					response);
		}

	}
	
    /**
     * Defaults are set first so they hold when the map is null or lacks a key.
     */
    private void configureClient(Map<String, Object> clientProperties) {
        // set JAX-RS client config defaults
        client.setConnectTimeout(DEFAULT_CLIENT_CONNECT_TIMEOUT);
        client.setReadTimeout(DEFAULT_CLIENT_READ_TIMEOUT);

        // override with user specified properties
        if (clientProperties != null) {
            // connect timeout
            Object connectTimeout = clientProperties.get("oracle.cloud.paas.api.client.connect.timeout");
            // Only an Integer of zero or more replaces the default; negative or non-Integer values
            // leave the two-minute default in place.
            if (connectTimeout != null && connectTimeout instanceof Integer && ((int)connectTimeout) >= 0 ) {
                client.setConnectTimeout((Integer)connectTimeout);                
            } else if ((connectTimeout == null) && clientProperties.containsKey("oracle.cloud.paas.api.client.connect.timeout")) {
                client.setConnectTimeout((Integer)connectTimeout);
            }
            
            // read timeout
            Object readTimeout = clientProperties.get("oracle.cloud.paas.api.client.read.timeout");
            // The read timeout follows the same rules as the connect timeout above, using its own
            // key.
            if (readTimeout != null && readTimeout instanceof Integer && ((int)readTimeout) >= 0) {
                client.setReadTimeout((Integer)readTimeout);
            } else if ((readTimeout == null) && clientProperties.containsKey("oracle.cloud.paas.api.client.read.timeout")) {
                client.setReadTimeout((Integer)readTimeout);
            }
            
        }
    }
}
