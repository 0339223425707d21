/*
 * Lists the credential maps of the service instance and prints them with CommonBeanUtil. A header
 * naming the identity domain and service instance comes first, and the grid settings come from the
 * listing base class.
 */
package oracle.cloud.paas.client.cli.command.common.cred;

import java.util.List;

import oracle.cloud.paas.client.cli.command.common.CommonBeanUtil;
import oracle.cloud.paas.client.cli.command.common.ListingCommonBaseExecutor;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.service.ResourceManagerService;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.CredentialService;
import oracle.cloudlogic.javaservice.types.CredentialMapType;

public class ListCredentialMaps extends ListingCommonBaseExecutor {

	@Override
	public void invoke(ServiceManager client) throws Exception {
		ResourceManagerService r = client.getService(ResourceManagerService.class);
		CredentialService c = r.getResourceService(CredentialService.class);
		List<CredentialMapType> list = c.listCredentialMaps();
		// tenantID, serviceID, grid and gridWidth are inherited fields; the header starts with a
		// newline, for example "[Identity Domain=d1, Service Instance=s1]".
		CommonBeanUtil.printCredentialMaps(list, "\n[Identity Domain=" + tenantID + ", Service Instance=" + serviceID + "]", grid, gridWidth);
	}
	
	@Override
	public Class<? extends Service> getServiceClass() {
		return CredentialService.class;
	}
}
