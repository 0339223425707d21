/*
 * Prints the working directory of fs as pwd() returns it.
 */
package oracle.cloud.paas.client.cli.command.common.fs;

import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Prints the working directory.
 */
public class Pwd extends FSLocalRunnableCommand {

    public Pwd(FSShell s) {
        super(s);
    }

    public void execute0() throws Exception {
        Logger.getDEFAULT().println(fs.pwd());
    }
}
