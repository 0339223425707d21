/*
 * Creates or updates one credential in a credential map from the map, key, keyuser, keypassword
 * and description arguments. The service's boolean result decides whether an update or a create
 * message is logged.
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
import oracle.cloudlogic.javaservice.types.Password;

public class SetCredential extends CommonBaseExecutor {

	private String map = null;
	private String key = null;
	private String keyuser = null;
	private String keypwd = null;
	private String description = null;

	@Override
	public void validate() throws CliException {
		super.validate();
		map = command.getArgValue("map");
		key = command.getArgValue("key");
		keyuser = command.getArgValue("keyuser");
		keypwd = command.getArgValue("keypassword");
		description = command.getArgValue("description");
	}

	@Override
	public void invoke(ServiceManager client) throws Exception {
		ResourceManagerService r = client.getService(ResourceManagerService.class);
		CredentialService c = r.getResourceService(CredentialService.class);
		// The credential type carries key, user and description as given, and its password is a
		// new Password object.
		CredentialType t = new CredentialType();
		t.setKey(key);
		t.setUser(keyuser);
		t.setDescription(description);
		t.setPassword(new Password());
		// The password is sent as its UTF-8 bytes and marked as not encrypted, so the service
		// receives plain bytes.
		t.getPassword().setValue(keypwd.getBytes("UTF-8"));
		t.getPassword().setEncrypted(Boolean.FALSE);
		boolean ret = c.setCredential(map, t);
		// A true result from setCredential means an existing entry was updated, and false means a
		// new one was created.
		if (ret) {
			Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_UPDATE_OK");
		} else {
			Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_CREATE_OK");
		}
	}

	@Override
	public Class<? extends Service> getServiceClass() {
		return CredentialService.class;
	}
}
