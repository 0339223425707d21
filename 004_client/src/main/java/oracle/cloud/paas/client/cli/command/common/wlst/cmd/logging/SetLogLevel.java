/*
 * Checks the characters of the logger argument, then copies logger and level from the command line
 * onto cmd unchanged.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd.logging;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.AbstractWLSTCommand;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.utils.CommonUtils;

public class SetLogLevel extends AbstractWLSTCommand {

    public SetLogLevel(WLSTShell wlst) {
        super(wlst);
    }  

    @Override
    public void validate() throws CliException {
        super.validate();
        String logger = this.command.getArgValue("logger");        
        
        // Same rule as for listing loggers: only letters, digits, dots and underscores, so a name
        // such as a-b is rejected before anything reaches cmd.
        if (!logger.matches("[a-zA-Z0-9._]*")) {
           throw new CliException("Invalid logger name " + logger + ". The characters in logger argument must be from the set [a-zA-Z0-9._]");
        }
        CommonUtils.setArg(this.cmd, "logger", this.command.getArgValue("logger"));
        CommonUtils.setArg(this.cmd, "level", this.command.getArgValue("level"));
    }
}
