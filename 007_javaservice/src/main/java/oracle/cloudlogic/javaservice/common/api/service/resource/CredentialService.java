package oracle.cloudlogic.javaservice.common.api.service.resource;

import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.CredentialMapType;
import oracle.cloudlogic.javaservice.types.CredentialType;

/**
 * Credentials kept by key in named maps.
 */
public interface CredentialService extends ResourceService {

    /**
     * A credential is addressed by its map name and key name.
     */
    List<CredentialMapType> listCredentialMaps() throws ServiceException;

    List<CredentialType> listCredentials(String mapName) throws ServiceException;

    /**
     * @return true when an existing credential was updated, false when a new one was created
     */
    boolean setCredential(String mapName, CredentialType credential) throws ServiceException;

    /**
     * The password is not returned.
     */
    CredentialType getCredential(String mapName, String keyName) throws ServiceException;

    /**
     * deleteCredentialMap removes a whole map; this removes one key from it.
     */
    void deleteCredential(String mapName, String keyName) throws ServiceException;

    void deleteCredentialMap(String mapName) throws ServiceException;
}
