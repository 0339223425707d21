package oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ApplicationWLSTCommand;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.utils.CommonUtils;

/**
 * Base of the web-service commands of an application: besides "application", validate copies the
 * named arguments into the service command under the same names.
 */
public abstract class WebServiceWLSTCommand extends ApplicationWLSTCommand {

    private final String[] argNames;

    protected WebServiceWLSTCommand(WLSTShell wlst, String... argNames) {
        super(wlst);
        this.argNames = argNames;
    }

    @Override
    public void validate() throws CliException {
        // Runs first so the application argument is handled before the named ones.
        super.validate();
        // Each name is both the command-line argument read and the service-command argument set;
        // with no names, only the application is passed on.
        for (String name : argNames) {
            CommonUtils.setArg(cmd, name, command.getArgValue(name));
        }
    }
}
