/*
 * Gives file system shell commands a common base. Each executor holds the FSShell it runs in, the
 * remote file access service taken from that shell, and the parsed command line. setCommandLine
 * must be called before execute, because the ServiceException branch reads the command's
 * arguments. execute runs the subclass's execute0, and the helper methods let subclasses test
 * paths on the remote service or on the shell's local file system.
 */
package oracle.cloud.paas.client.cli.command.common.fs;

import oracle.cloud.paas.client.ClientConstants;
import oracle.cloudlogic.javaservice.common.api.exception.DuplicateResourceException;
import oracle.cloudlogic.javaservice.common.api.exception.ResourcePermissionException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.service.resource.fileaccess.FileAccessShellService;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.CommandLineArg;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.executor.CliExecutor;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.FilePathType;
import oracle.cloudlogic.javaservice.types.FolderPathType;

/**
 * A base command executor for file system commands. It rethrows the
 * exceptions of the command and, for a general ServiceException, tips
 * on the -force and -recursive switches where they might help.
 **/
public abstract class FSBaseCommandExecutor implements CliExecutor, ClientConstants {

    protected FSShell shell;
    public FSBaseCommandExecutor(FSShell fs){
        shell=fs;
        this.fs=shell.getFs();
    }
    
    /**
     * Field initializers run before the constructor body, so this null is overwritten by the value
     * from shell.getFs(). Subclasses may swap it, as FSLocalRunnableCommand does for the local
     * file system.
     */
    protected FileAccessShellService fs = null;
    protected CommandLine command = null;
    
    public void validate() throws CliException {
    }

    private boolean canForceBeTried() {
        return canArgBeTried("force");
    }

    private boolean canRecurseBeTried() {
        return canArgBeTried("recursive");
    }

    /**
     * The switch is looked up among the arguments the command defines. For example, for a command
     * that defines -force but not -recursive, with -force unset, only the force tip is printed.
     */
    private boolean canArgBeTried(final String boolArg) {
        CommandLineArg arg = command.getArgs().get(boolArg);
        // arg is not defined for this command
        if ( arg == null ) {
            return false;
        }
        // the switch can only help if it is not already set
        return ! command.getValueAsBoolean(boolArg);
    }

    public abstract void execute0() throws Exception;

    /**
     * Only a ServiceException not matched by the three earlier clauses reaches the tip branch. The
     * original exception is always rethrown, so the tips are printed in addition to the error, not
     * instead of it.
     */
    public void execute() throws Exception {
        try {
            execute0();
        } catch ( UnknownResourceException un ) { 
            throw un;
        } catch ( DuplicateResourceException dup ) {
            throw dup;
        } catch ( ResourcePermissionException per ) {
            throw per;
        } catch ( ServiceException se ) {
            // suggest the -force and -recursive switches where they are not set
            if ( canForceBeTried() ) {
                Logger.getDEFAULT().printlnTip( "The option -force might help." );
            }
            if ( canRecurseBeTried() ) {
                Logger.getDEFAULT().printlnTip( "The option -recursive might help." );
            }
            throw se;
        }
}

    public void setCommandLine(CommandLine command) {
        this.command = command;
    }
    
    /**
     * Existence is probed by describing the path: only UnknownResourceException means absent,
     * while any other ServiceException propagates to the caller.
     */
    protected boolean exists(String path) throws ServiceException {
        try {
            fs.describe(path);
            return true;
        } catch(UnknownResourceException un) {
            return false;
        }
    }
    
        
    protected boolean existLocal(String path) throws ServiceException {
          try {
            shell.getLocalfs().describe(path);
            return true;
        } catch (UnknownResourceException un) {
            return false;
        }
    }
    /**
     * Directory and file tests check the runtime class of the describe result with
     * isAssignableFrom, so subclasses of FolderPathType or FilePathType also count. An unknown
     * path yields false for both, and the local variants ask shell.getLocalfs() instead of fs.
     */
    protected boolean isLocalDir(String path) throws ServiceException {
        try{
    	return FolderPathType.class.isAssignableFrom(shell.getLocalfs().describe(path).getClass());
        } catch(UnknownResourceException u){
            return false;
        }
    }
    protected boolean isLocalFile(String path) throws ServiceException {
    	try{
    	    return FilePathType.class.isAssignableFrom(shell.getLocalfs().describe(path).getClass());
        } catch(UnknownResourceException u){
            return false;
        }
    }

    
    protected boolean isDir(String path) throws ServiceException {
        try{
    	return FolderPathType.class.isAssignableFrom(fs.describe(path).getClass());
        } catch(UnknownResourceException u){
            return false;
        }
    }
    protected boolean isFile(String path) throws ServiceException {
    	try{
    	    return FilePathType.class.isAssignableFrom(fs.describe(path).getClass());
        } catch(UnknownResourceException u){
            return false;
        }
    }
}
