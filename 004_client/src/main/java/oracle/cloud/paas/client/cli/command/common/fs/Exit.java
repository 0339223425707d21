/*
 * Handles the exit command of the file system shell by setting the shared exit flag on the FSShell
 * it was built with.
 */
package oracle.cloud.paas.client.cli.command.common.fs;

import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;

public class Exit extends FSBaseCommandExecutor {
    public Exit(FSShell s) {
        super(s);
    }

    public void validate() throws CliException {
        super.validate();
    }

    public void execute0() throws Exception {        
        shell.exit = true;
    }
}
