/*
 * Installs a shared library as a job, reusing the upload preparation of UploadLibrary. After the
 * parent validate has prepared the library and the archive, validate sets the library type, and
 * invoke streams the file to LibraryManager.deployLibrary. getLibraryType is static and is also
 * called by UpdateLibrary.
 */
package oracle.cloud.paas.client.cli.command;

import java.io.FileInputStream;
import java.io.InputStream;

import oracle.cloud.paas.api.LibraryManager;
import oracle.cloud.paas.model.LibraryType;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;

/**
 * Installs a custom shared library. Its type comes from -librarytype, else from the extension of
 * the archive (ear, war or jar).
 */
public class InstallLibrary extends UploadLibrary {

    @Override
    public void validate() throws CliException {
        super.validate();
        // Runs after super.validate so that library is already prepared when its type is set.
        library.setType(getLibraryType(command.getArgValue("librarytype"), getExtension()));
    }

    /**
     * The type given, or else the one the extension names.
     */
    static LibraryType getLibraryType(String type, String extension) throws CliException {
        // An explicit -librarytype takes precedence and is trimmed and upper-cased; an unknown
        // value throws IllegalArgumentException directly, not the CliException built for the
        // extension path below.
        if (type != null && !type.trim().equals("")) {
            return LibraryType.valueOf(type.trim().toUpperCase());
        }
        try {
            // Example: extension jar becomes JAR for the lookup; if no LibraryType constant
            // matches, the CliException below lists the accepted values.
            return LibraryType.valueOf(extension.toUpperCase());
        } catch (IllegalArgumentException e) {
            throw new CliException(NLSUtil.localizeMessage(NLS_ERR_SPECIFY_LIB_TYPE, extension, "librarytype",
                            CloudUtil.getCommaSeparatedListOfString(CloudUtil.<String>getEnumValuesAsList(LibraryType.class))));
        }
    }

    @Override
    public void invoke(LibraryManager manager) throws Exception {
        // Closed in finally so the file handle is released even when the deploy call throws.
        InputStream in = new FileInputStream(file);
        try {
            jobCreated(manager.deployLibrary(library, in), NLS_INFO_LIBRARY_INSTALL_STARTED,
                            NLS_INFO_LIBRARY_INSTALL_STARTED);
        } finally {
            in.close();
        }
    }
}
