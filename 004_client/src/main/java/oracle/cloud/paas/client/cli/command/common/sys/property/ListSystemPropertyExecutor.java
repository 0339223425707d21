/*
 * Fetches every system property through the SystemPropertyService reached via the
 * ResourceManagerService, and prints the list with CommonBeanUtil.printProperties under a title
 * naming the identity domain and service instance. tenantID, serviceID, grid and gridWidth are not
 * declared here and come from ListingCommonBaseExecutor.
 */
package oracle.cloud.paas.client.cli.command.common.sys.property;

import java.util.List;

import oracle.cloud.paas.client.cli.command.common.CommonBeanUtil;
import oracle.cloud.paas.client.cli.command.common.ListingCommonBaseExecutor;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.service.ResourceManagerService;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.SystemPropertyService;
import oracle.cloudlogic.javaservice.types.NameValuePairType;

public class ListSystemPropertyExecutor extends ListingCommonBaseExecutor {

    public void invoke(ServiceManager client) throws Exception {
        ResourceManagerService resourceManager =
                    client.getService(ResourceManagerService.class);
        SystemPropertyService propertyService =
                    resourceManager.getResourceService(SystemPropertyService.class);
        List<NameValuePairType> list = propertyService.listSystemProperties();
        // The title starts with a newline, so tenantID "t1" and serviceID "s1" give "\n[Identity
        // Domain=t1, Service Instance=s1]". The grid and gridWidth display settings are passed
        // through unchanged.
        CommonBeanUtil.printProperties(list, "\n[Identity Domain=" 
                    + tenantID + ", Service Instance=" 
                    + serviceID + "]", grid, gridWidth
                );
    }
    
    public Class<? extends Service> getServiceClass() {
        return SystemPropertyService.class;
    }
}
