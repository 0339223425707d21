/*
 * Manages the private keys of one key store by alias; instances come from
 * KeyStoreManagerService.getKeyService or SSLService.getSSLKeyService.
 */
package oracle.cloudlogic.javaservice.common.api.service.resource;

import java.io.InputStream;
import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.PrivateKeyType;

/**
 * The private keys of one key store, by alias.
 */
public interface KeyService extends ResourceService {

    List<PrivateKeyType> listPrivateKeys() throws ServiceException;

    PrivateKeyType describePrivateKey(String alias) throws ServiceException;

    /**
     * Imports the key held under original_alias in the given keystore stream, opened with
     * storepass and keypass, as create_alias here.
     */
    void addPrivateKey(String create_alias, InputStream keystore, String original_alias, byte[] storepass, byte[] keypass) throws ServiceException;

    void deletePrivateKey(String alias) throws ServiceException;

    void resetKeyStore() throws ServiceException;
}
