/*
 * Implements the shell service with java.io.File and java.nio.file.Files, so the same commands can
 * run on the local disk. Each path argument passes through toFile, which resolves it against the
 * private pwd and normalizes it, and methods that need an existing path go through existing, which
 * adds the missing-path check. cd keeps the previous directory in lastPath so that the no-argument
 * cd goes back to it. list and describe turn File objects into FolderPathType or FilePathType
 * beans, while delete and copy walk directory trees recursively.
 */
package oracle.cloud.paas.client.cli.command.common.fs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.DuplicateResourceException;
import oracle.cloudlogic.javaservice.common.api.exception.ResourcePermissionException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.service.resource.fileaccess.FileAccessShellService;
import oracle.cloudlogic.javaservice.types.FilePathType;
import oracle.cloudlogic.javaservice.types.FolderPathType;
import oracle.cloudlogic.javaservice.types.PathType;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

/**
 * The local disk seen through the file-access shell service, as the fs-shell uses it for -local
 * and for the local side of get and put. Relative paths resolve against its own working
 * directory, which starts at the process's working directory. It answers with the same exceptions
 * the service does: UnknownResourceException for a missing path, DuplicateResourceException for
 * an existing one, ResourcePermissionException for a file where a directory is needed or the
 * other way round.
 */
public class LocalFileAccessShellService implements FileAccessShellService {

    /**
     * Read once at construction; a later cd changes only this field, not the process's directory.
     */
    private File pwd = new File(System.getProperty("user.dir")).getAbsoluteFile();
    /**
     * Starts equal to pwd, so cd() before any other cd stays in place.
     */
    private File lastPath = pwd;

    public boolean isPendingServerRestart() throws ServiceException {
        return false;
    }

    /**
     * The local disk belongs to no service instance.
     */
    public UserInstanceType describeService() throws ServiceException {
        return null;
    }

    private File toFile(String path) {
        // Null, empty or blank paths mean the working directory, so list(null) lists pwd.
        if (path == null || path.trim().equals("")) {
            return pwd;
        }
        File f = new File(path);
        if (!f.isAbsolute()) {
            f = new File(pwd, path);
        }
        // normalize drops "." and ".." parts: with pwd /home/u, "../x" becomes /home/x.
        return f.toPath().normalize().toFile();
    }

    private File existing(String path) throws ServiceException {
        File f = toFile(path);
        if (!f.exists()) {
            throw new UnknownResourceException(f.getPath(), "path");
        }
        return f;
    }

    public String pwd() {
        // The result ends with the separator: "/home/u" gives "/home/u/", while "/" is returned
        // unchanged.
        return pwd.getPath().endsWith(File.separator) ? pwd.getPath() : pwd.getPath() + File.separator;
    }

    public void cd(String newDir) throws ServiceException {
        File f = existing(newDir);
        if (!f.isDirectory()) {
            throw new ResourcePermissionException(newDir, "path", "Path \"" + f.getPath() + "\" is not a directory");
        }
        // Both fields change only after the checks pass, so a failed cd leaves the state as it
        // was.
        lastPath = pwd;
        pwd = f;
    }

    public void cd() throws ServiceException {
        // Through cd this also stores the current directory as lastPath, so two calls in a row
        // switch back and forth.
        cd(lastPath.getPath());
    }

    public List<? extends PathType> list() throws ServiceException {
        return list(null);
    }

    public List<? extends PathType> list(String dir) throws ServiceException {
        File f = existing(dir);
        List<PathType> list = new ArrayList<PathType>();
        // Listing a plain file returns a one-entry list describing that file.
        if (f.isDirectory()) {
            File[] children = f.listFiles();
            // listFiles gives null on an I/O error; the list then stays empty.
            if (children != null) {
                // File ordering compares path names, so entries come out in name order.
                Arrays.sort(children);
                for (File c : children) {
                    list.add(describe(c));
                }
            }
        } else {
            list.add(describe(f));
        }
        return list;
    }

    private PathType describe(File f) {
        if (f.isDirectory()) {
            FolderPathType folder = new FolderPathType();
            folder.setPath(f.getPath());
            folder.setName(f.getName());
            return folder;
        }
        FilePathType file = new FilePathType();
        file.setPath(f.getPath());
        file.setName(f.getName());
        file.setModifiedOn(new Date(f.lastModified()));
        // The size is stored as a decimal string of the byte count.
        file.setSize(String.valueOf(f.length()));
        return file;
    }

    public PathType describe(String path) throws ServiceException {
        return describe(existing(path));
    }

    public void mkdir(String dir) throws ServiceException {
        File f = toFile(dir);
        // Any existing path, file or directory, counts as a duplicate; mkdirs also creates missing
        // parents, so "a/b/c" works when "a" is missing.
        if (f.exists()) {
            throw new DuplicateResourceException(f.getPath(), "path");
        }
        if (!f.mkdirs()) {
            throw new ServiceException("Could not create directory " + f.getPath());
        }
    }

    public void delete(String dir, boolean recursive) throws ServiceException {
        File f = existing(dir);
        // For a plain file, list() returns null, so the emptiness check passes and the file is
        // deleted whatever recursive says.
        String[] children = f.list();
        if (children != null && children.length > 0 && !recursive) {
            throw new ServiceException("Directory " + f.getPath() + " is not empty.");
        }
        deleteTree(f);
    }

    /**
     * Depth first: children go before their parent, since File.delete fails on a non-empty
     * directory; the first failed delete throws and stops the walk.
     */
    private void deleteTree(File f) throws ServiceException {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        if (!f.delete()) {
            throw new ServiceException("Could not delete " + f.getPath());
        }
    }

    public InputStream read(String path) throws ServiceException {
        File f = existing(path);
        if (f.isDirectory()) {
            throw new ResourcePermissionException(path, "path", f.getPath() + " is not a file");
        }
        try {
            return new FileInputStream(f);
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), null, e);
        }
    }

    /**
     * Directories are read as zip files from the service only.
     */
    public InputStream readAsZip(String path) throws ServiceException {
        throw new ServiceException("Unsupported operation.");
    }

    /**
     * An existing file is overwritten only with force; missing parent directories are created.
     */
    public void write(String path, InputStream in, boolean force) throws ServiceException {
        // Unlike read, the path need not exist; only an existing directory or a file without force
        // is refused.
        File f = toFile(path);
        if (f.isDirectory()) {
            throw new ResourcePermissionException(path, "path", "Not a file");
        }
        if (f.exists() && !force) {
            throw new DuplicateResourceException(f.getPath(), "path");
        }
        try {
            if (f.getParentFile() != null) {
                f.getParentFile().mkdirs();
            }
            // REPLACE_EXISTING is reached only with force or a missing file; without it Files.copy
            // fails on an existing target.
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), null, e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * A destination that is an existing directory receives the source under its own name.
     */
    private File target(File source, String destination) {
        // Example: source /a/f.txt with existing directory "d" gives pwd/d/f.txt; a missing
        // destination is taken as the new name.
        File dest = toFile(destination);
        return dest.isDirectory() ? new File(dest, source.getName()) : dest;
    }

    public void rename(String sourcepath, String destination, boolean force) throws ServiceException {
        File source = existing(sourcepath);
        File dest = target(source, destination);
        // Unlike copy below, an existing target may be replaced here when force is set.
        if (dest.exists() && !force) {
            throw new DuplicateResourceException(dest.getPath(), "path");
        }
        try {
            Files.move(source.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), null, e);
        }
    }

    public void copy(String sourcepath, String destination, boolean recursive) throws ServiceException {
        File source = existing(sourcepath);
        // A plain file is copied whether or not recursive is set.
        if (source.isDirectory() && !recursive) {
            throw new ServiceException(source.getPath() + " is a directory.");
        }
        File dest = target(source, destination);
        if (dest.exists()) {
            throw new DuplicateResourceException(dest.getPath(), "path");
        }
        try {
            copyTree(source, dest);
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), null, e);
        }
    }

    private void copyTree(File source, File dest) throws IOException {
        // Files.copy on a directory creates only an empty directory, which the loop then fills; a
        // plain file has no children, so the recursion stops there.
        Files.copy(source.toPath(), dest.toPath());
        File[] children = source.listFiles();
        if (children != null) {
            for (File c : children) {
                copyTree(c, new File(dest, c.getName()));
            }
        }
    }
}
