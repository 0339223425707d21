/*
 * Creates one directory through fs with the single path from getPaths(command, 1, 1); the success
 * message is printed only when mkdir returns without throwing.
 */
package oracle.cloud.paas.client.cli.command.common.fs;

import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Creates a directory.
 */
public class MakeDir extends FSLocalRunnableCommand {

    public MakeDir(FSShell s) {
        super(s);
    }

    private String dir = null;

    public void validate() throws CliException {
        super.validate();
        dir = FSMain.getPaths(command, 1, 1).get(0);
    }

    public void execute0() throws Exception {
        fs.mkdir(dir);
        Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_CREATE_OK");
    }
}
