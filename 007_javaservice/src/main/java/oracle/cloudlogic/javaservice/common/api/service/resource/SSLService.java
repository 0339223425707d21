/*
 * Gives the key and trust services used for SSL, and picks by name which key serves as the
 * instance's SSL identity.
 */
package oracle.cloudlogic.javaservice.common.api.service.resource;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;

/**
 * The SSL identity and trust of the service instance.
 */
public interface SSLService extends ResourceService {

    void setKeyAsSSLIdentity(String keyname) throws ServiceException;

    CertificateService getSSLTrustService() throws ServiceException;

    KeyService getSSLKeyService() throws ServiceException;
}
