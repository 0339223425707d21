/*
 * Base for commands that turn a parsed command line into a service CommandType and run it through
 * the shell's WLST executor. setCommandLine must be called first, because it stores the command
 * line and creates cmd named after it. Subclasses then fill cmd's arguments in validate. execute
 * logs the name and each argument at debug level before passing cmd to the executor.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd;

import oracle.cloud.paas.client.ClientConstants;
import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.executor.CliExecutor;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.CommandType;
import oracle.cloudlogic.javaservice.types.NameValuePairType;

public abstract class AbstractWLSTCommand implements CliExecutor, ClientConstants {

    public AbstractWLSTCommand(WLSTShell wlst) {
        this.shell = wlst;
    }

    /**
     * Validate and setup the underlying service command object. The default implementation does nothing.
     * Implementation is allowed to throw validation errors.
     * 
     * @throws CliException
     */
    @Override
    public void validate() throws CliException {

    }
    
    /**
     * Null until setCommandLine runs, and validate and execute use it without a check, so
     * setCommandLine must come first.
     */
    protected CommandType cmd = null;
    protected WLSTShell shell;
    protected CommandLine command = null;

    @Override
    public void setCommandLine(CommandLine command) {
        this.command = command;
        cmd = new CommandType();
        cmd.setName(command.getCommandName());
      }

    public void execute() throws Exception {
        Logger.getDEFAULT().printlnDebug("Command:"+cmd.getName());
        // Each argument added by a subclass's validate is logged as a name line and then a value
        // line.
        for(NameValuePairType pair : cmd.getArguments()){
          Logger.getDEFAULT().printlnDebug("Arg:"+pair.getName());
          Logger.getDEFAULT().printlnDebug("Value:"+pair.getValue()+"\n");
        }
        this.shell.getWLST().executeWLSTCommand(cmd);
        
    }

}
