/*
 * Shell command that deletes one path. validate takes the first path argument and the -recursive
 * flag, and execute0 passes both to the command's file system and then prints a success message.
 */
package oracle.cloud.paas.client.cli.command.common.fs;

import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Deletes a file or a directory; a directory that is not empty only with -recursive.
 */
public class Delete extends FSLocalRunnableCommand {

    public Delete(FSShell s) {
        super(s);
    }

    private String path = null;
    private boolean recursive = false;

    public void validate() throws CliException {
        super.validate();
        // getPaths throws when no path is given and drops any extra paths with a warning, so
        // get(0) always exists here.
        path = FSMain.getPaths(command, 1, 1).get(0);
        recursive = command.getValueAsBoolean("recursive");
    }

    public void execute0() throws Exception {
        fs.delete(path, recursive);
        Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_DELETE_OK");
    }
}
