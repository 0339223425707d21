/*
 * Deletes one credential, picked by map and key, through the credential service of the resource
 * manager, and then logs a localized success message.
 */
package oracle.cloud.paas.client.cli.command.common.cred;

import oracle.cloud.paas.client.cli.command.common.CommonBaseExecutor;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.service.ResourceManagerService;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.CredentialService;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class DeleteCredential extends CommonBaseExecutor {

	private String map = null;
	private String key = null;

	@Override
	public void validate() throws CliException {
		// map and key are stored as read from the arguments, with no further checks here, and
		// invoke passes them to deleteCredential unchanged.
		super.validate();
		map = command.getArgValue("map");
		key = command.getArgValue("key");
	}

	@Override
	public void invoke(ServiceManager client) throws Exception {
		// The credential service is reached in two steps: the ServiceManager supplies the resource
		// manager, and the resource manager supplies the credential service.
		ResourceManagerService r = client.getService(ResourceManagerService.class);
		CredentialService c = r.getResourceService(CredentialService.class);
		c.deleteCredential(map, key);
		Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_DELETE_OK");
	}

	@Override
	public Class<? extends Service> getServiceClass() {
		return CredentialService.class;
	}

}
