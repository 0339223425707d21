/*
 * Forwards management requests for jobs, service instances, servers, datasources, applications,
 * shared libraries, logs and metrics to a REST service, using Jersey client calls, and returns the
 * raw ClientResponse to the caller. Most public methods first pass each path segment to
 * mgr.assertPathParameter, then obtain a WebResource from one of mgr's create*Resource factories
 * and log its URI at fine level. They then issue GET, POST, PUT or DELETE. When an
 * HttpServletRequest was supplied, many read calls forward its Accept header; otherwise they fall
 * back to fixed media types. Deploy and redeploy calls marshal an Application or Library
 * descriptor with JAXB and send it in a multipart form.
 */
package oracle.cloud.paas.internal;

import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.WebResource.Builder;
import com.sun.jersey.multipart.FormDataMultiPart;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.MediaType;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlEnumValue;

import oracle.cloud.paas.exception.InvalidDescriptorException;
import oracle.cloud.paas.model.Application;
import oracle.cloud.paas.model.ApplicationState;
import oracle.cloud.paas.model.ApplicationType;
import oracle.cloud.paas.model.Library;
import oracle.nuviaq.common.XmlUtil;

/**
 * Helper class to implement REST client to the public manager.  Following public manager management APIs are supported:
 *
 * 1. Deploy application
 * 2. Redeploy application
 * 3. Undeploy application
 * 4. Describe application
 * 5. List applications
 * 6. Start application
 * 7. Stop application
 * 8. List service instances
 * 9. Describe service instance
 * 10. List application servers
 * 11. Describe application server
 * 12. List datasources
 * 13. Describe datasource
 * 14. List webmodules
 * 15. List work managers
 * 16. List asynchronous jobs
 * 17. Describe asynchronous job
 * 18. List service logs
 * 19. Fetch service log
 * 20. Query service logs
 * 21. Query service metrics
 * 22. Query application metrics
 * 23. Deploy shared library
 * 24. Redeploy shared library
 * 25. Undeploy shared library
 *
 */
public class PublicManagerHelper implements JobQueryParameters {

    /**
     * Source of every resource factory and path check used below, and of the simv1 flag that
     * changes how descriptors are marshalled; set once in either constructor.
     */
    private AbstractManagerImpl mgr;

    /**
     * Shares the static logger of AbstractManagerImpl, so the URI traces written here appear in
     * the same log as the manager's own output.
     */
    private Logger logger;

    /**
     * Incoming servlet request whose Accept header is forwarded on read calls; it stays null when
     * the one-argument constructor is used, and getRequestAcceptHeader then returns null so the
     * defaults apply.
     */
    private HttpServletRequest request;

    /**
     * Use this form when there is no incoming request to mirror; every call then sends the fixed
     * Accept types of its method.
     */
    public PublicManagerHelper(AbstractManagerImpl mgr) {
        this.mgr = mgr;
        this.logger = AbstractManagerImpl.logger;
    }

    /**
     * Use this form when serving a servlet request; read calls will forward that request's Accept
     * header so the caller can choose the response format.
     */
    public PublicManagerHelper(AbstractManagerImpl mgr, HttpServletRequest request) {
        this.mgr = mgr;
        this.logger = AbstractManagerImpl.logger;
        this.request = request;
    }

    // Enhanced asynchronous job support

    /**
     * Handles the listing of asynchronous jobs, optionally filtered
     *
     */
    public ClientResponse listJobs(Map<String, String> filter) {
        // Starts from the job collection resource; the filter is optional, and a null filter sends
        // the GET with no query string at all.
        WebResource wr = mgr.createJobResource();
        // Four known filter keys are checked with the same rules as the matching path parameters:
        // "domain" as groupName, "service" as instanceName, "application" as applicationName and
        // "library" as libraryName. Other keys go through unchecked.
        if (filter != null) {
            String name = filter.get("domain");
            if (name != null) {
                mgr.assertPathParameter("groupName", name);
            }
            name = filter.get("service");
            if (name != null) {
                mgr.assertPathParameter("instanceName", name);
            }
            name = filter.get("application");
            if (name != null) {
                mgr.assertPathParameter("applicationName", name);
            }
            name = filter.get("library");
            if (name != null) {
                mgr.assertPathParameter("libraryName", name);
            }
            // Every filter entry, checked or not, becomes a query parameter, in the map's own
            // iteration order. For example, {"domain":"d1","status":"RUNNING"} checks "d1" as a
            // groupName and adds both domain=d1 and status=RUNNING to the URI.
            for (Map.Entry<String, String> q : filter.entrySet()) {
                wr = wr.queryParam(q.getKey(), q.getValue());
            }
        }
        // This Accept choice recurs in most read methods below: the client's own Accept header
        // wins; with none, XML is preferred and plain text is also accepted.
        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    /**
     * Handles the querying the status of an asynchronous job
     *
     */
    public ClientResponse describeJob(String jobID) {
        // The job ID is checked before it is placed in the resource path; the response is the
        // job's status document, in the format negotiated through the forwarded or default Accept
        // header.
        mgr.assertPathParameter("jobID", jobID);
        WebResource wr = mgr.createJobResource(jobID);
        logger.fine("describeJob REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    /**
     * Handles the querying of an asynchronous job's property
     *
     */
    public ClientResponse describeJobProperty(String jobID, String property) {
        // Addresses a single named property of the job rather than the whole job document; the job
        // ID is checked first as in describeJob.
        mgr.assertPathParameter("jobID", jobID);
        WebResource wr = mgr.createJobPropertyResource(jobID, property);
        logger.fine("describeJob REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        // A single property is expected as a bare value, so the default Accept here is plain text
        // only, unlike the XML-first default of describeJob.
        return wr.accept("text/plain").get(ClientResponse.class);
    }

    /**
     * Handles the listing of asynchronous job's logs
     *
     */
    public ClientResponse listJobLogs(String jobID) {
        // Lists the log names of one job; a name from this list is what fetchJobLog takes as
        // logName.
        mgr.assertPathParameter("jobID", jobID);

        WebResource wr = mgr.createJobLogResource(jobID);
        logger.fine("listJobLogs REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);

    }

    /**
     * Handles the operation to fetch asynchronous job's log
     *
     */
    public ClientResponse fetchJobLog(String jobID, String logName) {
        // Both the job ID and the log name are checked before the per-log resource is built.
        mgr.assertPathParameter("jobID", jobID);
        mgr.assertPathParameter("logName", logName);

        WebResource wr = mgr.createJobLogResource(jobID, logName);
        logger.fine("fetchJobLog REST URI: " + wr.getURI());

        // This call does not consult the incoming Accept header; it always asks for XML or plain
        // text, and it also sets an XML Content-Type on the GET.
        return wr.type(MediaType.APPLICATION_XML).accept(MediaType.APPLICATION_XML, "text/plain")
            .get(ClientResponse.class);
    }

    // Service instance operations

    /**
     * Handles the operation of describing a service instance
     *
     */
    public ClientResponse describeServiceInstance(String groupName, String instanceName) {
        // Both path segments are checked in path order, group first, before the instance resource
        // is built, so a bad group name is reported even if the instance name is also bad.
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);

        WebResource wr = mgr.createInstanceResource(groupName, instanceName);
        logger.fine("describeServiceInstance REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    /**
     * Handles the listing of all instances for a service
     *
     */
    public ClientResponse listServiceInstances(String groupName) {
        // The one-argument factory addresses the instance collection of the group, so this GET
        // lists every instance in it.
        mgr.assertPathParameter("groupName", groupName);

        WebResource wr = mgr.createInstanceResource(groupName);
        logger.fine("listServiceInstances REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    // Application server operations

    /**
     * Handles the operation of listing application servers associated with a
     * service instance
     *
     */
    public ClientResponse listServers(String groupName, String instanceName) {
        // Servers are addressed under group and instance; the two-argument factory yields the
        // server collection for that instance.
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        WebResource wr = mgr.createServerResource(groupName, instanceName);
        logger.fine("listServers REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    /**
     * Handles the operation of describing an application server
     *
     */
    public ClientResponse describeServer(String groupName, String instanceName, String serverName) {
        // Adds the server name as a third checked segment; the three-argument factory addresses
        // that single server.
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        mgr.assertPathParameter("serverName", serverName);

        WebResource wr = mgr.createServerResource(groupName, instanceName, serverName);
        logger.fine("describeServer REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);

    }

    // Datasource operations

    /**
     * Handles the operation of listing all the datasources associated with a
     * service instance
     *
     */
    public ClientResponse listDataSources(String groupName, String instanceName) {
        // Same pattern as listServers, but against the datasource collection of the instance.
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        WebResource wr = mgr.createDatasourceResource(groupName, instanceName);
        logger.fine("listDataSources REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);

    }

    /**
     * Handles the operation to describe a datasource
     *
     */
    public ClientResponse describeDataSource(String groupName, String instanceName, String dataSourceName) {
        // The datasource name is checked as a path segment like the other two, then the
        // three-argument factory addresses that single datasource.
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        mgr.assertPathParameter("dataSourceName", dataSourceName);

        WebResource wr = mgr.createDatasourceResource(groupName, instanceName, dataSourceName);
        logger.fine("describeDataSource REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    // Application operations

    /**
     * Handles the operation of deploying an application
     *
     */
    public ClientResponse deployApplication(String groupName, String instanceName, String applicationName,
        ApplicationType type, InputStream applicationArchive, ApplicationState initialState) {
        // Only ACTIVE and ADMIN are accepted as initial states here; this check runs before any
        // path check, so a bad state is rejected even when the names are also bad.
        if ((initialState != ApplicationState.STATE_ACTIVE) && (initialState != ApplicationState.STATE_ADMIN)) {
            throw new IllegalArgumentException("Unsupported starting application state: " + initialState.name());
        }

        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        mgr.assertPathParameter("applicationName", applicationName);

        // The descriptor carries group, instance, name, type and initial state; the server reads
        // these from the "descriptor" form part rather than from the URI.
        Application application = new Application();
        application.setGroupName(groupName);
        application.setInstanceName(instanceName);
        application.setApplicationName(applicationName);
        application.setType(type);
        application.setState(initialState);

        // Deploy targets the application collection of the instance (two-argument factory) and
        // POSTs to it; redeploy instead targets the single application and uses PUT.
        WebResource wr = mgr.createApplicationResource(application.getGroupName(), application.getInstanceName());
        logger.fine("deployApplication REST URI: " + wr.getURI());

        // Marshalled before the form is built; a JAXB failure surfaces as
        // InvalidDescriptorException and no request is sent.
        InputStream appDescriptor = marshalApp(application);
        // Two parts, "archive" first and "descriptor" second, both as octet-stream; the caller's
        // archive stream is read when the request is sent and is not closed by this method.
        FormDataMultiPart form =
            new FormDataMultiPart().field("archive", applicationArchive, MediaType.APPLICATION_OCTET_STREAM_TYPE)
                .field("descriptor", appDescriptor, MediaType.APPLICATION_OCTET_STREAM_TYPE);
        // The request is multipart; the Accept header is fixed and the incoming request's Accept
        // header is not forwarded for this write call.
        Builder builder = wr.type(MediaType.MULTIPART_FORM_DATA).accept(MediaType.APPLICATION_XML, "text/plain");
        return builder.post(ClientResponse.class, form);
    }

    /**
     * Handles the operation of (re)deploying an application
     *
     */
    public ClientResponse redeployApplication(String groupName, String instanceName, String applicationName,
        InputStream applicationArchive, ApplicationState initialState) {

        // Unlike deployApplication, no restriction is placed on initialState here, and the
        // descriptor carries no application type.
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        mgr.assertPathParameter("applicationName", applicationName);
        Application application = new Application();
        application.setGroupName(groupName);
        application.setInstanceName(instanceName);
        application.setApplicationName(applicationName);
        application.setState(initialState);

        // Addresses the existing application by its name, so the PUT below replaces that
        // application in place rather than adding to the collection.
        WebResource wr =
            mgr.createApplicationResource(application.getGroupName(), application.getInstanceName(), application
                .getApplicationName());
        logger.fine("redeployApplication REST URI: " + wr.getURI());

        InputStream appDescriptor = marshalApp(application);
        FormDataMultiPart form =
            new FormDataMultiPart().field("archive", applicationArchive, MediaType.APPLICATION_OCTET_STREAM_TYPE)
                .field("descriptor", appDescriptor, MediaType.APPLICATION_OCTET_STREAM_TYPE);
        Builder builder = wr.type(MediaType.MULTIPART_FORM_DATA).accept(MediaType.APPLICATION_XML, "text/plain");
        // PUT sends the same two-part form layout as deploy, archive then descriptor.
        return builder.put(ClientResponse.class, form);

    }

    /**
     * Handles the operation of undeploying an application
     *
     */
    public ClientResponse undeployApplication(String groupName, String instanceName, String applicationName) {
        // DELETE on the single application resource; no body is sent and the Accept types are
        // fixed.
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        mgr.assertPathParameter("applicationName", applicationName);
        WebResource wr = mgr.createApplicationResource(groupName, instanceName, applicationName);
        logger.fine("undeployApplication REST URI: " + wr.getURI());
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").delete(ClientResponse.class);
    }

    /**
     * Handles the operation of describing an application
     *
     */
    public ClientResponse describeApplication(String groupName, String instanceName, String applicationName) {
        // Same three checked segments and resource as undeployApplication, but read with GET and
        // the negotiated Accept header.
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        mgr.assertPathParameter("applicationName", applicationName);
        WebResource wr = mgr.createApplicationResource(groupName, instanceName, applicationName);
        logger.fine("describeApplication REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    /**
     * Handles the operation of querying application property
     *
     */
    public ClientResponse describeApplicationProperty(String groupName, String instanceName, String applicationName,
        String property) {
        // Checks the three name segments, then asks the property factory for one named property of
        // the application.
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        mgr.assertPathParameter("applicationName", applicationName);
        WebResource wr = mgr.createApplicationPropertyResource(groupName, instanceName, applicationName, property);
        logger.fine("describeApplication REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        // A single property is a bare value, so plain text is the only default Accept type, as in
        // describeJobProperty.
        return wr.accept("text/plain").get(ClientResponse.class);

    }
    /**
     * Handles the operation of getting all applications associated with a service instance
     *
     */
    public ClientResponse listApplications(String groupName, String instanceName) {
        // The two-argument application factory gives the collection, the same resource
        // deployApplication POSTs to, read here with GET.
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        WebResource wr = mgr.createApplicationResource(groupName, instanceName);
        logger.fine("listApplications REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    /**
     * Handles the operation of stopping an application
     *
     */
    public ClientResponse stopApplication(String groupName, String instanceName, String applicationName,
        ApplicationState targetState) {
        // Stopping allows only PREPARED or ADMIN as the target; the rest of the work is shared
        // with startApplication through changeApplicationState.
        if ((targetState != ApplicationState.STATE_PREPARED) && (targetState != ApplicationState.STATE_ADMIN)) {
            throw new IllegalArgumentException("Unsupported stopping application state: " + targetState.name());
        }
        String logMethod = "stopApplication REST URI: ";
        return changeApplicationState(groupName, instanceName, applicationName, targetState, logMethod);

    }

    /**
     * Shared by startApplication and stopApplication, which each check the target state first;
     * logMethod only labels the URI trace so the two callers can be told apart in the log.
     */
    private ClientResponse changeApplicationState(String groupName, String instanceName, String applicationName,
        ApplicationState targetState, String logMethod) {
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        mgr.assertPathParameter("applicationName", applicationName);
        WebResource wr = mgr.createApplicationStateChangeResource(groupName, instanceName, applicationName);
        logger.fine(logMethod + wr.getURI());

        // The body is the XML enum value of the target state, read by getApplicationStateXmlValue,
        // not the Java constant name, and it is sent with a PUT as plain text.
        return wr.type(MediaType.TEXT_PLAIN).accept(MediaType.APPLICATION_XML, "text/plain")
            .put(ClientResponse.class, getApplicationStateXmlValue(targetState));
    }

    /**
     * Handles the operation of starting an application
     *
     */
    public ClientResponse startApplication(String groupName, String instanceName, String applicationName,
        ApplicationState targetState) {
        // Starting allows only ACTIVE or ADMIN; note that ADMIN is valid for both start and stop,
        // so the same target state can be reached from either call.
        if ((targetState != ApplicationState.STATE_ACTIVE) && (targetState != ApplicationState.STATE_ADMIN)) {
            throw new IllegalArgumentException("Unsupported starting application state: " + targetState.name());
        }

        String logMethod = "startApplication REST URI: ";
        return changeApplicationState(groupName, instanceName, applicationName, targetState, logMethod);

    }

    // Log operations
    /**
     * Handles the operation of listing service logs
     *
     */
    public ClientResponse listServiceInstanceLogs(String groupName, String instanceName) {
        // Lists the log names of a service instance; a name from this list is what
        // fetchServiceInstanceLog takes.
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        WebResource wr = mgr.createInstanceLogResource(groupName, instanceName);
        logger.fine("listApplicationLogs REST URI: " + wr.getURI());

        // This method ignores the incoming Accept header and sends a plain-text Content-Type on a
        // GET.
        return wr.type(MediaType.TEXT_PLAIN).accept(MediaType.APPLICATION_XML, "text/plain")
            .get(ClientResponse.class);

    }

    /**
     * Handles the operation of fetching the service log
     *
     */
    public ClientResponse fetchServiceInstanceLog(String groupName, String instanceName, String logName) {
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        // The log name is checked with the three-argument overload of assertPathParameter, unlike
        // every other name in this class.
        mgr.assertPathParameter("logName", logName, true);
        WebResource wr = mgr.createInstanceLogResource(groupName, instanceName, logName);
        logger.fine("fetchApplicationLog REST URI: " + wr.getURI());

        return wr.type(MediaType.APPLICATION_XML).accept(MediaType.APPLICATION_XML, "text/plain")
            .get(ClientResponse.class);

    }

    // WebModule operations

    public ClientResponse listWebModuleInstances(String groupName, String instanceName, String applicationName) {
        // Lists the web modules of one application, using the same three checked segments as
        // describeApplication.
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        mgr.assertPathParameter("applicationName", applicationName);
        WebResource wr = mgr.createWebModuleResource(groupName, instanceName, applicationName);
        logger.fine("listWebModuleInstances REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    /**
     * This overload narrows the listing to one module by passing moduleURI to the four-argument
     * factory; the three name segments are checked as in the other overload.
     */
    public ClientResponse listWebModuleInstances(String groupName, String instanceName, String applicationName, String moduleURI) {
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        mgr.assertPathParameter("applicationName", applicationName);
        WebResource wr = mgr.createWebModuleResource(groupName, instanceName, applicationName, moduleURI);
        logger.fine("listWebModuleInstances REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    // WorkManager operations

    public ClientResponse listWorkManagerInstances(String groupName, String instanceName, String applicationName) {
        // Lists the work managers of one application, using the same checked segments as the web
        // module listing.
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        mgr.assertPathParameter("applicationName", applicationName);
        WebResource wr = mgr.createWorkManagerResource(groupName, instanceName, applicationName);
        logger.fine("listWorkManagerInstances REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    /**
     * This overload passes workManagerName to the four-argument factory to address a single work
     * manager.
     */
    public ClientResponse listWorkManagerInstances(String groupName, String instanceName, String applicationName, String workManagerName) {
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        mgr.assertPathParameter("applicationName", applicationName);
        WebResource wr = mgr.createWorkManagerResource(groupName, instanceName, applicationName, workManagerName);
        logger.fine("listWorkManagerInstances REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    /**
     * Handles the operation of querying the service metrics
     *
     */
    public ClientResponse queryServiceInstanceMetrics(String groupName, String instanceName, String groupBy,
        boolean includeMetadata) {
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        WebResource wr = mgr.createInstanceMetricResource(groupName, instanceName);
        logger.fine("queryServiceInstanceMetrics REST URI: " + wr.getURI());
        // GroupBy is added only when non-null, and IncludeMetadata only when true; it is never
        // sent as "false". For example, groupBy "server" with includeMetadata false gives just
        // ?GroupBy=server.
        if (groupBy != null) {
            wr = wr.queryParam("GroupBy", groupBy);
        }
        if (includeMetadata) {
            wr = wr.queryParam("IncludeMetadata", "true");
        }
        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    public ClientResponse queryServiceInstanceMetrics(String groupName, String instanceName, String metricName,
        String groupBy, boolean includeMetadata) {
        // Like the instance-wide query above, but the metric name is checked as a path segment and
        // selects a single metric resource.
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        mgr.assertPathParameter("metricName", metricName);
        WebResource wr = mgr.createInstanceMetricResource(groupName, instanceName, metricName);
        logger.fine("queryServiceInstanceMetrics REST URI: " + wr.getURI());
        if (groupBy != null) {
            wr = wr.queryParam("GroupBy", groupBy);
        }
        if (includeMetadata) {
            wr = wr.queryParam("IncludeMetadata", "true");
        }
        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    /**
     * Handles the operation of querying the application metrics
     *
     */

    public ClientResponse queryApplicationMetrics(String groupName, String instanceName, String applicationName,
        String groupBy, boolean includeMetadata) {

        // Application metrics repeat the instance metric pattern, one level deeper, under the
        // application.
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        // The application name is validated before it goes into the resource path.
        mgr.assertPathParameter("applicationName", applicationName);
        WebResource wr = mgr.createApplicationMetricResource(groupName, instanceName, applicationName);
        logger.fine("queryServiceInstanceMetrics REST URI: " + wr.getURI());

        // The same optional GroupBy and IncludeMetadata rules apply as in
        // queryServiceInstanceMetrics.
        if (groupBy != null) {
            wr = wr.queryParam("GroupBy", groupBy);
        }
        if (includeMetadata) {
            wr = wr.queryParam("IncludeMetadata", "true");
        }
        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    public ClientResponse queryApplicationMetrics(String groupName, String instanceName, String applicationName,
        String metricName, String groupBy, boolean includeMetadata) {

        // The metric name is checked as a further segment and selects one metric of the
        // application through the four-argument factory.
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        // Here too the application name is validated before it goes into the resource.
        mgr.assertPathParameter("applicationName", applicationName);
        mgr.assertPathParameter("metricName", metricName);

        WebResource wr = mgr.createApplicationMetricResource(groupName, instanceName, applicationName, metricName);
        logger.fine("queryServiceInstanceMetrics REST URI: " + wr.getURI());

        if (groupBy != null) {
            wr = wr.queryParam("GroupBy", groupBy);
        }
        if (includeMetadata) {
            wr = wr.queryParam("IncludeMetadata", "true");
        }
        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    /**
     * Handles the operation of deploying the shared library
     *
     */
    public ClientResponse deployLibrary(Library library, InputStream libArchive) {
        // The library's domain name is checked under the "groupName" label, since it fills the
        // same path segment as the group name elsewhere.
        mgr.assertPathParameter("groupName", library.getDomainName());
        mgr.assertPathParameter("instanceName", library.getInstanceName());
        WebResource wr = mgr.createLibraryResource(library.getDomainName(), library.getInstanceName());
        logger.fine("deployLibrary REST URI: " + wr.getURI());

        InputStream libDescriptor = marshalLibrary(library);
        FormDataMultiPart form = null;

        // The archive is optional: with one, the form holds "archive" then "descriptor"; with
        // null, the form holds the descriptor alone.
        if (libArchive != null) {
            form =
                new FormDataMultiPart().field("archive", libArchive, MediaType.APPLICATION_OCTET_STREAM_TYPE)
                    .field("descriptor", libDescriptor, MediaType.APPLICATION_OCTET_STREAM_TYPE);
        } else {
            form =
                new FormDataMultiPart().field("descriptor", libDescriptor, MediaType.APPLICATION_OCTET_STREAM_TYPE);
        }
        return wr.type(MediaType.MULTIPART_FORM_DATA).accept(MediaType.APPLICATION_XML, "text/plain")
            .post(ClientResponse.class, form);

    }

    /**
     * Handles the operation of redeploying the shared library
     *
     */
    public ClientResponse redeployLibrary(Library library, InputStream libArchive) {
        // The plain library name is checked, while the resource below is addressed by the
        // versioned name taken from the same Library.
        mgr.assertPathParameter("groupName", library.getDomainName());
        mgr.assertPathParameter("instanceName", library.getInstanceName());
        mgr.assertPathParameter("libraryName", library.getName());
        // Addresses the existing library by its versioned name so the PUT replaces that version;
        // the form follows the same archive-optional rule as deployLibrary.
        WebResource wr =
            mgr.createLibraryResource(library.getDomainName(), library.getInstanceName(), library.getVersionedName());
        logger.fine("redeployLibrary REST URI: " + wr.getURI());

        InputStream libDescriptor = marshalLibrary(library);
        FormDataMultiPart form = null;

        if (libArchive != null) {
            form =
                new FormDataMultiPart().field("archive", libArchive, MediaType.APPLICATION_OCTET_STREAM_TYPE)
                    .field("descriptor", libDescriptor, MediaType.APPLICATION_OCTET_STREAM_TYPE);
        } else {
            form =
                new FormDataMultiPart().field("descriptor", libDescriptor, MediaType.APPLICATION_OCTET_STREAM_TYPE);
        }
        return wr.type(MediaType.MULTIPART_FORM_DATA).accept(MediaType.APPLICATION_XML, "text/plain")
            .put(ClientResponse.class, form);

    }

    /**
     * Handles the operation of undeploying the shared library
     *
     */

    public ClientResponse undeployLibrary(Library library) {
        // Both the plain and the versioned name are checked under the "libraryName" label before
        // the versioned name goes into the DELETE URI.
        mgr.assertPathParameter("groupName", library.getDomainName());
        mgr.assertPathParameter("instanceName", library.getInstanceName());
        mgr.assertPathParameter("libraryName", library.getName());
        mgr.assertPathParameter("libraryName", library.getVersionedName());
        WebResource wr =
            mgr.createLibraryResource(library.getDomainName(), library.getInstanceName(), library.getVersionedName());
        logger.fine("undeployLibrary REST URI: " + wr.getURI());

        return wr.accept(MediaType.APPLICATION_XML, "text/plain").delete(ClientResponse.class);

    }

    /**
     * Handles the operation of describing the library
     *
     */

    public ClientResponse describeLibrary(String domainName, String instanceName, String libName, String specVersion,
        String implVersion) {
        // The library is addressed by a versioned name that Helper.getVersionedLibraryName builds
        // from the name and the two version strings; only the plain name is checked here.
        mgr.assertPathParameter("groupName", domainName);
        mgr.assertPathParameter("instanceName", instanceName);
        mgr.assertPathParameter("libraryName", libName);
        WebResource wr =
            mgr.createLibraryResource(domainName, instanceName, Helper.getVersionedLibraryName(libName, specVersion,
                implVersion));
        logger.fine("describeLibrary REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);

    }

    /**
     * Handles the operation of listing shared libraries
     *
     */
    public ClientResponse listLibraries(String domainName, String instanceName) {
        // Lists the libraries of an instance, using the same two-argument collection resource that
        // deployLibrary POSTs to.
        mgr.assertPathParameter("groupName", domainName);
        mgr.assertPathParameter("instanceName", instanceName);
        WebResource wr = mgr.createLibraryResource(domainName, instanceName);
        logger.fine("listLibrary REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    /**
     * Handles the operation of getting the referencing application names
     *
     */
    public ClientResponse getReferencingApplicationNames(Library library) {
        // Reads the applications that refer to one library version; the resource is addressed by
        // the versioned name, as in redeployLibrary.
        mgr.assertPathParameter("groupName", library.getDomainName());
        mgr.assertPathParameter("instanceName", library.getInstanceName());
        mgr.assertPathParameter("libraryName", library.getName());
        WebResource wr =
            mgr.createLibraryRefrencesResource(library.getDomainName(), library.getInstanceName(), library
                .getVersionedName());
        logger.fine("getReferencingApplicationNames REST URI: " + wr.getURI());
        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        return wr.accept(MediaType.APPLICATION_XML, "text/plain").get(ClientResponse.class);
    }

    /**
     * Marshal the Application object
     */
    private InputStream marshalApp(Application app) {
        try {

            // A new JAXBContext is built on every call and not cached, so each deploy or redeploy
            // pays the cost of creating the context.
            JAXBContext jc = JAXBContext.newInstance(Application.class);
            Marshaller marshaller = jc.createMarshaller();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            marshaller.marshal(app, os);
            byte[] bytes = os.toByteArray();
            // The bytes go to a String as UTF-8, the marshaller's default encoding, and back again
            // with getBytes() in UTF-8. Both steps must keep using the same charset,
            // or non-ASCII names in the descriptor could be garbled.
            String xml = new String(bytes, Charset.forName("UTF-8"));
            // When mgr.simv1 is set, the marshalled XML is rewritten by XmlUtil.unfixXml before it
            // is sent; otherwise it is sent unchanged.
            if (mgr.simv1) {
                xml = XmlUtil.unfixXml(xml);
            }
            // The whole descriptor is held in memory and handed back as a fresh stream, ready to
            // become the "descriptor" form part.
            return new ByteArrayInputStream(xml.getBytes(Charset.forName("UTF-8")));
        } catch (JAXBException je) {
            // InvalidDescriptorException is thrown without a throws clause, so it is unchecked and
            // reaches the caller of the public deploy methods.
            throw new InvalidDescriptorException("Failed to marshal Application instance.", je);
        }
    }

    /**
     * Marshal the Library object
     */
    private InputStream marshalLibrary(Library lib) {
        // Mirrors marshalApp for Library. It has the same UTF-8 round trip, the same
        // simv1 handling and the same wrapping of JAXBException into InvalidDescriptorException.
        try {
            // Like marshalApp, a new JAXBContext is built per call, here for the Library class.
            JAXBContext jc = JAXBContext.newInstance(Library.class);
            Marshaller marshaller = jc.createMarshaller();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            marshaller.marshal(lib, os);
            byte[] bytes = os.toByteArray();
            String xml = new String(bytes, Charset.forName("UTF-8"));
            if (mgr.simv1) {
                xml = XmlUtil.unfixXml(xml);
            }
            return new ByteArrayInputStream(xml.getBytes(Charset.forName("UTF-8")));
        } catch (JAXBException je) {
            throw new InvalidDescriptorException("Failed to marshal Library instance.", je);
        }

    }

    /**
     * Get the XMLEnumValue of the application state
     *
     * @param state
     * @return corresponding XMLEnumValue
     */
    private String getApplicationStateXmlValue(ApplicationState state) {
        // Returns null when the reflective lookup below fails with NoSuchFieldException.
        String ret = null;
        try {
            // Each enum constant is a public static field named by name(), so the lookup finds the
            // constant's field, and its @XmlEnumValue gives the wire form JAXB would use.
            ret = ApplicationState.class.getField(state.name()).getAnnotation(XmlEnumValue.class).value();
        } catch (NoSuchFieldException nsf) {
        }
        return ret;
    }

    /**
     * Returns null when there is no request, or when the request carries no Accept header; every
     * caller then falls back to its own default media types.
     */
    private String getRequestAcceptHeader() {
        return (request == null) ? null : request.getHeader("Accept");
    }

    /**
     * Get the welcome page from http GET to root.
     * 
     * By default, will get the text/html Content-Type page unless a different
     * Accept header was provided in the request. 
     * The result will be a normal Jersey ClientResponse. 
     *
     * @return a Jersey client response.
     */
    public ClientResponse getWelcomePage() {

        // No path parameters are involved; the welcome resource comes straight from mgr.
        WebResource wr = mgr.createWelcomePageResource();
        logger.fine("getWelcomePage REST URI: " + wr.getURI());

        String acceptHeader = getRequestAcceptHeader();
        if (acceptHeader != null) {
            return wr.accept(acceptHeader).get(ClientResponse.class);
        }
        // With no forwarded Accept header, HTML is asked for first and plain text second, unlike
        // the XML-first default of the other read calls.
        return wr.accept(MediaType.TEXT_HTML, MediaType.TEXT_PLAIN).get(ClientResponse.class);
    }
    
    /**
     * Query the log records for an instance, with the parameters specified in the query parameters Map
     */
    public ClientResponse queryServiceInstanceLogs(String groupName, String instanceName,  Map<String, List<String>> queryParams ) {
        mgr.assertPathParameter("groupName", groupName);
        mgr.assertPathParameter("instanceName", instanceName);
        // The query endpoint is reached by appending "log" and then "query" to the instance
        // resource, not through a dedicated factory.
        WebResource wr = mgr.createInstanceResource(groupName, instanceName).path("log").path("query");
        if (queryParams != null){
            // Each value of a key becomes its own repeated query parameter. For example,
            // {"level":["ERROR","WARNING"]} adds level=ERROR&level=WARNING; a null map sends no
            // query string.
            for (String key : queryParams.keySet()){
                List<String> values = queryParams.get(key);
                for (String val : values){
                    wr = wr.queryParam(key, val);
                }
            }
            
        }
        
        logger.fine("executeLogQuery REST URI: " + wr.getURI());
        
        // This call always asks for XML or plain text; the incoming Accept header is not used.
        return wr.type(MediaType.APPLICATION_XML).accept(MediaType.APPLICATION_XML, "text/plain")
            .get(ClientResponse.class);
    }

    /**
     * Handles the operation of restarting a service
     *
     */
    public ClientResponse restartService(String identityDomain, String serviceName, boolean forceShutdown, Long serverRestartTimeout) {
        // The identity domain and service name are checked under the "groupName" and
        // "instanceName" labels because they fill those path segments.
        mgr.assertPathParameter("groupName", identityDomain);
        mgr.assertPathParameter("instanceName", serviceName);
        WebResource wr = mgr.createRestartServiceResource(identityDomain, serviceName);
        // ForceRestart is always sent, as the string "true" or "false".
        wr = wr.queryParam("ForceRestart", String.valueOf(forceShutdown));
        // ServerRestartTimeout is added only when a value is given; for example 300 becomes
        // ServerRestartTimeout=300, and null leaves the parameter out.
        if (serverRestartTimeout != null) {
            wr = wr.queryParam("ServerRestartTimeout", String.valueOf(serverRestartTimeout));
        }
        // The restart is a PUT with no body that accepts only XML, and this method writes no URI
        // trace to the log.
        return wr.accept(MediaType.APPLICATION_XML).put(ClientResponse.class);
    }
    
}
