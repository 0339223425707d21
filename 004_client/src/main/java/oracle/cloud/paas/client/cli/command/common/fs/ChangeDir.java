package oracle.cloud.paas.client.cli.command.common.fs;

import java.util.List;

import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;

/**
 * Changes the working directory; without a directory it goes back to the previous one.
 */
public class ChangeDir extends FSLocalRunnableCommand {

    public ChangeDir(FSShell s) {
        super(s);
    }

    private String dir = null;

    public void validate() throws CliException {
        super.validate();
        List<String> paths = FSMain.getPaths(command, 0, 1);
        // With no path, dir stays null and execute0 goes back to the previous directory.
        dir = paths.isEmpty() ? null : paths.get(0);
    }

    public void execute0() throws Exception {
        if (dir == null) {
            fs.cd();
        } else {
            fs.cd(dir);
        }
    }
}
