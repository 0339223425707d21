package oracle.cloudlogic.javaservice.common.clibase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliExitCodeException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Base of a command-line program. The program's class extends this and, in its static block,
 * registers its commands and hands an instance to setMain. The JVM initializes that class
 * before it calls the inherited main, which runs the command named on the command line (or the
 * default command) on the registered instance and exits with the command's status.
 */
public abstract class MainBase {

    /**
     * The program registered by the subclass's static block. While it is null, main reports
     * NLS_CLI_NO_PROGRAM and exits with 1.
     */
    private static MainBase main;

    /**
     * The command run when the command line names none; may be null.
     */
    protected String defaultCommand;

    /**
     * The width of help text.
     */
    public int MAX_COLUMN_LENGTH = 80;

    private boolean testMode = false;

    public static void setMain(MainBase m) {
        main = m;
    }

    public static MainBase getMain() {
        return main;
    }

    /**
     * The registered commands by name, in the order they are listed.
     */
    public abstract OrderedMap<String, CommandLine> getAllCommands();

    /**
     * The usage text of the program; XML-escaped and wrapped when html is true.
     */
    public abstract String getUsage(boolean html);

    /**
     * The title of the HTML usage page.
     */
    public String getToolHtmlTitle() {
        return "Usage";
    }

    /**
     * Values, by argument name, for the arguments a command line leaves out; they come before
     * the arguments' own defaults. None here (null).
     */
    public Properties getDefaultProperties(CommandLine cmd) {
        return null;
    }

    /**
     * In test mode main returns instead of exiting the JVM.
     */
    public void setTEST_MODE(boolean testMode) {
        this.testMode = testMode;
    }

    /**
     * Every argument name of the registered commands, with the commands that have it.
     */
    public OrderedMap<String, List<CommandLine>> getOptionsMap() {
        // Options keep the order in which they are first seen. A command is added once for each of
        // its argument names, so no list holds a command twice.
        OrderedMap<String, List<CommandLine>> map = new OrderedMap<String, List<CommandLine>>();
        for (CommandLine cmd : getAllCommands().values()) {
            for (String option : cmd.getArgs().keySet()) {
                if (!map.containsKey(option)) {
                    map.put(option, new ArrayList<CommandLine>());
                }
                map.get(option).add(cmd);
            }
        }
        return map;
    }

    /**
     * Runs one command line and returns its exit status: 0 on success, the exit code of a
     * CliExitCodeException, else 1. The command is the first token, with or without a leading
     * "-", or any later token -name naming a command or an alias; without one the default
     * command runs. The rest are -argument value pairs and positional values. -help prints the
     * help of the command instead of running it; -debug turns on debug output and stack traces.
     * Failures are reported on the default logger.
     */
    public int doCommand(String[] args) {
        // The tokens are copied into a modifiable list because the command token is removed from
        // it. A null array is run like an empty command line.
        List<String> tokens = new ArrayList<String>(Arrays.asList(args == null ? new String[0] : args));
        try {
            String name = null;
            // Only the first token that names a command is taken and removed. Later matches stay
            // in the list as ordinary tokens.
            for (int i = 0; i < tokens.size() && name == null; i++) {
                String token = tokens.get(i);
                // A bare word counts as a command only in the first position; later bare words are
                // values. A "-x" token anywhere is taken as the command when x is a command name
                // or alias, so no argument name should equal one.
                String candidate = token.startsWith("-") ? token.substring(1) : (i == 0 ? token : null);
                if (candidate != null && findCommand(candidate) != null) {
                    name = candidate;
                    tokens.remove(i);
                }
            }
            if (name == null) {
                CommandLine dflt = defaultCommand == null ? null : findCommand(defaultCommand);
                // With no command named, -help prints the program usage and then the default
                // command's help, and succeeds without running anything.
                if (tokens.contains("-help")) {
                    Logger.getDEFAULT().printlnInfo(getUsage(false));
                    if (dflt != null) {
                        dflt.simpleClone().emitHelp(this, false, null);
                    }
                    return 0;
                }
                // A leading word is taken as a misspelt command unless the default command
                // accepts positional values.
                if (dflt == null || (!tokens.isEmpty() && !tokens.get(0).startsWith("-") &&
                                     dflt.getExtraArgs() == null && dflt.extraArgsType == null)) {
                    throw new CliException(tokens.isEmpty() ? NLSUtil.localizeMessage("NLS_CLI_NO_COMMAND") :
                                           NLSUtil.localizeMessage("NLS_CLI_UNKNOWN_COMMAND", tokens.get(0)));
                }
                name = defaultCommand;
            }
            // Parsing and running use the result of simpleClone, not the registered command.
            CommandLine cmd = findCommand(name).simpleClone();
            // A true result means help was asked for, so the command is not performed.
            if (cmd.parse(tokens)) {
                cmd.emitHelp(this, false, null);
                return 0;
            }
            // Debug and trace output are turned on only after a successful parse, so they cover
            // perform alone.
            if (cmd.toEnableDebug()) {
                Logger.getDEFAULT().addAllowed(Logger.LOG_MESSAGE_TYPES.DEBUG);
                Logger.getDEFAULT().addAllowed(Logger.LOG_MESSAGE_TYPES.TRACE);
            }
            cmd.perform(this, false);
            return 0;
        } catch (CliExitCodeException e) {
            if (e.getMessage() != null) {
                CloudUtil.handleFinalException(e, true);
            }
            return e.getExitCode();
        } catch (CliException e) {
            CloudUtil.handleFinalException(e, true);
            // The help tip follows only usage failures, not unexpected exceptions.
            Logger.getDEFAULT().printlnTipI18n("NLS_CLI_TIP_HELP");
            return 1;
        } catch (Exception e) {
            CloudUtil.handleFinalException(e, true);
            return 1;
        } finally {
            // Runs on every path, the help returns included.
            Logger.getDEFAULT().flush();
        }
    }

    private CommandLine findCommand(String name) {
        OrderedMap<String, CommandLine> all = getAllCommands();
        if (all.containsKey(name)) {
            return all.get(name);
        }
        for (CommandLine cmd : all.values()) {
            if (cmd.aliases.contains(name)) {
                return cmd;
            }
        }
        return null;
    }

    /**
     * The entry point of the programs: runs the arguments on the program registered with setMain
     * and exits with the status, unless in test mode.
     */
    public static void main(String[] args) {
        MainBase program = getMain();
        int status;
        if (program == null) {
            Logger.getDEFAULT().printlnErrorI18n("NLS_CLI_NO_PROGRAM");
            status = 1;
        } else {
            status = program.doCommand(args);
            // In test mode the JVM keeps running so the caller can go on. A missing program always
            // exits.
            if (program.testMode) {
                return;
            }
        }
        System.exit(status);
    }
}
