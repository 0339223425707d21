/*
 * Turns the logger and childloggers arguments into a single pattern argument on cmd, after
 * checking the characters of the logger name.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd.logging;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.AbstractWLSTCommand;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.utils.CommonUtils;

public class ListLoggers extends AbstractWLSTCommand {

    public ListLoggers(WLSTShell wlst) {
        super(wlst);
    }  

    @Override
    public void validate() throws CliException {
        super.validate();
        String logger = this.command.getArgValue("logger");        
        if (logger != null) {
           // The whole name must consist of letters, digits, dots and underscores, and an empty
           // name passes.
           if (!logger.matches("[a-zA-Z0-9._]*")) {
              throw new CliException("Invalid logger name " + logger + ". The characters in logger argument must be from the set [a-zA-Z0-9._]");
           }
        }
        String childLoggers = this.command.getArgValue("childloggers"); 
        
        // With childloggers set to true, logger a.b becomes the pattern a.b.*, which matches its
        // children. A null logger is set as a null pattern.
        if (logger != null && childLoggers.equals("true")) {
            logger = logger + ".*";         
        }        
        CommonUtils.setArg(this.cmd, "pattern", logger);
    }
}
