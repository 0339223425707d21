package oracle.cloudlogic.javaservice.common.spi;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;

/**
 * Makes the token a service manager signs in with when it is given no password. It is passed
 * under the key PROP_SECURITY_TOKEN_PROVIDER in the provider properties.
 */
public interface SecurityTokenProvider {

    /**
     * @return the token for the user, base64 encoded
     */
    String generateToken(String user) throws ServiceException;
}
