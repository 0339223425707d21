package oracle.cloud.paas.client.cli.command.common.fs;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Downloads a file, or a directory as a zip file, to the local disk. The local target defaults to
 * the local working directory; a target that is a directory receives the file under its own name
 * ("name.zip" for a directory). An existing local file is replaced only with -force.
 */
public class Download extends FSBaseCommandExecutor {

    public Download(FSShell s) {
        super(s);
    }

    private String source = null;
    private String target = null;
    private boolean force = false;

    public void validate() throws CliException {
        super.validate();
        List<String> paths = FSMain.getPaths(command, 1, 2);
        source = paths.get(0);
        // The default target is the local working directory, not the service instance's.
        target = paths.size() > 1 ? paths.get(1) : shell.getLocalfs().pwd();
        force = command.getValueAsBoolean("force");
    }

    public void execute0() throws Exception {
        boolean dir = isDir(source);
        String name = new File(fs.describe(source).getPath()).getName();
        InputStream in = dir ? fs.readAsZip(source) : fs.read(source);
        if (dir) {
            // The root directory has an empty name, so it downloads as "root.zip"; "/dir1" becomes
            // "dir1.zip".
            name = (name.equals("") ? "root" : name) + ".zip";
        }
        // A local directory target receives the file under its own name: target /tmp and name
        // dir1.zip give /tmp/dir1.zip.
        String local = isLocalDir(target) ? new File(target, name).getPath() : target;
        shell.getLocalfs().write(local, in, force);
        Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_DOWNLOADED", shell.getLocalfs().describe(local).getPath());
    }
}
