package oracle.cloudlogic.javaservice.common.api.service;

import java.util.List;

import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.types.LibraryType;

/**
 * The shared libraries the service provides and users cannot change.
 */
public interface ReadonlySharedLibraryService extends BasicService {

    /**
     * A null name or version matches any.
     */
    List<LibraryType> listReadOnlySharedLibraries(String name, String specversion, String implversion) throws ServiceException;
}
