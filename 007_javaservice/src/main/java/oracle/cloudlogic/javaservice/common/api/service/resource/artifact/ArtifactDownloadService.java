package oracle.cloudlogic.javaservice.common.api.service.resource.artifact;

import java.io.InputStream;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;

/**
 * Downloads what is deployed on the service instance. The caller closes each stream returned.
 */
public interface ArtifactDownloadService extends ResourceService {

    InputStream readWhitelistConfiguration() throws ServiceException;

    InputStream readApplication(String name) throws ServiceException;

    /**
     * A shared library is named by its name together with both versions.
     */
    InputStream readSharedLibrary(String name, String specversion, String implversion) throws ServiceException;
}
