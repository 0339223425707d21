package oracle.cloud.paas.api;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import oracle.cloud.paas.model.Application;
import oracle.cloud.paas.model.ApplicationState;
import oracle.cloud.paas.model.ApplicationType;
import oracle.cloud.paas.model.DataSource;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.Log;
import oracle.cloud.paas.model.Metric;
import oracle.cloud.paas.model.Server;
import oracle.cloud.paas.model.ServiceInstance;
import oracle.cloud.paas.model.WebModuleInstance;
import oracle.cloud.paas.model.WorkManagerInstance;

/**
 * Interface that is responsible for the deployment, management
 * of Java EE applications
 * 
 */
public interface ApplicationManager extends JobManager {

    /**
     * Returns information about a service instance with the specified name
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service Instance name
     * 
     * @return {@link ServiceInstance} or null if none was found
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public ServiceInstance describeServiceInstance(String identityDomain, String serviceInstance);
    
    /**
     * Returns a list of service instances for the specified identity domain
     * 
     * @param identityDomain Identity domain
     * 
     * @return List of service instances
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<ServiceInstance> listServiceInstances(String identityDomain);
    
    /**
     * Returns a list of {@link Server}s configured for the specified service instance
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * 
     * @return List of Servers or an empty list if none are found
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Server> listServers(String identityDomain, String serviceInstance);
    
    /**
     * Returns the specified {@link Server}
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param server Server name
     * 
     * @return Server if found, null otherwise
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Server describeServer(String identityDomain, String serviceInstance, String server);
    
    /**
     * Returns a list of {@link DataSource}s configured for the specified service instance
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * 
     * @return List of Data Sources or an empty list if none are found
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<DataSource> listDataSources(String identityDomain, String serviceInstance);
    
    /**
     * Returns the specified {@link DataSource}
     *    
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param dataSource Data Source name
     * 
     * @return DataSources or null if none is found
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public DataSource describeDataSource(String identityDomain, String serviceInstance, String dataSource);
    
    /**
     * Deploys the specified archive to the specified service instance
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application Application name to deploy
     * @param type Application type
     * @param archive Archive to deploy
     * 
     * @return {@link Job} required to monitor deployment status
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Job deployApplication(String identityDomain, String serviceInstance, String application, ApplicationType type, InputStream archive);
    
    /**
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application Application name to deploy
     * @param type Application type
     * @param archive Archive to deploy
     * @param state Indicate after deployment the state of application, can be 'STARTED' or 'STOPED'
     * 
     * @return {@link Job} required to monitor deployment status
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    @Deprecated
    public Job deployApplication(String identityDomain, String serviceInstance, String application, ApplicationType type, InputStream archive, ApplicationState state);
    
    /**
     * Redeploys the specified archive to the specified service instance
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application Application name to deploy
     * @param archive Archive to deploy
     *
     * @return {@link Job} required to monitor deployment status
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Job redeployApplication(String identityDomain, String serviceInstance, String application, InputStream archive);

    /**
     * Redeploys the specified archive to the specified service instance
     *
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application Application name to deploy
     * @param archive Archive to deploy
     * @param state State of the application after deployment
     *
     * @return {@link Job} required to monitor deployment status
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Job redeployApplication(String identityDomain, String serviceInstance, String application, InputStream archive, ApplicationState state);

    /**
     * Undeploys the specified application from the specified server
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application Application name to undeploy
     * 
     * @return {@link Job} required to monitor deployment status
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Job undeployApplication(String identityDomain, String serviceInstance, String application);
     
    /**
     * Returns a list of {@link Application}s configured for the specified service instance
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * 
     * @return List of Applications or an empty list if none are found
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Application> listApplications(String identityDomain, String serviceInstance);
        
    /**
     * Returns the specified {@link Application}
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application Application name
     * 
     * @return Application if found, null otherwise
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Application describeApplication(String identityDomain, String serviceInstance, String application);
    
    /**
     * Starts the specified application
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application Application name to start
     * 
     * @return {@link Job} required to monitor start status
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Job startApplication(String identityDomain, String serviceInstance, String application);
    
    /**
     * Starts the specified application
     *
     * <p>
     * <b>Note</b>: The <i>applicationState</i> parameter is only necessary for GlassFish managed
     *  applications and is ignored for managed Fusion Middleware applications.
     *  </p>
     *
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application Application name to start
     * @param applicationState Indicate how to start the application, can be 'starts' the application or 'enables' the application
     * 
     * @return {@link Job} required to monitor start status
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Job startApplication(String identityDomain, String serviceInstance, String application, ApplicationState applicationState);

    /**
     * Stops the specified application
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application Application name to stop
     * 
     * @return {@link Job} required to monitor stop status
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Job stopApplication(String identityDomain, String serviceInstance, String application);

    /**
     * Stops the specified application
     *
     * <p>
     * <b>Note</b>: The <i>applicationState</i> parameter is only necessary for GlassFish managed
     *  applications and is ignored for managed Fusion Middleware applications.
     *  </p>
     *
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application Application name to stop
     * @param applicationState Indicate how to stop the application
     * 
     * @return {@link Job} required to monitor stop status
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Job stopApplication(String identityDomain, String serviceInstance, String application, ApplicationState applicationState);
    
    /**
     * Returns a list of logs for a service instance
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * 
     * @return List of service instance logs or an empty List if none are found
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Log> listServiceInstanceLogs(String identityDomain, String serviceInstance);
      
    /**
     * Fetches the specified log output. The stream is not closed by
     * this API.
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param log Log name
     * @param output OutputStream the log contents are written to
     * 
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public void fetchServiceInstanceLog(String identityDomain, String serviceInstance, String log, 
                                        OutputStream output);

    /**
     * Returns a list of web module instances for the specified application in serviceInstance.
     *
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application application name that have module instances running
     *
     * @return List of WebModuleInstances or an empty List
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    @Deprecated
    public List<WebModuleInstance> listWebModuleInstances(String identityDomain, String serviceInstance, String application);

    /**
     * Returns a List of WebModuleInstances for the specified application in service instance that matches webModuleInstace name.
     *
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application application name that have module instances running
     * @param webModuleInstance  name of a web module instance in an application
     *
     * @return List of WebModuleInstances that matches web instance module name or an empty List. You should never get
     *         more than 1 object in the returned List because web module instance name supposes to be unique.
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    @Deprecated
    public List<WebModuleInstance> listWebModuleInstances(String identityDomain, String serviceInstance, String application,
        String webModuleInstance);

    /**
     * Returns a list of work manager instances for the specified serviceInstance and application.
     *
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application application name that have module instances running
     *
     * @return List of WorkManagerInstance or an empty List
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    @Deprecated
    public List<WorkManagerInstance> listWorkManagerInstances(String identityDomain, String serviceInstance, String application);

    /**
     * Returns a List of specified WorkManagerInstances for specified service instance and application that matches
     * work manager instance name
     *
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application application name that have module instances running
     * @param workManagerInstance name of work manager instance that is in application
     *
     * @return a List of WorkManagerInstance that matches name or an empty List. You should never get
     *         more than 1 object in the returned List because work manager instance name supposes to be unique for the
     *         application
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    @Deprecated
    public List<WorkManagerInstance> listWorkManagerInstances(String identityDomain, String serviceInstance,
        String application, String workManagerInstance);

    /**
     * Queries the list of metrics for a service instance for a specific metric.
     * <p>
     * This method only returns the current metric value.
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param query Metric name to query (e.g., JVM.CURRENT_HEAP)
     * 
     * @return List of Metrics
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Metric> queryServiceInstanceMetrics(String identityDomain, String serviceInstance, String query);

    /**
     * Queries the list of metrics for a service instance for a specific metric.  This
     * method includes metric metadata (e.g., units, columns, etc.)
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param query Metric name to query (e.g., JVM.CURRENT_HEAP)
     * 
     * @return List of Metrics with metadata
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Metric> queryServiceInstanceMetricsWithMetadata(String identityDomain, String serviceInstance, String query); 
    
    /**
     * Queries the list of metrics for a service instance for a specific metric with a resource
     * filter.
     * <p>
     * This method only returns the current metric value.
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param query Metric name to query (e.g., JVM.CURRENT_HEAP)
     * @param resourceFilter JSON object for resource filter e.g. 
     *                       {"JVM":{"server":"server-group1-server1"}}
     * 
     * @return List of Metrics
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Metric> queryServiceInstanceMetrics(String identityDomain, 
                                                    String serviceInstance, 
                                                    String query, String resourceFilter);
    
    /**
     * Queries the list of metrics for a service instance for a specific metric with a resource
     * filter.  This method includes metric metadata (e.g., units, columns, etc.)
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param query Metric name to query (e.g., JVM.CURRENT_HEAP)
     * @param resourceFilter JSON object for resource filter e.g. 
     *                       {"JVM":{"server":"server-group1-server1"}}
     * 
     * @return List of Metrics with metadata
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Metric> queryServiceInstanceMetricsWithMetadata(String identityDomain, 
                                                                String serviceInstance, 
                                                                String query, String resourceFilter);
    
    /**
     * Queries the list of metrics for an application for a specific metric.
     * <p>
     * This method only returns the current metric value.
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application Application name
     * @param query Metric name to query (e.g., JAVA_URL_STATS)
     * 
     * @return List of Metrics
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Metric> queryApplicationMetrics(String identityDomain, String serviceInstance, 
                                                String application, String query); 
    
    /**
     * Queries the list of metrics for an application for a specific metric.  This
     * method includes metric metadata (e.g., units, columns, etc.)
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application Application name
     * @param query Metric name to query (e.g., JVM.CURRENT_HEAP)
     * 
     * @return List of Metrics with metadata
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Metric> queryApplicationMetricsWithMetadata(String identityDomain, 
                                                            String serviceInstance, 
                                                            String application, String query); 
    
    /**
     * Queries the list of metrics for an application for a specific metric  with a resource
     * filter.
     * <p>
     * This method only returns the current metric value.
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application Application name
     * @param query Metric name to query (e.g., JVM.CURRENT_HEAP)
     * @param resourceFilter JSON object for resource filter e.g. 
     *                       {"JVM":{"server":"server-group1-server1"}}
     * 
     * @return List of Metrics
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Metric> queryApplicationMetrics(String identityDomain, String serviceInstance, 
                                                String application, String query, String resourceFilter);
    
    /**
     * Queries the list of metrics for an application for a specific metric.  This
     * method includes metric metadata (e.g., units, columns, etc.)
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param application Application name
     * @param query Metric name to query (e.g., JVM.CURRENT_HEAP)
     * @param resourceFilter JSON object for resource filter e.g. 
     *                       {"JVM":{"server":"server-group1-server1"}}
     * 
     * @return List of Metrics with metadata
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public List<Metric> queryApplicationMetricsWithMetadata(String identityDomain, 
                                                            String serviceInstance, 
                                                            String application, String query,
                                                            String resourceFilter); 
    
    /**
     * Queries a ZIP archive that contains the filtered service instance logs
     * <p>
     * For more information on what is returned, consult
     * Javadoc for {@link ServiceInstanceLogCriteria}
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param criteria {@link ServiceInstanceLogCriteria}
     * 
     * @return ZIP file that includes the one, or more logs
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public InputStream queryServiceInstanceLogs(String identityDomain, String serviceInstance,
                                                ServiceInstanceLogCriteria criteria);
    
    /** 
     * Overridden release of underlying resources
     */
    public void release();
    
    /**
     * Restarts all the servers in a certain service instance
     *
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param isRolling Should the servers be restarted with not drop in service. If rolling restart is not supported, for
     *                  example 1 node topology, then this flag is ignored
     * @param restartTimeoutSeconds Timeout in seconds within which the servers will be restarted.
     * @return {@link Job} instance for this start/stop operation.
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Job restartService(String identityDomain, String serviceInstance, boolean isRolling, long restartTimeoutSeconds);
    
    /**
     * Restarts all the servers in a certain service instance
     * 
     * @param identityDomain Identity domain
     * @param serviceInstance Service instance name
     * @param isRolling Should the servers be restarted with not drop in service. If rolling restart is not supported, for
     *                  example 1 node topology, then this flag is ignored
     * @return {@link Job} instance for this start/stop operation.
     * @throws GenericException if there is a problem communicating with the SCM endpoint
     * @throws NotAuthorizedException if the username is/passwords are incorrect
     * @throws ServerException other error occurs
     */
    public Job restartService(String identityDomain, String serviceInstance, boolean isRolling);
}
