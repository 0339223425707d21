/*
 * Runs an interactive WLST session. validate reads the autoexitonfailure and command options, and
 * invoke obtains the WLSTAccessShellService and a WLSTMain bound to this shell. shellWith then
 * loops: it splits the current line on ";", records and runs each command through
 * WLSTMain.doCommand, then reads the next line from stdin. Commands such as Exit and History work
 * directly on the package-visible fields exit, retainonexit, commands and main, so those fields
 * must keep their meaning.
 */
package oracle.cloud.paas.client.cli.command.common.wlst;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.cloud.paas.client.cli.command.common.CommonBaseExecutor;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceManagerService;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.wlst.WLSTAccessShellService;
import oracle.cloudlogic.javaservice.common.clibase.MainBase;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliExitCodeException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.StringUtils;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.CommandType;

/**
 * Interactive WLST shell. It runs the --command string first, then reads further lines from stdin
 * until exit or the end of stdin.
 */
public class WLSTShell extends CommonBaseExecutor {

    protected String commandstr = null;
    protected WLSTAccessShellService wlst = null;
    /**
     * When true, a failing command stops the shell; validate keeps it only when a --command string
     * is given.
     */
    protected boolean exitonfailure = false;

    public ServiceManager getServiceManager() {
        return serviceManager;
    }
    
    /**
     * Set in invoke, so getServiceManager returns null before invoke has run.
     */
    ServiceManager serviceManager = null;
    /**
     * Set by Exit or by the loop itself, and read after every line in shellWith.
     */
    boolean exit = false;
    boolean retainonexit = false;
    public Properties getRuntimeProperties() {
        return MainBase.getMain().getDefaultProperties(command);
    }

    public WLSTAccessShellService getWLST() {
        return wlst;
    }

    /**
     * Recorded lines in the order first seen; History ids are positions in this list counted from
     * 1. A line already present is not added again.
     */
    List<String> commands = new ArrayList<String>();

    public WLSTMain getMain() {
        return main;
    }

    WLSTMain main = null;

    public void validate() throws CliException {
        super.validate();
        try {
            exitonfailure = command.getValueAsBoolean("autoexitonfailure");
            commandstr = command.getArgValue("command");
            // autoexitonfailure without a --command string is dropped with a warning, so failures
            // in a purely interactive session do not end it.
            if(commandstr == null && exitonfailure) {
                Logger.getDEFAULT().printlnWarningI18n("NLS_IGNORING_ARG", "autoexitonfailure");
                exitonfailure = false;
            }
        } catch(Exception e) {
            // Any failure while reading the options is wrapped in a CliException with a localized
            // validation message.
            throw new CliException(NLSUtil.localizeMessage("NLS_ERR_VALIDATION_FAILED"),e);
        }
    }

    public void invoke(ServiceManager client) throws Exception {
        serviceManager = client;
        ResourceManagerService res = client.getService(ResourceManagerService.class);
        wlst = res.getResourceService(WLSTAccessShellService.class);
        // main must exist before shellWith runs, since every command is passed to it.
        main = WLSTMain.createWith(this);
        main.MAX_COLUMN_LENGTH=120;
        shellWith(commandstr);
    }

    public Class<? extends Service> getServiceClass() {
        return WLSTAccessShellService.class;
    }

    public void shellWith(String line) throws Exception {
        // Without a --command string the first pass uses an empty line, which does not count as
        // user input, so no empty WLST command is sent for it.
        if(line == null) {
            Logger.getDEFAULT().printlnInfoI18n("NLS_CONFIG_SHELL_INITIALIZE");
            line = "";
        }
        // A true result is followed by goOnlineWLST. Otherwise the NLS_SESSION_EXISTS notice is
        // printed and the loop continues with the session as it is.
        if(wlst.initWLSTSession(System.out)) {
            wlst.goOnlineWLST();
        } else {
            Logger.getDEFAULT().printlnInfoI18n("NLS_SESSION_EXISTS");
        }

        int lastStatus =0;
        BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
        // false only on the first pass, which runs the --command string instead of a line from
        // stdin.
        boolean usercommand=false;
        while(true) {
            try {
                List<String> cmds = StringUtils.parseWithQuote(line,";");
                // An empty typed line sends an empty CommandType to the WLST service, as a failed
                // command does.
                if(cmds.isEmpty() && usercommand) {
                    wlst.executeWLSTCommand(new CommandType());
                }
                for(String l:cmds) {
                    // A command starting with "!" is appended to the last recorded one, so after
                    // "ls" the input "! -l" runs "ls -l".
                    if(l.startsWith("!") && !commands.isEmpty()) {
                        l = commands.get(commands.size() - 1) + l.substring(1, l.length());
                    }
                    // Recording happens before running, so failed commands still appear in
                    // history, and a new history line is the last entry when History runs.
                    if(!commands.contains(l)) commands.add(l);
                    Logger.getDEFAULT().printlnDebug("Executing:" + l);
                    // Each command is split on spaces with quotes respected, giving the argument
                    // array for WLSTMain.
                    lastStatus = main.doCommand(StringUtils.parseWithQuote(l, " ").toArray(new String[]{}));
                    if(lastStatus != 0) {
                        wlst.executeWLSTCommand(new CommandType());
                    }
                    // On failure with exitonfailure set, the rest of the commands on the same line
                    // are skipped.
                    if(lastStatus != 0 && exitonfailure) {
                        exit = true;
                        break;
                    }
                }
            } catch(UnknownResourceException un) {
                //got some resource not found error...
                //easy to ignore the same and continue...
                Logger.getDEFAULT().printlnError(un.getMessage());
                // This branch leaves lastStatus and exit unchanged, so the loop goes on to the
                // next line.
                Logger.getDEFAULT().printlnInfoI18n("NLS_EXIT_SESSION");
                Logger.getDEFAULT().printlnThrowable(un);
            } catch(Exception e) {
                Logger.getDEFAULT().printlnError(e.getMessage());
                Logger.getDEFAULT().printlnThrowable(e);
                // Any other exception counts as status 4, which becomes the exit code if the shell
                // then stops.
                lastStatus=4;
                if(exitonfailure) {
                    exit = true;
                }
            }

            if(exit) {
                // With retain set through Exit the WLST session is left open; otherwise it is
                // taken offline and ended.
                if(!retainonexit) {
                    wlst.goOffLineWLST();
                    wlst.endWLSTSession();
                }
                if(lastStatus != 0) {
                    // A nonzero last status turns the exit into a CliExitCodeException carrying
                    // that status, for example 4 after an exception.
                    throw new CliExitCodeException(lastStatus,"Last command has failed before the shell exited.",null);
                }
                return;
            }
            // Pending log output is flushed before the loop blocks on stdin.
            Logger.getDEFAULT().flush();
            line = br.readLine();
            // The end of stdin ends the shell as exit does.
            if(line == null) { 
                exit = true;
                line="";
            }
            line = line.trim();
            // Every later pass runs a line read from stdin, so an empty line now sends an empty
            // WLST command.
            usercommand=true;
        }
    }
}
