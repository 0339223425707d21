/*
 * A Jersey client filter that puts an Authorization header of the form "OIT " + token on each
 * request it handles. The token is generated once, for one user, in the constructor, and the same
 * value is reused for the life of the filter.
 */
package oracle.cloudlogic.javaservice.admin.impl.javacloud.filter;

import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.filter.ClientFilter;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.spi.SecurityTokenProvider;

public class SAMLTokenAuthFilter extends ClientFilter {
	
	private static final String AUTH_HEADER = "Authorization"; 
	private String authHeaderValue;
	private SecurityTokenProvider trustTokProvider;

	public SAMLTokenAuthFilter(String user, SecurityTokenProvider provider) throws ServiceException {
		 trustTokProvider = provider; 
		 // The provider is called only here, so a failure surfaces as a ServiceException from the
		 // constructor, and the token is never refreshed later.
		 String b64Tok = trustTokProvider.generateToken(user);
		 authHeaderValue = "OIT " + b64Tok;
	}
	

	@Override
	public ClientResponse handle(ClientRequest request)
			throws ClientHandlerException {

		// A request that already carries an Authorization header keeps it and gets no second
		// value.
		if (!request.getHeaders().containsKey(AUTH_HEADER))
		request.getHeaders().add(AUTH_HEADER, authHeaderValue);
			
		return getNext().handle(request);
	}
}
