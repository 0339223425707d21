/*
 * Fetches one credential by map and key and prints its user and description as a key/value block
 * through the default logger. The password is never printed.
 */
package oracle.cloud.paas.client.cli.command.common.cred;

import oracle.cloud.paas.client.cli.command.common.CommonBaseExecutor;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.service.ResourceManagerService;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.CredentialService;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.CredentialType;

public class DescribeCredential extends CommonBaseExecutor {
	private String map = null;
	private String key = null;

	@Override
	public void validate() throws CliException {
		super.validate();
		map = command.getArgValue("map");
		key = command.getArgValue("key");
	}

	@Override
	public void invoke(ServiceManager client) throws Exception {
		ResourceManagerService r = client.getService(ResourceManagerService.class);
		CredentialService c = r.getResourceService(CredentialService.class);
		CredentialType cr = c.getCredential(map, key);
		// The logger calls run while holding the monitor of the object initMapText returns.
		// initMapText opens the block, the two addMapText calls fill it in order, and endMapText
		// closes it.
		synchronized (Logger.getDEFAULT().initMapText()) {
			Logger.getDEFAULT().addMapText("User", cr.getUser());
			Logger.getDEFAULT().addMapText("Description", cr.getDescription());
			Logger.getDEFAULT().endMapText();
		}
	}

	@Override
	public Class<? extends Service> getServiceClass() {
		return CredentialService.class;
	}
}
