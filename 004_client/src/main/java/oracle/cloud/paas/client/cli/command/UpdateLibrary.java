/*
 * Redeploys a shared library as a job. The parent's validate prepares the library and the archive,
 * and the type is then set the same way as for installation. invoke streams the file to
 * LibraryManager.redeployLibrary and closes it afterwards.
 */
package oracle.cloud.paas.client.cli.command;

import java.io.FileInputStream;
import java.io.InputStream;

import oracle.cloud.paas.api.LibraryManager;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;

/**
 * Replaces an installed shared library with a new archive of the same name and versions.
 */
public class UpdateLibrary extends UploadLibrary {

    @Override
    public void validate() throws CliException {
        super.validate();
        library.setType(InstallLibrary.getLibraryType(command.getArgValue("librarytype"), getExtension()));
    }

    @Override
    public void invoke(LibraryManager manager) throws Exception {
        InputStream in = new FileInputStream(file);
        try {
            jobCreated(manager.redeployLibrary(library, in), NLS_INFO_LIB_UPDATE, NLS_INFO_LIB_UPDATE);
        } finally {
            in.close();
        }
    }
}
