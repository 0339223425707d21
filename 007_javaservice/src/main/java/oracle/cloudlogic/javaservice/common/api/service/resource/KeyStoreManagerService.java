package oracle.cloudlogic.javaservice.common.api.service.resource;

import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;

/**
 * Key stores grouped in stripes, and the key and trust services of each.
 */
public interface KeyStoreManagerService extends ResourceService {

    /**
     * Keys of one key store, named by its stripe and its own name; getTrustService takes the same
     * pair.
     */
    KeyService getKeyService(String stripeName, String keyStoreName) throws ServiceException;

    CertificateService getTrustService(String stripeName, String keyStoreName) throws ServiceException;

    /**
     * The trust store of the whole domain.
     */
    CertificateService getDomainLevelTrustService() throws ServiceException;

    List<String> getKeyStores(String stripeName) throws ServiceException;

    /**
     * The names accepted as stripeName by the other methods.
     */
    List<String> listStripes() throws ServiceException;

    void deleteKeyStore(String stripeName, String keyStoreName) throws ServiceException;

    void createKyeStore(String stripeName, String keyStoreName) throws ServiceException;
}
