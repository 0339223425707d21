package oracle.cloud.paas.client.cli.command.common.fs;

import java.util.List;

import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Copies a file, or a directory with -recursive. A target that is an existing directory receives
 * the copy under the source's name.
 */
public class Copy extends FSLocalRunnableCommand {

    public Copy(FSShell s) {
        super(s);
    }

    private List<String> paths = null;
    private boolean recursive = false;

    public void validate() throws CliException {
        super.validate();
        // Exactly two paths are used: source, then target. Any further ones are dropped with a
        // warning.
        paths = FSMain.getPaths(command, 2, 2);
        recursive = command.getValueAsBoolean("recursive");
    }

    public void execute0() throws Exception {
        // Without -recursive a directory source is refused, and an existing target file is never
        // overwritten.
        fs.copy(paths.get(0), paths.get(1), recursive);
        Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_CREATE_OK");
    }
}
