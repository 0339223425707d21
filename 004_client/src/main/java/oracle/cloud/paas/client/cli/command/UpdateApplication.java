/*
 * Redeploys an application from a new archive as a job. validate resolves the archive, the name
 * (through InstallApplication.getApplicationName, so it falls back to the archive's base name) and
 * the admin-state flag. invoke needs those fields and streams the file to redeployApplication. No
 * application type is read here, unlike in installation.
 */
package oracle.cloud.paas.client.cli.command;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.model.ApplicationState;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;

/**
 * Replaces an installed application with a new archive; the name defaults to the base name of the
 * archive.
 */
public class UpdateApplication extends ApplicationBaseExecutor implements JobProvider {

    protected File file = null;
    protected String application = null;
    protected boolean adminState = false;

    @Override
    public void validate() throws CliException {
        super.validate();
        try {
            // Any failure here, from the file check or from the arguments, is rewrapped below as a
            // validation-failed CliException.
            file = CloudUtil.validateInputFile(command.getArgValue("path"), "path");
            application = InstallApplication.getApplicationName(command.getArgValue("application"), file);
            adminState = command.getValueAsBoolean("adminstate");
        } catch (Exception e) {
            throw new CliException(NLSUtil.localizeMessage("NLS_ERR_VALIDATION_FAILED"), e);
        }
    }

    @Override
    public void invoke(ApplicationManager manager) throws Exception {
        InputStream in = new FileInputStream(file);
        try {
            // Only -adminstate passes ApplicationState.STATE_ADMIN; otherwise the overload without
            // a state is used.
            if (adminState) {
                jobCreated(manager.redeployApplication(tenantID, serviceID, application, in, ApplicationState.STATE_ADMIN),
                                NLS_INFO_APP_UPDATE, NLS_INFO_APP_UPDATED);
            } else {
                jobCreated(manager.redeployApplication(tenantID, serviceID, application, in),
                                NLS_INFO_APP_UPDATE, NLS_INFO_APP_UPDATED);
            }
        } finally {
            // Closed in finally so the archive is released even if the redeploy call throws.
            in.close();
        }
    }
}
