/*
 * Runs an interactive shell over a file-access service. invoke looks up the remote service,
 * creates the local one and an FSMain dispatcher, then passes the -command string to shellWith.
 * shellWith splits each line on ";", splits each piece on spaces and gives the words to
 * FSMain.doCommand, whose status decides whether the loop goes on. The services, grid settings and
 * package-visible exit flag are shared with the commands through this object, so invoke must run
 * before any command. When the loop stops with a non-zero last status, a CliExitCodeException
 * carries that status out.
 */
package oracle.cloud.paas.client.cli.command.common.fs;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import oracle.cloud.paas.client.cli.command.common.ListingCommonBaseExecutor;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.service.ResourceManagerService;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.fileaccess.FileAccessShellService;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliExitCodeException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.StringUtils;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Interactive file-system shell over the service instance's files. It runs the -command string
 * first, then reads further lines from stdin until exit or the end of stdin. Commands on one line
 * are separated by ";"; with -validatespecialchars (the default) a command holding one of
 * not_allowed_chars is refused.
 */
public class FSShell extends ListingCommonBaseExecutor {

    /**
     * The characters the service does not accept in paths.
     */
    public static final char[] not_allowed_chars = FileAccessShellService.not_allowed_chars;

    /**
     * The -command value; null means the shell starts with a banner and waits for input.
     */
    protected String commandstr = null;
    protected boolean exitonfailure = false;
    protected boolean validatespecialchars = true;
    /**
     * Both services stay null until invoke sets them; commands reach them through the getters
     * below.
     */
    protected FileAccessShellService fs = null;
    protected FileAccessShellService localfs = null;
    /**
     * Once set, the loop ends after the current line's commands finish, unless a failure under
     * exitonfailure has already broken out of that line.
     */
    boolean exit = false;
    /**
     * Dispatcher built in invoke from this shell; every parsed command goes through its doCommand.
     */
    FSMain main = null;

    public FileAccessShellService getFs() {
        return fs;
    }

    public FileAccessShellService getLocalfs() {
        return localfs;
    }

    /**
     * These expose the inherited listing options to commands such as ListFiles, which choose
     * between plain and grid output with them.
     */
    public boolean isGrid() {
        return grid;
    }

    public int getGridWidth() {
        return gridWidth;
    }

    @Override
    public void validate() throws CliException {
        super.validate();
        try {
            // All three flags are read before the check below, because autoexitonfailure only
            // applies when a -command script is given.
            exitonfailure = command.getValueAsBoolean("autoexitonfailure");
            commandstr = command.getArgValue("command");
            validatespecialchars = command.getValueAsBoolean("validatespecialchars");
            if (commandstr == null && exitonfailure) {
                Logger.getDEFAULT().printlnWarningI18n("NLS_IGNORING_ARG", "autoexitonfailure");
                exitonfailure = false;
            }
        } catch (Exception e) {
            throw new CliException(NLSUtil.localizeMessage("NLS_ERR_VALIDATION_FAILED"), e);
        }
    }

    @Override
    public void invoke(ServiceManager client) throws Exception {
        // fs and localfs are set before FSMain is created and before the first command runs, since
        // commands read them through this shell.
        ResourceManagerService res = client.getService(ResourceManagerService.class);
        fs = res.getResourceService(FileAccessShellService.class);
        localfs = new LocalFileAccessShellService();
        main = FSMain.createWith(this);
        shellWith(commandstr);
    }

    @Override
    public Class<? extends Service> getServiceClass() {
        return FileAccessShellService.class;
    }

    /**
     * Returns true at the first character of not_allowed_chars found anywhere in the line; an
     * empty line has none.
     */
    private boolean hasSpecialChar(String line) {
        for (char c : not_allowed_chars) {
            if (line.indexOf(c) >= 0) {
                return true;
            }
        }
        return false;
    }

    public void shellWith(String line) throws Exception {
        // Without -command the banner is printed and the first pass runs an empty line, so the
        // shell goes on to the prompt.
        if (line == null) {
            Logger.getDEFAULT().printlnInfoI18n("NLS_FSSHELL_FILE_SYSTEM");
            line = "";
        }
        // Final status: 0 for success, 1 for a command refused for special characters, 4 for an
        // exception, else what doCommand returned; it becomes the exit code when non-zero.
        int lastStatus = 0;
        BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
        while (true) {
            try {
                // Quote-aware split, so a ";" inside quotes stays part of one command.
                List<String> cmds = StringUtils.parseWithQuote(line, ";");
                for (String l : cmds) {
                    Logger.getDEFAULT().printlnDebug("Executing:" + l);
                    // The check covers the whole command, its name as well as its paths.
                    if (validatespecialchars && hasSpecialChar(l)) {
                        Logger.getDEFAULT().printlnError("Special characters such as " + new String(not_allowed_chars)
                                                         + " are not allowed: " + l);
                        Logger.getDEFAULT().printlnTipI18n("NLS_FSSHELL_SPECIAL_CHAR", "validatespecialchars");
                        lastStatus = 1;
                    } else {
                        // Each command is split on spaces, again keeping quoted parts whole, into
                        // an argument array for the dispatcher.
                        lastStatus = main.doCommand(StringUtils.parseWithQuote(l, " ").toArray(new String[] {}));
                    }
                    // Example: with -command "cd /x; ls" and autoexitonfailure, a non-zero status
                    // from cd skips ls and ends the shell with that status.
                    if (lastStatus != 0 && exitonfailure) {
                        exit = true;
                        break;
                    }
                }
            } catch (Exception e) {
                Logger.getDEFAULT().printlnError(e.getMessage());
                Logger.getDEFAULT().printlnThrowable(e);
                lastStatus = 4;
                if (exitonfailure) {
                    exit = true;
                }
            }
            // A non-zero last status makes the CLI exit with that code; a zero status returns
            // normally.
            if (exit) {
                if (lastStatus != 0) {
                    throw new CliExitCodeException(lastStatus, "Last command has failed before the shell exited.", null);
                }
                return;
            }
            // The prompt has no line end, so it is committed to be shown before reading.
            Logger.getDEFAULT().print(fs.pwd() + "> ");
            Logger.getDEFAULT().commit();
            line = br.readLine();
            // The end of stdin ends the shell as exit does.
            if (line == null) {
                exit = true;
                line = "";
            }
            line = line.trim();
        }
    }
}
