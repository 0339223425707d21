package oracle.cloudlogic.javaservice.common.api.service.resource.fileaccess;

import java.io.InputStream;
import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.PathType;

/**
 * A file system seen as a shell: relative paths resolve against the working directory.
 */
public interface FileAccessShellService extends ResourceService {

    /**
     * Characters a path given to the shell may not hold: those of piping, redirection and command
     * chaining, and those a URI path can't carry as they are.
     */
    char[] not_allowed_chars = { '|', '<', '>', '&', ';', '?', '#', '%', '"', '\\', '^', '`', '{', '}', '[', ']' };

    /**
     * The working directory, always ending in "/".
     */
    String pwd();

    /**
     * A relative newDir resolves against pwd; the directory left is the one cd() goes back to.
     */
    void cd(String newDir) throws ServiceException;

    /**
     * Back to the previous working directory.
     */
    void cd() throws ServiceException;

    /**
     * The content of the working directory.
     */
    List<? extends PathType> list() throws ServiceException;

    /**
     * For a file, a list holding just that file.
     */
    List<? extends PathType> list(String dir) throws ServiceException;

    /**
     * @return a FolderPathType or a FilePathType
     * @throws oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException when the
     *         path does not exist
     */
    PathType describe(String path) throws ServiceException;

    /**
     * Like every path here, a relative dir resolves against the working directory.
     */
    void mkdir(String dir) throws ServiceException;

    void delete(String dir, boolean recursive) throws ServiceException;

    InputStream read(String path) throws ServiceException;

    void write(String path, InputStream in, boolean force) throws ServiceException;

    void rename(String sourcepath, String destination, boolean force) throws ServiceException;

    void copy(String sourcepath, String destination, boolean recursive) throws ServiceException;

    /**
     * A directory and its content as one zip stream.
     */
    InputStream readAsZip(String path) throws ServiceException;
}
