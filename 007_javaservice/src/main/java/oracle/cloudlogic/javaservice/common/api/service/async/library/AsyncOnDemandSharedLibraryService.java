package oracle.cloudlogic.javaservice.common.api.service.async.library;

import java.util.List;

import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.types.JobType;
import oracle.cloudlogic.javaservice.types.LibraryType;

/**
 * Shared libraries the service deploys on demand, picked by name and versions; each change returns
 * the job doing it without waiting.
 */
public interface AsyncOnDemandSharedLibraryService extends BasicService {

    /**
     * A library is picked by name, spec version and implementation version together. No archive is
     * passed, unlike the user library service.
     */
    JobType installOnDemandSharedLibraryAsync(String name, String specversion, String implversion) throws ServiceException;

    /**
     * Takes the same name and version triple as install.
     */
    JobType deleteOnDemandSharedLibraryAsync(String name, String specversion, String implversion) throws ServiceException;

    /**
     * A null name or version matches any.
     */
    List<LibraryType> listOnDemandSharedLibraries(String name, String specversion, String implversion) throws ServiceException;
}
