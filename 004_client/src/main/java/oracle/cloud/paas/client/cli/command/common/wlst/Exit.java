/*
 * Ends the WLST shell loop. validate reads the boolean "retain" option, and execute copies it into
 * the shell's exit and retainonexit flags. WLSTShell.shellWith checks those flags after each line
 * to decide whether to stop and whether to end the WLST session.
 */
package oracle.cloud.paas.client.cli.command.common.wlst;

import oracle.cloud.paas.client.cli.command.common.wlst.cmd.AbstractWLSTCommand;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;

/**
 * Handles exit command.
 * 
 * @see WLSTMain
 */
public class Exit extends AbstractWLSTCommand {

    public Exit(WLSTShell shell) {
        super(shell);
    }

    private boolean retain = false;
    
    @Override
    public void validate() throws CliException {
        super.validate();
        retain = command.getValueAsBoolean("retain");
    }

    /* (non-Javadoc)
     * @see oracle.cloud.paas.client.cli.command.common.wlst.cmd.AbstractWLSTCommand#execute()
     */
    public void execute() throws Exception {
        shell.exit = true;
        shell.retainonexit = retain;
    }
}
