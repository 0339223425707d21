/*
 * Installs an application archive as a job. validate resolves the archive path, the application
 * name, the admin-state flag and the application type into fields, and invoke later streams the
 * archive to ApplicationManager.deployApplication, so validate must run before invoke. When
 * -applicationtype is blank, the file extension is upper-cased and matched against the
 * ApplicationType constants. getApplicationName is static and is also used by UpdateApplication.
 */
package oracle.cloud.paas.client.cli.command;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.model.ApplicationState;
import oracle.cloud.paas.model.ApplicationType;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;

/**
 * Installs an application archive. The name defaults to the base name of the archive and the type
 * to its extension (war or ear); -adminstate leaves the application in the admin state.
 */
public class InstallApplication extends ApplicationBaseExecutor implements JobProvider {

    /**
     * Archive to upload; set by validate and read by invoke, so it stays null until validation has
     * run.
     */
    protected File file = null;
    protected String application = null;
    protected ApplicationType type = null;
    protected boolean adminState = false;

    @Override
    public void validate() throws CliException {
        // The parent checks run before any argument of this command is read.
        super.validate();
        try {
            file = CloudUtil.validateInputFile(command.getArgValue("path"), "path");
            application = getApplicationName(command.getArgValue("application"), file);
            adminState = command.getValueAsBoolean("adminstate");
            String typeName = command.getArgValue("applicationtype");
            if (typeName == null || typeName.trim().equals("")) {
                // The extension CloudUtil returns for the file name is upper-cased and matched by
                // exact constant name, so the lookup succeeds only when the extension spells an
                // ApplicationType constant, ignoring case.
                typeName = CloudUtil.getFileExtension(file.getName());
                try {
                    // String.valueOf turns a null extension into the text "null", so that case
                    // ends in IllegalArgumentException and the message below rather than in a
                    // NullPointerException.
                    type = ApplicationType.valueOf(String.valueOf(typeName).toUpperCase());
                } catch (IllegalArgumentException e) {
                    // The message lists every ApplicationType constant, comma separated, so the
                    // user sees which values -applicationtype accepts.
                    throw new CliException(NLSUtil.localizeMessage(NLS_ERR_SPECIFY_APP_TYPE, typeName, "applicationtype",
                                    CloudUtil.getCommaSeparatedListOfString(CloudUtil.<String>getEnumValuesAsList(ApplicationType.class))));
                }
            } else {
                // An explicit type is only upper-cased before the lookup; valueOf throws
                // IllegalArgumentException for a value that names no constant, and the outer catch
                // wraps it.
                type = ApplicationType.valueOf(typeName.toUpperCase());
            }
        } catch (Exception e) {
            // Any failure in the block, including the CliException built above, is wrapped in a
            // validation-failed CliException with the original as its cause.
            throw new CliException(NLSUtil.localizeMessage("NLS_ERR_VALIDATION_FAILED"), e);
        }
    }

    /**
     * The given name, or else the base name of the archive.
     */
    static String getApplicationName(String name, File archive) {
        // A null, empty or all-blank name falls back to the archive's base name as CloudUtil
        // computes it.
        if (name == null || name.trim().equals("")) {
            return CloudUtil.getFileBaseName(archive.getName());
        }
        return name;
    }

    @Override
    public void invoke(ApplicationManager manager) throws Exception {
        // The stream is opened only here and closed in finally whether or not the deploy call
        // throws.
        InputStream in = new FileInputStream(file);
        try {
            // Only -adminstate passes ApplicationState.STATE_ADMIN; otherwise the overload without
            // a state is used.
            if (adminState) {
                jobCreated(manager.deployApplication(tenantID, serviceID, application, type, in, ApplicationState.STATE_ADMIN),
                                NLS_INFO_INSTALL_STARTED, NLS_INFO_INSTALL_APP_SUCCESS);
            } else {
                jobCreated(manager.deployApplication(tenantID, serviceID, application, type, in),
                                NLS_INFO_INSTALL_STARTED, NLS_INFO_INSTALL_APP_SUCCESS);
            }
        } finally {
            in.close();
        }
    }
}
