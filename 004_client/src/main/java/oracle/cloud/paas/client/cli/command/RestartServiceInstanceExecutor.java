package oracle.cloud.paas.client.cli.command;

import oracle.cloud.paas.api.ApplicationManager;

/**
 * Restarts the servers of a service instance, waiting at most -timeout seconds for each server to
 * stop; -force asks the service to force the restart.
 */
public class RestartServiceInstanceExecutor extends ApplicationBaseExecutor implements JobProvider {

    @Override
    public void invoke(ApplicationManager manager) throws Exception {
        // Without -timeout the overload that sends no timeout is used.
        String timeout = command.getArgValue("timeout");
        boolean force = command.getValueAsBoolean("force");
        if (timeout == null || timeout.trim().equals("")) {
            jobCreated(manager.restartService(tenantID, serviceID, force), NLS_INFO_SERVICE_RESTART,
                            NLS_INFO_SERVCE_RESTARTED);
        } else {
            // The timeout is trimmed and parsed as seconds; a non-numeric value throws
            // NumberFormatException.
            jobCreated(manager.restartService(tenantID, serviceID, force, Long.parseLong(timeout.trim())),
                            NLS_INFO_SERVICE_RESTART, NLS_INFO_SERVCE_RESTARTED);
        }
    }
}
