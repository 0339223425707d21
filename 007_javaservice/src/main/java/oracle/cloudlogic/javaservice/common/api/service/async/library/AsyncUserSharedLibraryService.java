/*
 * Manages user shared libraries, each named by name, spec version and implementation version.
 * Install, update and delete start jobs and return them at once, while listing answers directly.
 */
package oracle.cloudlogic.javaservice.common.api.service.async.library;

import java.io.InputStream;
import java.util.List;

import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.types.JobType;
import oracle.cloudlogic.javaservice.types.LibType;
import oracle.cloudlogic.javaservice.types.LibraryType;

/**
 * Shared libraries users deploy; each change returns the job doing it without waiting.
 */
public interface AsyncUserSharedLibraryService extends BasicService {

    /**
     * Only install takes a LibType; update and delete find the library by the same name and two
     * versions.
     */
    JobType installUserSharedLibraryAsync(InputStream inputStream, LibType libType, String name, String specversion, String implversion) throws ServiceException;

    JobType updateUserSharedLibraryAsync(InputStream inputStream, String name, String specversion, String implversion) throws ServiceException;

    /**
     * Deletion needs no stream, just the identifying name and versions.
     */
    JobType deleteUserSharedLibraryAsync(String name, String specversion, String implversion) throws ServiceException;

    /**
     * A null name or version matches any.
     */
    List<LibraryType> listUserSharedLibraries(String name, String specversion, String implversion) throws ServiceException;
}
