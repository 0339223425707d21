/*
 * Base for CLI commands that act through a ServiceManager. validate reads the service instance and
 * provider properties; execute obtains a manager, runs the subclass's invoke(ServiceManager) and
 * turns service failures into localized exceptions. Managers are cached in the static
 * APP_MANAGER_CACHE_FOR_LOCAL by admin URL, user, tenant and service ID, so later commands in the
 * same JVM with the same values reuse one. validate must run before execute, since the cache key
 * and properties depend on what it sets. The no-argument invoke always throws, so subclass work is
 * reached only through the manager-taking overload.
 */
package oracle.cloud.paas.client.cli.command.common;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLException;

import oracle.cloud.paas.client.ClientConstants;
import oracle.cloud.paas.client.cli.command.BaseExecutor;
import oracle.cloud.paas.client.cli.command.VersionProvider;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.ServiceManagerFactory;
import oracle.cloudlogic.javaservice.common.api.exception.AuthenticationException;
import oracle.cloudlogic.javaservice.common.api.exception.DuplicateResourceException;
import oracle.cloudlogic.javaservice.common.api.exception.MissingPropertyException;
import oracle.cloudlogic.javaservice.common.api.exception.NotAServiceUrlException;
import oracle.cloudlogic.javaservice.common.api.exception.ResourceBusyException;
import oracle.cloudlogic.javaservice.common.api.exception.ResourcePermissionException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceNotAvailableException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceResourceException;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceManagerService;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.executor.ManagableExecutor;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.NameValuePair;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

public abstract class CommonBaseExecutor extends BaseExecutor implements ManagableExecutor, ClientConstants {

	/**
	 * Extra settings passed to ServiceManagerFactory. validate fills it from the
	 * providerproperties option, then validateAdditional adds identitydomain and serviceinstance,
	 * overwriting any user entries with those names.
	 */
	private Map<String, Object> providerProperties = new HashMap<String, Object>();
	/**
	 * Static, so it is shared by every executor instance in the JVM; keys are the four connection
	 * values concatenated with no separator.
	 */
	public  static final Map<String, ServiceManager> APP_MANAGER_CACHE_FOR_LOCAL = new HashMap<String, ServiceManager>(1);
	/**
	 * Set by validateAdditional on each execute, either from the cache or newly created, and then
	 * passed to invoke.
	 */
	ServiceManager serviceManager = null;
	
	public  String getServiceID() {
		return serviceID;
	}
	
	public abstract void invoke(ServiceManager manager) throws Exception ;
	public abstract <T extends Service> Class<T> getServiceClass();
	
	protected String serviceID = null;
	
	/**
	 * Set only by prepareToBeManaged and returned by isOnUi; nothing else in this class reads it.
	 */
	private boolean onUi = false;
	private String providerprops = null;
	

	@Override
	public void invoke() throws Exception {
		// Blocked so commands run through execute, which supplies the manager.
		throw new Exception("Not allowed.");
	}
	
	@Override
	public void execute() throws Exception {
        if(command.toEnableDebug()){
            Logger.getDEFAULT().addAllowed(Logger.LOG_MESSAGE_TYPES.DEBUG);
        }
        // Holds the previous context class loader only when one was replaced, so finally restores
        // it only in that case.
        ClassLoader old = null;
        try {
            if (additionalClassPath != null) {
                Logger.getDEFAULT().printlnDebug("Setting up new classpath with : "+additionalClassPath);
                old = Thread.currentThread().getContextClassLoader();
                // Code run by invoke that loads classes through the context class loader then sees
                // the additional classpath entries.
                Thread.currentThread().setContextClassLoader(CloudUtil.createURLClassLoader(additionalClassPath));
            }
            validateAdditional();
            invoke(serviceManager);
        } catch (Exception e) {
            // An SSL failure anywhere in the cause chain becomes a RuntimeException whose message
            // names the trustservercert option, before any service-exception handling.
            if (CloudUtil.isCausedBy(e, SSLException.class)) {
                throw new RuntimeException(NLSUtil.localizeMessage("NLS_EXCEPTION_SSL", "trustservercert"), e);
            }
            @SuppressWarnings("unchecked")
            ServiceException me = (ServiceException) CloudUtil.getCause(e, ServiceException.class);
            if (me == null)
                throw e;
            Logger.getDEFAULT().printlnThrowable(e); //To be safe, output the exception stack trace
            // Expose underlying resolved messages
            me.translateMessagesIntoCause();
            // If we have underlying messages, don't change the exception message since it may be more detailed than the standard message format below
            if (e.getMessage() == null || e.getMessage().trim().equals("")) {
                // The resource type and name come from e itself, so the four resource cases apply
                // only when the top-level exception is a ServiceResourceException, while the case
                // is chosen by me's type. For example, a top-level UnknownResourceException with
                // an empty message becomes one carrying the NLS_RESOURCE_NOT_FOUND text.
                ServiceResourceException sr = null;
                if (ServiceResourceException.class.isAssignableFrom(e.getClass()))
                    sr = (ServiceResourceException)e;
    
                // Return the proper service exception with the correct resource message according to the resource type
                if (sr != null) {
                    if (DuplicateResourceException.class.isAssignableFrom(me.getClass()))
                        throw new DuplicateResourceException(sr, NLSUtil.localizeMessage("NLS_RESOURCE_DUPLICATE", sr.getResourceType(), sr.getResourceName()));
                    if (ResourceBusyException.class.isAssignableFrom(me.getClass()))
                        throw new ResourceBusyException((ResourceBusyException)sr, NLSUtil.localizeMessage("NLS_RESOURCE_BUSY", sr.getResourceType(), sr.getResourceName()));
                    if (UnknownResourceException.class.isAssignableFrom(me.getClass()))
                        throw new UnknownResourceException(sr, NLSUtil.localizeMessage("NLS_RESOURCE_NOT_FOUND", sr.getResourceType(), sr.getResourceName()));
                    if (ResourcePermissionException.class.isAssignableFrom(me.getClass()))
                        throw new ResourcePermissionException(sr, NLSUtil.localizeMessage("NLS_RESOURCE_NO_PERMISSION", sr.getResourceType(), sr.getResourceName()));
                }
                // An authentication failure first lets the base class react, then is replaced by a
                // generic localized exception built without the original one.
                if (AuthenticationException.class.isAssignableFrom(me.getClass())) {
                    super.handleAuthenticationException();
                    throw new AuthenticationException(NLSUtil.localizeMessage("NLS_RESOURCE_AUTH_FAILED"));                    
                }
                if (MissingPropertyException.class.isAssignableFrom(me.getClass()))
                    throw new MissingPropertyException(((MissingPropertyException)me).getPropertyName(), NLSUtil.localizeMessage("NLS_SERVICE_MISSING_PROPERTY", ((MissingPropertyException)me).getPropertyName()));
                // The message names adminUrl because that is the URL the manager was created with.
                if (NotAServiceUrlException.class.isAssignableFrom(me.getClass()))
                    throw new NotAServiceUrlException(NLSUtil.localizeMessage("NLS_RESOURCE_NOT_A_SERVICE_URL", adminUrl));
                // To explain an unavailable service, the instance version is looked up through the
                // same manager and, when found, the client's own version is printed through
                // VersionProvider. If describeService fails or returns null, the message reports
                // Unknown.
                if (ServiceNotAvailableException.class.isAssignableFrom(me.getClass())) {
                    String serviceInstanceVersion = "Unknown";
                    try {
                        ResourceManagerService resourceManager = serviceManager.getService(ResourceManagerService.class);
                        UserInstanceType instanceType = resourceManager.describeService();
                        if (instanceType != null) {
                            serviceInstanceVersion = instanceType.getVersion();
                            if (serviceInstanceVersion != null) {
                                VersionProvider version = new VersionProvider();
        						version.execute();        
                            }
                        }
                    } catch (Exception help) {
                        // We failed, continue with what we have
                    }
                    throw new ServiceNotAvailableException(NLSUtil.localizeMessage("NLS_SERVICE_NOT_AVAILABLE", serviceInstanceVersion));
                }
            }
            throw e; //Throw original exception to avoid losing valuable data
        } finally {
            // Runs on success and failure alike, so the thread's class loader is restored and the
            // logger flushed before any exception leaves execute.
            if (old != null) {
                Thread.currentThread().setContextClassLoader(old);
            }
            Logger.getDEFAULT().flush();
        }
		}
	
	@Override
	public void validate() throws CliException {
		super.validate();
		// Used later by validateAdditional as part of the cache key and as the serviceinstance
		// provider property.
		serviceID = command.getArgValue("serviceinstance");
		providerprops = command.getArgValue("providerproperties");
		if(providerprops != null){
			// Pairs with a null or blank name are skipped; if the list holds the same name twice,
			// the later put wins.
			OrderedMap<String,String> commandlineProperties = CloudUtil.parseCommandlineProperties(providerprops, null);
			for(NameValuePair<String,String> pair: commandlineProperties.getList()){
				if(pair.getName() != null && !"".equals(pair.getName().trim())){
					providerProperties.put(pair.getName(), pair.getValue());
				}
			}			
		}
		
	}

	
	private void validateAdditional() throws Exception {
		 // A cached manager is reused only when adminUrl, userName, tenantID and serviceID
		 // concatenate to the same string as an earlier run.
		 serviceManager = APP_MANAGER_CACHE_FOR_LOCAL.get(adminUrl+userName+tenantID+serviceID);
		 if (serviceManager == null) {
			 providerProperties.put("identitydomain", tenantID);
			 providerProperties.put("serviceinstance", serviceID);
			 Logger.getDEFAULT().printlnDebug("Creating Service manager");
			 serviceManager = ServiceManagerFactory.createServiceManager(null , adminUrl, userName, pwd == null ? null :pwd.getBytes("UTF-8"),providerProperties);
			 // A null manager is not cached, so the next execute tries to create one again, and
			 // invoke receives the null.
			 if (serviceManager !=null) {
				 APP_MANAGER_CACHE_FOR_LOCAL.put(adminUrl+userName+tenantID+serviceID, serviceManager);
				Logger.getDEFAULT().printlnDebug("Service Manager: "+serviceManager);
			 }
		 } else {
			 Logger.getDEFAULT().printlnDebug("Re-using application manager");
		 }
	}
	  
	/**
	   * Marks this executor as managed by a UI component.
	   */
	  @Override
	  public void prepareToBeManaged(){
	    onUi = true;
	  }
	  
	  @Override
	  public boolean isOnUi(){
	    return onUi; 
	  }

}
