/*
 * Lists a path through fs. validate takes an optional path from the arguments, and execute0 either
 * prints bare names or builds a three-column Grid. Whether an entry is a FolderPathType or a
 * FilePathType decides the trailing "/" and which columns get filled.
 */
package oracle.cloud.paas.client.cli.command.common.fs;

import java.io.File;
import java.util.List;

import oracle.cloud.paas.client.cli.bean.BeanUtils;
import oracle.cloudlogic.javaservice.common.clibase.display.Grid;
import oracle.cloudlogic.javaservice.common.clibase.display.Row;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.FilePathType;
import oracle.cloudlogic.javaservice.types.FolderPathType;
import oracle.cloudlogic.javaservice.types.PathType;

/**
 * Lists a directory, by default the working directory, or describes a file: one name a line,
 * directories ending with "/", or a grid with size and date when the shell was started with
 * -grid.
 */
public class ListFiles extends FSLocalRunnableCommand {

    public ListFiles(FSShell s) {
        super(s);
    }

    /**
     * Null means the working directory of fs.
     */
    private String path = null;

    public void validate() throws CliException {
        super.validate();
        List<String> paths = FSMain.getPaths(command, 0, 1);
        // An empty path list leaves path null.
        path = paths.isEmpty() ? null : paths.get(0);
    }

    public void execute0() throws Exception {
        List<? extends PathType> list = path == null ? fs.list() : fs.list(path);
        if (!shell.isGrid()) {
            for (PathType p : list) {
                // isAssignableFrom also treats subclasses of FolderPathType as directories.
                boolean dir = FolderPathType.class.isAssignableFrom(p.getClass());
                Logger.getDEFAULT().println(new File(p.getPath()).getName() + (dir ? "/" : ""));
            }
            return;
        }
        Grid g = new Grid();
        g.addColumn("Name");
        g.addColumn("Size");
        g.addColumn("Modified On");
        for (PathType p : list) {
            Row r = g.createNewRow();
            // Entries that are not FilePathType only fill the name column, with a trailing "/";
            // size and date stay empty.
            if (FilePathType.class.isAssignableFrom(p.getClass())) {
                FilePathType f = (FilePathType) p;
                r.setObjectAt(f.getName(), 0);
                r.setObjectAt(f.getSize(), 1);
                r.setObjectAt(f.getModifiedOn(), 2);
            } else {
                r.setObjectAt(new File(p.getPath()).getName() + "/", 0);
            }
        }
        // The heading is the given path, or the working directory when none was given.
        BeanUtils.printGridRecursive(g, path == null ? fs.pwd() : path, shell.getGridWidth(), true);
    }
}
