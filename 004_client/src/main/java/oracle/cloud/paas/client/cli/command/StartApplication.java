/*
 * Starts the application named by -application as a job, passing ApplicationState.STATE_ADMIN only
 * when -adminstate is set. The job the manager returns goes to jobCreated with the start and
 * started message keys.
 */
package oracle.cloud.paas.client.cli.command;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.model.ApplicationState;

/**
 * Starts an installed application, into the admin state with -adminstate.
 */
public class StartApplication extends ApplicationBaseExecutor implements JobProvider {

    @Override
    public void invoke(ApplicationManager manager) throws Exception {
        String application = command.getArgValue("application");
        if (command.getValueAsBoolean("adminstate")) {
            jobCreated(manager.startApplication(tenantID, serviceID, application, ApplicationState.STATE_ADMIN),
                            NLS_INFO_APP_START, NLS_INFO_APP_STARTED);
        } else {
            jobCreated(manager.startApplication(tenantID, serviceID, application), NLS_INFO_APP_START,
                            NLS_INFO_APP_STARTED);
        }
    }
}
