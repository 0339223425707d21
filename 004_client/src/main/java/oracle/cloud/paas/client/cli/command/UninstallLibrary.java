/*
 * Deletes a shared library identified by name, specification version and implementation version.
 * Unless -force is set, it first asks the LibraryManager which applications reference the library
 * and refuses with a message naming them. The undeploy job then goes to jobCreated.
 */
package oracle.cloud.paas.client.cli.command;

import java.util.List;

import oracle.cloud.paas.api.LibraryManager;
import oracle.cloud.paas.model.Library;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;

/**
 * Deletes a shared library. A library that applications still reference is deleted only with
 * -force.
 */
public class UninstallLibrary extends LibraryJobBaseExecutor {

    @Override
    public void invoke(LibraryManager manager) throws Exception {
        Library library = new Library(tenantID, serviceID, command.getArgValue("library"),
                        command.getArgValue("specversion"), command.getArgValue("implversion"), null);
        // With -force the reference check is skipped entirely, so no extra call is made to the
        // manager.
        if (!command.getValueAsBoolean("force")) {
            List<String> applications = manager.getReferencingApplicationNames(library);
            // A null or empty list means nothing references the library, and the delete proceeds.
            if (applications != null && !applications.isEmpty()) {
                throw new Exception("The library " + library.getVersionedName() + " is referenced by the application(s) "
                                + CloudUtil.getCommaSeparatedListOfString(applications)
                                + ". Use -force to delete it anyway.");
            }
        }
        jobCreated(manager.undeployLibrary(library), NLS_INFO_LIB_REMOVE, NLS_INFO_LIB_REMOVE);
    }
}
