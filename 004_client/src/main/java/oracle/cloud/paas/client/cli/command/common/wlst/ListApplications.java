/*
 * Lists the applications from the ApplicationService of the shell's ServiceManager. It prints a
 * localized count line, then one name per line, and finally sends an empty CommandType to the WLST
 * service, as the other shell commands do at the end of a run.
 */
package oracle.cloud.paas.client.cli.command.common.wlst;

import java.util.List;

import oracle.cloud.paas.client.cli.command.common.wlst.cmd.AbstractWLSTCommand;
import oracle.cloudlogic.javaservice.common.api.service.ApplicationService;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.ApplicationType;
import oracle.cloudlogic.javaservice.types.CommandType;

/**
 * Handles listApplications command.
 */
public class ListApplications extends AbstractWLSTCommand {

    public ListApplications(WLSTShell wlst) {
        super(wlst);
    }
    /* (non-Javadoc)
     * @see oracle.cloud.paas.client.cli.command.common.wlst.cmd.AbstractWLSTCommand#execute()
     */
    public void execute() throws Exception {
        ApplicationService app = shell.getServiceManager().getService(ApplicationService.class);
        List<ApplicationType> list = app.listApplications();
        // The size and the text " applications." are the two arguments of NLS_LISTING, so three
        // applications give the arguments 3 and " applications.".
        Logger.getDEFAULT().printlnInfoI18n("NLS_LISTING", new Object[]{list.size(), " applications."});
        for(ApplicationType application:list) {
            Logger.getDEFAULT().println(application.getName());
        }
        shell.getWLST().executeWLSTCommand(new CommandType());
    }
}
