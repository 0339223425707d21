/*
 * Deletes the system property named by the "name" argument. It reaches the SystemPropertyService
 * through the ResourceManagerService of the given ServiceManager, then prints a deletion message
 * and a restart notice. getServiceClass reports SystemPropertyService as the service type this
 * executor works with.
 */
package oracle.cloud.paas.client.cli.command.common.sys.property;

import oracle.cloud.paas.client.cli.command.common.CommonBaseExecutor;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.service.ResourceManagerService;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.SystemPropertyService;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class DeleteSystemPropertyExecutor extends CommonBaseExecutor {

    public void invoke(ServiceManager client) throws Exception {
        ResourceManagerService resourceManager =
                    client.getService(ResourceManagerService.class);
        SystemPropertyService propertyService =
                    resourceManager.getResourceService(SystemPropertyService.class);
        
        // The name goes to deleteSystemProperty as read, with no check of its own here.
        String name = command.getArgValue("name");
        
        propertyService.deleteSystemProperty(name);
        // Both messages print only after deleteSystemProperty returns, so an exception from it
        // skips them and leaves invoke.
        Logger.getDEFAULT().printlnInfoI18n("NLS_SYS_PROP_DELETED", name);
        Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_RESTART_SERVICE_INSTANCE", "restart-service-instance");
    }

    public Class<? extends Service> getServiceClass() {
        return SystemPropertyService.class;
    }
}
