/*
 * Lists the credentials stored in one credential map and prints them as a listing with an identity
 * domain and service instance header. An unknown-resource failure is rethrown with a message
 * saying the map has no keys.
 */
package oracle.cloud.paas.client.cli.command.common.cred;

import java.util.List;

import oracle.cloud.paas.client.cli.command.common.CommonBeanUtil;
import oracle.cloud.paas.client.cli.command.common.ListingCommonBaseExecutor;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceManagerService;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.CredentialService;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.types.CredentialType;

public class ListCredentials extends ListingCommonBaseExecutor {
	private String map = null;

	@Override
	public void validate() throws CliException {
		super.validate();
		map = command.getArgValue("map");
	}

	/**
	 * map may be null when the argument is absent; it is passed to listCredentials as is.
	 */
	public void invoke0(ServiceManager client) throws Exception {
		ResourceManagerService r = client.getService(ResourceManagerService.class);
		CredentialService c = r.getResourceService(CredentialService.class);
		List<CredentialType> list = c.listCredentials(map);
		CommonBeanUtil.printCredentials(list, "\n[Identity Domain=" + tenantID + ", Service Instance=" + serviceID + "]", grid, gridWidth);
	}

	@Override
	public void invoke(ServiceManager client) throws Exception {
		try {
			invoke0(client);
		} catch (UnknownResourceException un) {
			throw new UnknownResourceException(un, NLSUtil.localizeMessage("NLS_ERROR_NO_KEYS_CREDENTIAL_MAP"));
		}
	}

	@Override
	public Class<? extends Service> getServiceClass() {
		return CredentialService.class;
	}
	
}
