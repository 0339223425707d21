package oracle.cloud.paas.client.cli.command.common.fs;

import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;

/**
 * A base command executor to deal with the pattern of command execution
 * based on whether or not the -local argument is present on the command.
 * If the argument is present, then the file system is the local file
 * system; otherwise it is the service instance file system.
 **/
public abstract class FSLocalRunnableCommand extends FSBaseCommandExecutor
{
    public FSLocalRunnableCommand(FSShell s) {
        super(s);
    }
    protected boolean local = false;
    
    public void validate() throws CliException {
        super.validate();
        // Needs the command line set first. -local swaps fs for this executor only. Without it, fs
        // keeps the service file system set in the constructor.
        local = command.getValueAsBoolean("local");        
        if(local) {
            fs = shell.getLocalfs();
        }        
    }

}
