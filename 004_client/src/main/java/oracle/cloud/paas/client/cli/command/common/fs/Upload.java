package oracle.cloud.paas.client.cli.command.common.fs;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Uploads a local file. The target defaults to the working directory; a target that is a directory
 * receives the file under its own name. An existing file is replaced only with -force.
 */
public class Upload extends FSBaseCommandExecutor {

    public Upload(FSShell s) {
        super(s);
    }

    private String source = null;
    private String target = null;
    private boolean force = false;

    public void validate() throws CliException {
        super.validate();
        List<String> paths = FSMain.getPaths(command, 1, 2);
        source = paths.get(0);
        target = paths.size() > 1 ? paths.get(1) : null;
        force = command.getValueAsBoolean("force");
    }

    public void execute0() throws Exception {
        String name = new File(source).getName();
        // With source "/tmp/a.txt": no target gives "a.txt" in the working directory; a directory
        // target "docs" or "docs/" gives "docs/a.txt"; any other target is taken as the remote
        // file name itself.
        String remote = target == null ? name : isDir(target) ? (target.endsWith("/") ? target : target + "/") + name : target;
        InputStream in = shell.getLocalfs().read(source);
        try {
            fs.write(remote, in, force);
        } finally {
            // Closed even when the write fails, so a refused overwrite without -force leaves no
            // open local stream.
            in.close();
        }
        Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_CREATE_OK");
    }
}
