package oracle.cloudlogic.javaservice.common.antbase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.CommandLineArg;
import oracle.cloudlogic.javaservice.common.clibase.MainBase;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

import org.apache.tools.ant.AntClassLoader;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.Path;
import org.apache.tools.ant.types.Resource;
import org.apache.tools.ant.types.ResourceCollection;
import org.apache.tools.ant.types.resources.FileProvider;

/**
 * Base of the Ant tasks that run a command of a command-line program. The task works on its own
 * clone of the command: each attribute setter hands its value to checkAndPutvalue, which puts it
 * into the command's argument of the same name; a nested classpath is added to the command's
 * "classpath" argument and nested file lists become its extra arguments. execute then runs the
 * command through performCli with the task's class loader as the thread context loader.
 */
public abstract class AntBaseTask extends Task {

    /**
     * Set once in the constructor to a private clone of the command line; the setters and
     * performCli work on this instance.
     */
    protected CommandLine cmd = null;

    /**
     * The loader made by createAndSetClassLoader for one execute; the thread context loader
     * while the command runs.
     */
    protected AntClassLoader classLoader = null;

    /**
     * Null until a classpath element is nested; each one is appended.
     */
    private Path classpath = null;

    private final List<ResourceCollection> fileLists = new ArrayList<ResourceCollection>();

    /**
     * Clones the command of getCommandLine, so values set through the setters never reach the
     * program's registered command or another task.
     */
    public AntBaseTask() {
        // This runs in the superclass constructor, before the subclass's fields are set, so
        // getCommandLine must not depend on them.
        CommandLine template = getCommandLine();
        if (template == null) {
            throw new BuildException("Command not found. It could be caused if an old SDK is used.");
        }
        cmd = template.simpleClone();
    }

    /**
     * The registered command this task runs.
     */
    public abstract CommandLine getCommandLine();

    /**
     * Runs the command, with the values set on cmd.
     */
    public abstract void performCli() throws Exception;

    /**
     * Whether a nested classpath element is accepted.
     */
    protected abstract boolean supportsNestedClassPath();

    /**
     * Whether nested file lists (fileset, filelist, ...) are accepted.
     */
    protected abstract boolean supportsNestedFileList();

    /**
     * Makes classLoader, with this class's loader as parent and the nested classpath as its path,
     * and sets it as the thread context loader.
     */
    public void createAndSetClassLoader() {
        // With no nested classpath, classpath is null and the loader gets no path of its own.
        classLoader = getProject().createClassLoader(this.getClass().getClassLoader(), classpath);
        classLoader.setThreadContextLoader();
    }

    /**
     * The nested classpath element: its entries are appended to the command's "classpath"
     * argument.
     */
    public void addConfiguredClasspath(Path path) {
        if (!supportsNestedClassPath()) {
            throw new BuildException("Nested classpath is not supported by " + getTaskName(), getLocation());
        }
        // A task whose supportsNestedClassPath is true needs a command with a "classpath"
        // argument; otherwise arg is null here.
        CommandLineArg arg = cmd.getArgs().get("classpath");
        String value = arg.getOptionValue();
        // The nested path is appended, not put in place of the value: a value a:b plus a nested c
        // gives a:b:c, with the platform's separator.
        arg.setOptionValue(value == null || value.length() == 0 ? path.toString() : value + File.pathSeparator + path);
        if (classpath == null) {
            classpath = new Path(getProject());
        }
        classpath.append(path);
    }

    /**
     * A nested file list: the paths of its files become extra arguments of the command.
     */
    public void add(ResourceCollection files) {
        if (!supportsNestedFileList()) {
            throw new BuildException("Nested file lists are not supported by " + getTaskName(), getLocation());
        }
        fileLists.add(files);
    }

    /**
     * Puts value into the command argument named after the calling setter: setgridwidth gives
     * "gridwidth". The value is ignored when the command has no such argument.
     */
    protected void checkAndPutvalue(String value) {
        // Index 1 is the setter that called this method.
        String methodName = new Throwable().getStackTrace()[1].getMethodName();
        if (!methodName.startsWith("set")) {
            throw new BuildException("This method should be called from a setter: Called method name is " + methodName);
        }
        // The English locale keeps the lower-casing independent of the default locale, so
        // setGridWidth gives gridwidth everywhere.
        String attrib = methodName.substring(3).toLowerCase(Locale.ENGLISH);
        if (attrib.length() == 0) {
            throw new BuildException("Invalid attrib Name");
        }
        CommandLineArg arg = cmd.getArgs().get(attrib);
        // A value for an argument the command lacks is dropped without an error.
        if (arg != null) {
            arg.setOptionValue(value);
        }
    }

    /**
     * Prints the command's help when help is set, else runs performCli. A failure is printed with
     * its causes and fails the build.
     */
    @Override
    public void execute() throws BuildException {
        try {
            createAndSetClassLoader();
            try {
                for (ResourceCollection files : fileLists) {
                    for (Resource r : files) {
                        FileProvider file = r.as(FileProvider.class);
                        // A resource that is not a file is passed on in its string form.
                        cmd.getExtraArgs().add(file != null ? file.getFile().getAbsolutePath() : r.toString());
                    }
                }
                // Help is printed after the file lists have been added, and the command itself is
                // then skipped.
                if (cmd.toPrintHelp()) {
                    cmd.emitHelp(MainBase.getMain(), false, null);
                    return;
                }
                performCli();
            } finally {
                // The context loader is reset and the loader cleaned up even when the command
                // fails. It is still null if createAndSetClassLoader threw before assigning it.
                if (classLoader != null) {
                    classLoader.resetThreadContextLoader();
                    classLoader.cleanup();
                    classLoader = null;
                }
                Logger.getDEFAULT().flush();
            }
        } catch (BuildException e) {
            // A BuildException passes through unchanged; any other failure is reported first, then
            // wrapped with the task's location.
            throw e;
        } catch (Exception e) {
            if (cmd.toEnableDebug()) {
                // With debug on, TRACE messages are allowed before the failure is reported.
                Logger.getDEFAULT().addAllowed(Logger.LOG_MESSAGE_TYPES.TRACE);
            }
            CloudUtil.handleFinalException(e, true);
            // Flushed again because the report is written after the flush in the finally block.
            Logger.getDEFAULT().flush();
            throw new BuildException(e.getMessage(), e, getLocation());
        }
    }
}
