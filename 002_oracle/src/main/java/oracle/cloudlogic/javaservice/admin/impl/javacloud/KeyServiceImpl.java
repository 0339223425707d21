/*
 * Manages private keys through a REST endpoint at baseUrl using the Jersey client. Listing sends a
 * GET to baseUrl itself; describing and deleting send requests to baseUrl with the alias appended,
 * and any status other than the expected one becomes an exception via
 * RestUtils.handleResponseCode. Adding a key and resetting the keystore always throw without
 * sending a request. The restart and describe-service queries are delegated to resourceService.
 */
package oracle.cloudlogic.javaservice.admin.impl.javacloud;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.GenericType;
import com.sun.jersey.api.client.WebResource;

import java.io.InputStream;
import java.util.List;
import java.util.logging.Logger;

import javax.ws.rs.core.MediaType;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.common.api.service.resource.KeyService;
import oracle.cloudlogic.javaservice.types.PrivateKeyListType;
import oracle.cloudlogic.javaservice.types.PrivateKeyType;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

@SuppressWarnings("unused")
public class KeyServiceImpl implements KeyService {

	protected Client jerseyClient = null;
	protected String baseUrl = null;
	protected ResourceService resourceService;

	public KeyServiceImpl(Client jerseyClient, String baseUrl, ResourceService resource) {
		this.jerseyClient = jerseyClient;
		this.baseUrl = baseUrl;
		this.resourceService = resource;
	}

	Logger logger = Logger.getLogger(KeyServiceImpl.class.getName());


	@Override
	public List<PrivateKeyType> listPrivateKeys() throws ServiceException {

		WebResource w = jerseyClient.resource(baseUrl);
		ClientResponse r = w.accept(new String[] {
				MediaType.APPLICATION_XML }).get(ClientResponse.class);
		if (r.getStatus() != 200)
		{
			throw RestUtils.handleResponseCode(r, "", baseUrl);
		}
		return (r.getEntity(new GenericType<PrivateKeyListType>(PrivateKeyListType.class)))
				.getPrivatekeytype();
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public PrivateKeyType describePrivateKey(String alias) throws ServiceException {
		// The alias is joined by plain string concatenation, with no separator or escaping added,
		// so it forms its own path segment only when baseUrl ends with '/'.
		WebResource w = jerseyClient.resource(baseUrl + alias);
		ClientResponse r = w.accept(new String[] {
				MediaType.APPLICATION_XML }).get(ClientResponse.class);
		if (r.getStatus() != 200)
		{
			throw RestUtils.handleResponseCode(r, "", "private-key");
		}
		return (PrivateKeyType) r.getEntity(new GenericType(
				PrivateKeyType.class));
	}


	@Override
	public void addPrivateKey(String create_alias, InputStream keystore,
			String original_alias, byte[] storepass, byte[] keypass)
			throws ServiceException {
		throw new oracle.cloudlogic.javaservice.common.api.exception.ServiceException("Unsupported operation.");
	}

	@Override
	public void deletePrivateKey(String alias) throws ServiceException {
		WebResource w = jerseyClient.resource(baseUrl + alias);
		ClientResponse r = w.accept(new String[] {
				MediaType.APPLICATION_XML }).delete(ClientResponse.class);
		if (r.getStatus() != 202)
		{
			throw RestUtils.handleResponseCode(r, "", "private-key");
		}

	}

	@Override
	public void resetKeyStore() throws ServiceException {
		throw new oracle.cloudlogic.javaservice.common.api.exception.ServiceException("Unimplemented..");
	}

	@Override
	public boolean isPendingServerRestart() throws ServiceException 
	{
			return resourceService.isPendingServerRestart();
	}

	@Override
	public UserInstanceType describeService() throws ServiceException 
	{
		return resourceService.describeService();
	}
}
