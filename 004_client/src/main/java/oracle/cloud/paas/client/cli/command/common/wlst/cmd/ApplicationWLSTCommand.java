/*
 * Base for commands about one application: validate copies the command line's application
 * argument, which may be null, into cmd under the same name.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.utils.CommonUtils;

public class ApplicationWLSTCommand extends AbstractWLSTCommand {

    public ApplicationWLSTCommand(WLSTShell wlst) {
        super(wlst);
    }

    /**
     * the name of the application under question.
     */
    protected String application;   
    
    @Override
    public void validate() throws CliException {           
        // Stored in the protected field as well as set on cmd.
        this.application = command.getArgValue("application");
        CommonUtils.setArg(cmd, "application", this.application);
    }

}
