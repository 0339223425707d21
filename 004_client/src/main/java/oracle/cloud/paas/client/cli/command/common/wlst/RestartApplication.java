/*
 * Restarts one application through the ApplicationService of the shell's ServiceManager: it stops
 * the application, then starts it in the active state. validate must run before execute, because
 * it stores the "application" argument that both service calls use.
 */
package oracle.cloud.paas.client.cli.command.common.wlst;

import oracle.cloud.paas.client.cli.command.common.wlst.cmd.AbstractWLSTCommand;
import oracle.cloudlogic.javaservice.common.api.service.ApplicationService;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.AppStatus;
import oracle.cloudlogic.javaservice.types.CommandType;

/**
 * Handles restart application command.
 */
public class RestartApplication extends AbstractWLSTCommand {

    public RestartApplication(WLSTShell wlst) {
        super(wlst);
    }
    String appName =null;
    
    /**
     * This override does not call super.validate, unlike Exit, History and Set, so only the
     * application name is read here.
     */
    public void validate() throws CliException {        
        appName = command.getArgValue("application");
    }
    
    /* (non-Javadoc)
     * @see oracle.cloud.paas.client.cli.command.common.wlst.cmd.AbstractWLSTCommand#execute()
     */
    public void execute() throws Exception {
        //restarts the application.
        ApplicationService res = shell.getServiceManager().getService(ApplicationService.class);
        
        Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_STOP_APP", appName);
        // Stop and start run in sequence. If stopApplication throws, no start is attempted and the
        // exception leaves execute.
        res.stopApplication(appName);
        Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_START_APP", appName);
        res.startApplication(appName,AppStatus.STATE_ACTIVE);
        shell.getWLST().executeWLSTCommand(new CommandType());
    }
}
