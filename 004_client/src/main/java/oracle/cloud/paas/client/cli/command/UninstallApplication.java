/*
 * Undeploys the application named by -application and hands the returned job to jobCreated with
 * the remove and removed message keys.
 */
package oracle.cloud.paas.client.cli.command;

import oracle.cloud.paas.api.ApplicationManager;

/**
 * Deletes an installed application.
 */
public class UninstallApplication extends ApplicationBaseExecutor implements JobProvider {

    @Override
    public void invoke(ApplicationManager manager) throws Exception {
        jobCreated(manager.undeployApplication(tenantID, serviceID, command.getArgValue("application")),
                        NLS_INFO_APP_REMOVE, NLS_INFO_APP_REMOVED);
    }
}
