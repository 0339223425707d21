package oracle.cloud.paas.client.cli.command.common.fs;

import java.util.List;

import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Moves or renames a file or a directory. A target that is an existing directory receives the
 * source under its own name; an existing file is replaced only with -force.
 */
public class Rename extends FSLocalRunnableCommand {

    public Rename(FSShell s) {
        super(s);
    }

    private List<String> paths = null;
    private boolean force = false;

    public void validate() throws CliException {
        super.validate();
        // Exactly two paths are used: source, then target. Any further ones are dropped with a
        // warning.
        paths = FSMain.getPaths(command, 2, 2);
        force = command.getValueAsBoolean("force");
    }

    public void execute0() throws Exception {
        // An existing target file is replaced only with force. An existing directory target
        // receives the source under its own name.
        fs.rename(paths.get(0), paths.get(1), force);
        Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_UPDATE_OK");
    }
}
