/*
 * Adds or updates one system property from the "name" and "value" arguments through the
 * SystemPropertyService of the ResourceManagerService, then prints a confirmation and a restart
 * notice. It follows the same steps as the delete executor and differs only in the service call
 * and the message key.
 */
package oracle.cloud.paas.client.cli.command.common.sys.property;

import oracle.cloud.paas.client.cli.command.common.CommonBaseExecutor;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.service.ResourceManagerService;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.SystemPropertyService;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class SetSystemPropertyExecutor extends CommonBaseExecutor {

    public void invoke(ServiceManager client) throws Exception {
        ResourceManagerService resourceManager =
                    client.getService(ResourceManagerService.class);
        SystemPropertyService propertyService =
                    resourceManager.getResourceService(SystemPropertyService.class);
        
        String name = command.getArgValue("name");
        String val = command.getArgValue("value");
        
        // One call covers both a new and an existing property. The messages print only once it
        // returns, and the NLS_SYS_PROP_ADDED key is used in both cases.
        propertyService.addOrUpdateSystemProperty(name, val);
        Logger.getDEFAULT().printlnInfoI18n("NLS_SYS_PROP_ADDED", name);
        Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_RESTART_SERVICE_INSTANCE", "restart-service-instance");
    }

    public Class<? extends Service> getServiceClass() {
        return SystemPropertyService.class;
    }
}
