/*
 * Adapts the ApplicationManager operations onto REST calls. Each public method forwards its
 * arguments to the helper from getPublicManagerHelper(), checks the Jersey ClientResponse status,
 * and then either unmarshals the body into a model type or throws whatever
 * convertClientResponseToException builds from the response. Read operations expect 200 OK and
 * unwrap list wrappers such as Servers or Metrics into plain lists. Deploy, redeploy, undeploy,
 * start, stop and restart expect 202 Accepted and return the Job entity. Shorter overloads only
 * fill in a default state, flag or null and delegate. The client is reached through the inherited
 * getClient/setClient, and release() destroys it.
 */
package oracle.cloud.paas.internal;

import com.sun.jersey.api.client.ClientResponse;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.model.Application;
import oracle.cloud.paas.model.ApplicationState;
import oracle.cloud.paas.model.ApplicationType;
import oracle.cloud.paas.model.Applications;
import oracle.cloud.paas.model.DataSource;
import oracle.cloud.paas.model.DataSources;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.Metric;
import oracle.cloud.paas.model.Metrics;
import oracle.cloud.paas.model.Server;
import oracle.cloud.paas.model.Servers;
import oracle.cloud.paas.model.ServiceInstance;
import oracle.cloud.paas.model.ServiceInstances;
import oracle.cloud.paas.model.WebModuleInstance;
import oracle.cloud.paas.model.WebModuleInstances;
import oracle.cloud.paas.model.WorkManagerInstance;
import oracle.cloud.paas.model.WorkManagerInstances;

/**
 * ApplicationManagerImpl is the implementation of ApplicationManager.
 * Please see ApplicationManager for documentation.
 *
 */
@SuppressWarnings("unchecked")
public class ApplicationManagerImpl extends JobManagerImpl
    implements ApplicationManager {

  /**
   * ApplicationManagerImpl with basic authentication connection.
   * @param baseURL base URL to create basic authentication connection.
   * @param identityDomain Identity domain name.
   * @param user The user name to make basic authentication connection.
   * @param password The password for basic authentication.
   * @param clientProperties The client properties
   */
  public ApplicationManagerImpl(URL baseURL, String identityDomain, 
                                String user, String password,
                                Map<String, Object> clientProperties) {
    // Passes the password credentials and the optional client properties straight to the parent.
    // This class declares no fields, so every piece of state it uses is inherited.
    super(baseURL, identityDomain, user, password, clientProperties);
  }

  /**
   * ApplicationManagerImpl with token-based connection.
   * @param baseURL base URL to create token-based connection.
   * @param identityDomain Identity domain name.
   * @param user The user name for the connection.
   * @param tokenProvider token provider for connection.
   * @param clientProperties client configuration properties
   */
  public ApplicationManagerImpl(URL baseURL, String identityDomain, 
                                String user, TrustTokenProvider tokenProvider, 
                                Map<String, Object> clientProperties) {
    // Same as the password constructor but authenticates through tokenProvider; both constructors
    // leave all setup to the parent.
    super(baseURL, identityDomain, user, tokenProvider, clientProperties);
  }

  /**
   * See ApplicationManager for documentation.
   */
  public ServiceInstance describeServiceInstance(String paasServiceType,
                                                 String instance) {
    // Every method below repeats the same request, status check, then unmarshal-or-throw pattern,
    // differing only in the helper call, the expected status and the entity type.
    ClientResponse clientResponse = 
      getPublicManagerHelper().describeServiceInstance(paasServiceType, instance);
    // The status is compared by enum identity, so any status other than 200 goes to the error
    // branch, including other 2xx codes. A code the Jersey Status enum does not name yields null,
    // which also fails this check without throwing.
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(ServiceInstance.class);
    } else {
      // The string names the operation for the converter. The converted exception is thrown here,
      // so on a non-OK response this method never returns normally.
      throw convertClientResponseToException("describeServiceInstance", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public List<ServiceInstance> listServiceInstances(String paasServiceType) {
    ClientResponse clientResponse = 
      getPublicManagerHelper().listServiceInstances(paasServiceType);  
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      // The response body is a wrapper entity; only its inner list is returned, so callers never
      // see ServiceInstances itself.
      return clientResponse.getEntity(ServiceInstances.class)
                           .getServiceInstances();
    } else {
      throw convertClientResponseToException("listServiceInstances", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public List<Server> listServers(String paasServiceType, String instance) {
    ClientResponse clientResponse = 
      getPublicManagerHelper().listServers(paasServiceType, instance);  
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      // Unwraps the Servers wrapper to its list, in the same way listServiceInstances does.
      return clientResponse.getEntity(Servers.class).getServers();
    } else {
      throw convertClientResponseToException("listServers", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public Server describeServer(String paasServiceType, String instance, 
                               String serverName) {
    ClientResponse clientResponse = 
      getPublicManagerHelper().describeServer(paasServiceType, instance, 
                                              serverName);
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(Server.class);
    } else {
      throw convertClientResponseToException("describeServer", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public List<DataSource> listDataSources(String paasServiceType, 
                                          String instance) {
    ClientResponse clientResponse = 
      getPublicManagerHelper().listDataSources(paasServiceType, instance);  
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(DataSources.class).getDataSources();
    } else {
      throw convertClientResponseToException("listDataSources", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public DataSource describeDataSource(String paasServiceType, String instance,
                                       String datasource) {
    // Looks up one data source by name within the instance. A non-OK status becomes an exception
    // rather than a null return.
    ClientResponse clientResponse = 
      getPublicManagerHelper().describeDataSource(paasServiceType, instance,
                                                  datasource);
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(DataSource.class);
    } else {
      throw convertClientResponseToException("describeDataSource", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public Job deployApplication(String paasServiceType, String instance,
                               String application, ApplicationType type,
                               InputStream application_archive) {
    // Deploys with the application active, which is equivalent to calling the six-argument
    // overload with ApplicationState.STATE_ACTIVE.
    return deployApplication (paasServiceType, instance, application, type, 
                              application_archive, 
                              ApplicationState.STATE_ACTIVE);
  }

  /**
   * See ApplicationManager for documentation.
   */
  public Job deployApplication(String paasServiceType, String instance,
                               String application, ApplicationType type,
                               InputStream application_archive, 
                               ApplicationState initialState) {
    // The archive stream is handed to the helper as is; this method itself neither reads nor
    // closes it.
    ClientResponse clientResponse = 
      getPublicManagerHelper().deployApplication 
        (paasServiceType, instance, application, 
         type, application_archive, initialState);
    // Deployment is asynchronous, so success means 202 Accepted, not 200; a 200 OK here is treated
    // as a failure.
    if (clientResponse.getClientResponseStatus() == 
                       ClientResponse.Status.ACCEPTED) {
      // The body is a Job for the queued deployment, so the outcome of the deploy is not yet known
      // when this method returns.
      return clientResponse.getEntity(Job.class);
    } else {
      throw convertClientResponseToException("deployApplication", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public Job redeployApplication(String paasServiceType, String instance,
                                 String application, InputStream application_archive) {
    // Redeploys and leaves the application active by defaulting initialState to STATE_ACTIVE.
    return redeployApplication(paasServiceType, instance, application, 
                               application_archive,
                               ApplicationState.STATE_ACTIVE);
  }

  /**
   * See ApplicationManager for documentation.
   */
  public Job redeployApplication(String paasServiceType, String instance,
                                 String application, InputStream application_archive,
                                 ApplicationState initialState) {
    // Same shape as deployApplication but without an ApplicationType. It expects 202 and returns
    // the Job.
    ClientResponse clientResponse = getPublicManagerHelper().redeployApplication
                      (paasServiceType, instance, application, 
                       application_archive, initialState);  
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.ACCEPTED) {
      return clientResponse.getEntity(Job.class);
    } else {
      throw convertClientResponseToException("redeployApplication", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */    
  public Job undeployApplication(String paasServiceType, String instance,
                                 String application) {
    // Undeploy takes no state argument and, like the other lifecycle calls, succeeds only on 202
    // Accepted.
    ClientResponse clientResponse = 
      getPublicManagerHelper().undeployApplication(paasServiceType, instance, 
                                                   application);  
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.ACCEPTED) {
      return clientResponse.getEntity(Job.class);
    } else {
      throw convertClientResponseToException("undeployApplication", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public Application describeApplication(String paasServiceType, 
                                         String instance, String application) {
    // Read-only lookup of one application: it expects 200 OK and returns the Application entity.
    ClientResponse clientResponse = 
      getPublicManagerHelper().describeApplication(paasServiceType, instance, 
                                                   application);  
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(Application.class);
    } else {
      throw convertClientResponseToException("describeApplication", clientResponse);
    }
  }
   
  /**
   * See ApplicationManager for documentation.
   */
  public List<Application> listApplications(String paasServiceType, 
                                            String instance) {
    // Lists the applications of one instance by unwrapping the Applications wrapper.
    ClientResponse clientResponse = 
      getPublicManagerHelper().listApplications(paasServiceType, instance);  
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(Applications.class).getApplications();
    } else {
      throw convertClientResponseToException("listApplications", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public Job stopApplication(String paasServiceType, String instance, 
                             String application) {
    // With no state given, stop defaults to STATE_PREPARED, so this call is the same as
    // stopApplication(..., STATE_PREPARED).
    return stopApplication(paasServiceType, instance, application, 
                           ApplicationState.STATE_PREPARED);
  }

  /**
   * See ApplicationManager for documentation.
   */
  public Job stopApplication(String paasServiceType, String instance, 
                             String application, ApplicationState targetState) {
    // targetState is forwarded unchecked. Any rule about which states a stop may target is not
    // enforced in this class.
    ClientResponse clientResponse = 
      getPublicManagerHelper().stopApplication(paasServiceType, instance, 
                                               application, targetState);  
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.ACCEPTED) {
      return clientResponse.getEntity(Job.class);
    } else {
      throw convertClientResponseToException("stopApplication", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public Job startApplication(String paasServiceType, String instance, 
                              String application) {
    // With no state given, start defaults to STATE_ACTIVE, the same default that deploy and
    // redeploy use.
    return startApplication(paasServiceType, instance, application, 
                            ApplicationState.STATE_ACTIVE);
  }

  /**
   * See ApplicationManager for documentation.
   */
  public Job startApplication(String paasServiceType, String instance, 
                              String application, ApplicationState targetState) {
    // Like stop, this passes targetState through unchecked and expects 202 with a Job body.
    ClientResponse clientResponse = 
      getPublicManagerHelper().startApplication(paasServiceType, instance, 
                                                application, targetState);  
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.ACCEPTED) {
      return clientResponse.getEntity(Job.class);
    } else {
      throw convertClientResponseToException("startApplication", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public List<WebModuleInstance> listWebModuleInstances(String paasServiceType,
                                                        String instance, 
                                                        String application) {
    // Lists instances across every web module of the application; the four-argument overload
    // narrows the list to one module.
    ClientResponse clientResponse = 
      getPublicManagerHelper().listWebModuleInstances(paasServiceType, instance, 
                                                      application);  
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(WebModuleInstances.class).getInstances();
    } else {
      throw convertClientResponseToException("listWebModuleInstances", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public List<WebModuleInstance> listWebModuleInstances(String paasServiceType,
                                                        String instance, 
                                                        String application,
                                                        String webModule) {
    // Narrows the listing to webModule. It shares its error label with the three-argument
    // overload, so the resulting exceptions do not say which overload failed.
    ClientResponse clientResponse = 
      getPublicManagerHelper().listWebModuleInstances(paasServiceType, 
                                                      instance, application,
                                                      webModule);  
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(WebModuleInstances.class).getInstances();
    } else {
      throw convertClientResponseToException("listWebModuleInstances", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public List<WorkManagerInstance> listWorkManagerInstances(String paasServiceType,
                                                            String instance,
                                                            String application) {
    // Lists work manager instances for the whole application; the overload below filters to one
    // work manager.
    ClientResponse clientResponse = 
      getPublicManagerHelper().listWorkManagerInstances(paasServiceType, 
                                                        instance, application);  
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(WorkManagerInstances.class).getInstances();
    } else {
      throw convertClientResponseToException("listWorkManagerInstances", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public List<WorkManagerInstance> listWorkManagerInstances(String paasServiceType,
                                                            String instance,
                                                            String application,
                                                            String workmanager) {
    // Shares its error label with the three-argument overload, as the web module pair does.
    ClientResponse clientResponse = 
      getPublicManagerHelper().listWorkManagerInstances(paasServiceType, 
                                                        instance, application,
                                                        workmanager);  
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(WorkManagerInstances.class).getInstances();
    } else {
      throw convertClientResponseToException("listWorkManagerInstances", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public List<Metric> queryServiceInstanceMetrics(String serviceType,
                                                  String instance,
                                                  String type)
  {
    // The trailing false asks the helper for metrics without metadata. The WithMetadata variant is
    // identical except that it passes true.
    ClientResponse clientResponse =
      getPublicManagerHelper().queryServiceInstanceMetrics(serviceType,
                                                           instance, type,
                                                           false);
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(Metrics.class).getMetrics();
    } else {
      throw convertClientResponseToException("queryServiceInstanceMetrics", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public List<Metric> queryServiceInstanceMetricsWithMetadata(String serviceType,
                                                              String instance,
                                                              String type)
  {
    // Passes true to include metadata. Its error label differs from queryServiceInstanceMetrics,
    // so failures from the two can be told apart.
    ClientResponse clientResponse =
      getPublicManagerHelper().queryServiceInstanceMetrics(serviceType,
                                                           instance, type,
                                                           true);
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(Metrics.class).getMetrics();
    } else {
      throw convertClientResponseToException("queryServiceInstanceMetricsWithMetadata", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public List<Metric> queryServiceInstanceMetrics(String serviceType,
                                                  String instance,
                                                  String metricId,
                                                  String type)
  {
    // Forwards metricId before type, matching this method's own parameter order. Both are Strings,
    // so a swap would still compile.
    ClientResponse clientResponse =
      getPublicManagerHelper().queryServiceInstanceMetrics(serviceType,
                                                           instance, metricId,
                                                           type, false);
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(Metrics.class).getMetrics();
    } else {
      throw convertClientResponseToException("queryServiceInstanceMetrics", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public List<Metric> queryServiceInstanceMetricsWithMetadata(String serviceType,
                                                              String instance,
                                                              String metricId,
                                                              String type)
  {
    // Same request as the overload above, with the flag set to true.
    ClientResponse clientResponse =
      getPublicManagerHelper().queryServiceInstanceMetrics(serviceType,
                                                           instance, metricId,
                                                           type, true);
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(Metrics.class).getMetrics();
    } else {
      throw convertClientResponseToException("queryServiceInstanceMetricsWithMetadata", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public List<Metric> queryApplicationMetrics(String serviceType,
                                              String instance,
                                              String application,
                                              String type)
  {
    // Application-level metrics: the application name sits between instance and type, and false
    // again excludes metadata.
    ClientResponse clientResponse =
      getPublicManagerHelper().queryApplicationMetrics(serviceType,
                                                       instance, application,
                                                       type, false);
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(Metrics.class).getMetrics();
    } else {
      throw convertClientResponseToException("queryApplicationMetrics", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public List<Metric> queryApplicationMetricsWithMetadata(String serviceType,
                                              String instance,
                                              String application,
                                              String type)
  {
    // Same as queryApplicationMetrics except that the flag is true.
    ClientResponse clientResponse =
      getPublicManagerHelper().queryApplicationMetrics(serviceType,
                                                       instance, application,
                                                       type, true);
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(Metrics.class).getMetrics();
    } else {
      throw convertClientResponseToException("queryApplicationMetricsWithMetadata", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public List<Metric> queryApplicationMetrics(String serviceType,
                                              String instance,
                                              String application,
                                              String metricId,
                                              String type)
  {
    // All five arguments are Strings, so the compiler would not catch a swapped application and
    // metricId in this call.
    ClientResponse clientResponse =
      getPublicManagerHelper().queryApplicationMetrics(serviceType,
                                                       instance, application,
                                                       metricId, type, false);
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(Metrics.class).getMetrics();
    } else {
      throw convertClientResponseToException("queryApplicationMetrics", clientResponse);
    }
  }

  /**
   * See ApplicationManager for documentation.
   */
  public List<Metric> queryApplicationMetricsWithMetadata(String serviceType,
                                                          String instance,
                                                          String application,
                                                          String metricId,
                                                          String type)
  {
    // The flag is true here; otherwise the call is the same as the five-argument
    // queryApplicationMetrics.
    ClientResponse clientResponse =
      getPublicManagerHelper().queryApplicationMetrics(serviceType,
                                                       instance, application,
                                                       metricId, type, true);
    if (clientResponse.getClientResponseStatus() == ClientResponse.Status.OK) {
      return clientResponse.getEntity(Metrics.class).getMetrics();
    } else {
      throw convertClientResponseToException("queryApplicationMetricsWithMetadata", clientResponse);
    }
  }

  /**
   * Frees the client shared by every call on this object.
   */
  public void release() {
    // The null check makes a repeated release() do nothing instead of destroying the client again.
    if (getClient() != null) {
      getClient().destroy();
      // Clearing the reference after destroy() is what lets a later release() skip the destroy.
      setClient(null);
    }
  }

  /**
   *  Perform a start/stop operation on the service instance.
   *
   */
  public Job restartService(String paasServiceType, 
                            String serviceInstanceName,
                            boolean forceRestart,
                            long serverStopTimeout
    ) {
    // Like the lifecycle calls, a restart succeeds only with 202 Accepted and returns the Job.
    // serverStopTimeout is forwarded without any range check, so zero or negative values reach the
    // helper as given.
    ClientResponse clientResponse =
      getPublicManagerHelper().restartService(paasServiceType,
                                              serviceInstanceName,
                                              forceRestart,
                                              serverStopTimeout);
    if (clientResponse.getClientResponseStatus() ==
        ClientResponse.Status.ACCEPTED) {
      return clientResponse.getEntity(Job.class);
    } else {
      throw convertClientResponseToException("restartService", clientResponse);
    }
  }

  /**
   *  Perform a start/stop operation on the service instance without a timeout
   *
   */
  public Job restartService(String paasServiceType, 
                            String serviceInstanceName,
                            boolean forceRestart) {
    // Passes null rather than a number in the timeout position, so no timeout value at all is
    // supplied; this differs from passing zero.
    ClientResponse clientResponse =
      getPublicManagerHelper().restartService(paasServiceType,
                                              serviceInstanceName,
                                              forceRestart,
                                              null);
    if (clientResponse.getClientResponseStatus() ==
        ClientResponse.Status.ACCEPTED) {
      return clientResponse.getEntity(Job.class);
    } else {
      throw convertClientResponseToException("restartService", clientResponse);
    }
  }
}
