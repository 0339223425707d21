/*
 * Defines the fs-shell commands and their arguments and keeps them in one static table keyed by
 * command name. createWith builds each CommandLine, wires it to an FSExecutorProvider that creates
 * the matching command class for the given shell, and registers it through add, which also
 * attaches help and debug arguments. getPaths is the shared helper the commands use to read their
 * path arguments. getUsage renders the shell's help text, either plain or for HTML.
 */
package oracle.cloud.paas.client.cli.command.common.fs;

import java.util.List;

import oracle.cloud.paas.client.ClientConstants;
import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.CommandLineArg;
import oracle.cloudlogic.javaservice.common.clibase.MainBase;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * The command table of the fs-shell. Paths are given after the command name; -local makes a
 * command work on the local disk instead of the service instance's files.
 */
public class FSMain extends MainBase implements ClientConstants {

    /**
     * Static and shared by every FSMain instance, keyed by command name.
     */
    public final static OrderedMap<String, CommandLine> allCommands = new OrderedMap<String, CommandLine>();

    /**
     * Returns the shared static table, so every instance sees the commands registered by any
     * createWith call.
     */
    @Override
    public OrderedMap<String, CommandLine> getAllCommands() {
        return allCommands;
    }

    public static void addCommandLine(CommandLine command) {
        // Entries are keyed by getCommandName, so a command's name must be set before it is added.
        allCommands.put(command.getCommandName(), command);
    }

    /**
     * Builds the shell's command table. The shell may be null when the table is only documented.
     */
    public static FSMain createWith(FSShell shell) throws Exception {
        // The -local and -recursive argument objects are each created once and shared by every
        // command that adds them.
        CommandLineArg local = new CommandLineArg("local", false, new CommandLineArg.BooleanOptionType(),
                                                  "The flag(true/false) to indicate if the command works on the local file system instead of the service instance's.");
        // Defaults to false, so commands work on the service instance's files unless -local or its
        // shortcut -l is given.
        local.setOptionDefaltValue("false");
        local.setShortCut("l");

        CommandLineArg recursive = new CommandLineArg("recursive", false, new CommandLineArg.BooleanOptionType(),
                                                      NLSUtil.localizeMessage("NLS_PARAM_RECURSIVE"));
        recursive.setOptionDefaltValue("false");
        recursive.setShortCut("r");

        // Extra-argument types: one path for single-path commands, and many space-separated values
        // for cp, mv, get and put.
        CommandLineArg.StringOptionType onePath = new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one, null, null);
        CommandLineArg.StringOptionType twoPaths = new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.many, " ", null);

        FSMain main = new FSMain();
        main.setTEST_MODE(true);

        // Each command follows the same steps: name, optional extra-argument type, description, a
        // provider bound to the shell and the executor class, its flags, then add.
        CommandLine command = new CommandLine();
        command.setCommandName("pwd");
        command.setDescription("Prints the working directory.\nE.g) pwd");
        command.setCliProvider(new FSExecutorProvider<Pwd>(shell, Pwd.class));
        command.addArg(local);
        add(command);

        command = new CommandLine();
        command.setCommandName("cd");
        command.setExtraArgsType(onePath);
        command.setDescription("Changes the working directory; without a directory, back to the previous one.\nE.g) cd /dir1;cd");
        command.setCliProvider(new FSExecutorProvider<ChangeDir>(shell, ChangeDir.class));
        command.addArg(local);
        add(command);

        command = new CommandLine();
        command.setCommandName("ls");
        command.setExtraArgsType(onePath);
        command.setDescription("Lists a directory, by default the working directory, or describes a file.\nE.g) ls /dir1");
        command.setCliProvider(new FSExecutorProvider<ListFiles>(shell, ListFiles.class));
        command.addArg(local);
        add(command);

        command = new CommandLine();
        command.setCommandName("mkdir");
        command.setExtraArgsType(onePath);
        command.setDescription("Creates a directory.\nE.g) mkdir dir1");
        command.setCliProvider(new FSExecutorProvider<MakeDir>(shell, MakeDir.class));
        command.addArg(local);
        add(command);

        command = new CommandLine();
        command.setCommandName("rm");
        command.setExtraArgsType(onePath);
        command.setDescription("Deletes a file or a directory; a directory that is not empty only with -recursive.\nE.g) rm dir1 -recursive");
        command.setCliProvider(new FSExecutorProvider<Delete>(shell, Delete.class));
        command.addArg(local);
        command.addArg(recursive);
        add(command);

        command = new CommandLine();
        command.setCommandName("cp");
        command.setExtraArgsType(twoPaths);
        command.setDescription("Copies a file, or a directory with -recursive.\nE.g) cp file1 dir1/file2");
        command.setCliProvider(new FSExecutorProvider<Copy>(shell, Copy.class));
        command.addArg(local);
        command.addArg(recursive);
        add(command);

        command = new CommandLine();
        command.setCommandName("mv");
        command.setExtraArgsType(twoPaths);
        command.setDescription("Moves or renames a file or a directory, replacing an existing target only with -force.\nE.g) mv file1 dir1");
        command.setCliProvider(new FSExecutorProvider<Rename>(shell, Rename.class));
        command.addArg(local);
        // mv takes the shared -force argument from Main instead of -recursive.
        command.addArg(Main.ARG_FORCE);
        add(command);

        // get and put add no -local flag; they move data between the local disk and the service
        // instance.
        command = new CommandLine();
        command.setCommandName("get");
        command.setExtraArgsType(twoPaths);
        command.setDescription("Downloads a file, or a directory as a zip file, to the local disk (by default the local working directory), replacing an existing local file only with -force.\nE.g) get dir1/file1 /tmp");
        command.setCliProvider(new FSExecutorProvider<Download>(shell, Download.class));
        command.addArg(Main.ARG_FORCE);
        add(command);

        command = new CommandLine();
        command.setCommandName("put");
        command.setExtraArgsType(twoPaths);
        command.setDescription("Uploads a local file (by default into the working directory), replacing an existing file only with -force.\nE.g) put /tmp/file1 dir1");
        command.setCliProvider(new FSExecutorProvider<Upload>(shell, Upload.class));
        command.addArg(Main.ARG_FORCE);
        add(command);

        // exit takes no paths and no flags beyond those that add attaches.
        command = new CommandLine();
        command.setCommandName("exit");
        command.setDescription("Exits from this shell.");
        command.setCliProvider(new FSExecutorProvider<Exit>(shell, Exit.class));
        add(command);

        return main;
    }

    /**
     * Help and debug arguments are attached and shortcuts updated before registration, so every
     * command in the table carries them.
     */
    private static void add(CommandLine command) {
        command.addHelp();
        command.addDebugArgs();
        command.updateShortCut();
        addCommandLine(command);
    }

    /**
     * The paths given after the command name: at least min of them, and only the first max are
     * used.
     */
    static List<String> getPaths(CommandLine command, int min, int max) throws CliException {
        // Example: cp a b c with min 2 and max 2 keeps a and b and warns that c is ignored; cp a
        // alone throws.
        List<String> paths = command.getExtraArgs();
        if (paths.size() < min) {
            throw new CliException("Missing path. See " + command.getCommandName() + " -help.");
        }
        if (paths.size() > max) {
            Logger.getDEFAULT().printlnWarningI18n("NLS_ARG_IGNORED");
            // subList returns a view of the command's extra-argument list, not a copy.
            paths = paths.subList(0, max);
        }
        return paths;
    }

    public String getToolHtmlTitle() {
        return "File System Shell";
    }

    /**
     * With html true, the usage, note and examples are wrapped by CloudUtil.convertToHelpText and
     * the examples are XML-encoded; with false, the same parts are joined as plain text.
     */
    public String getUsage(boolean html) {
        String command1 = "ls /dir1";
        String command2 = "put /tmp/app.properties dir1 -force;ls dir1";
        String command3 = "rm -help";
        String note = NLSUtil.localizeMessage("NLS_FS_USAGE_NOTE");
        // The usage line shows that commands can be chained with a semicolon, as the second
        // example does.
        final String usage = "command [-help] [-args] [paths] [;nextcommand]" + "\n\n";
        if (html) {
            return CloudUtil.convertToHelpText(usage, 80, 5) + CloudUtil.convertToHelpText(note, 80, 5) +
                   "\n\n\nFor example:\n" + "     1.)" + CloudUtil.convertToHelpText(CloudUtil.textEncodetoXML(command1, true), 160, 10) +
                   "\n\n     2.)" + CloudUtil.convertToHelpText(CloudUtil.textEncodetoXML(command2, true), 160, 10) +
                   "\n\n     3.)" + CloudUtil.convertToHelpText(CloudUtil.textEncodetoXML(command3, true), 160, 10);
        }
        return usage + note + "\n\n\nFor example:\n" + "     1.)" + command1 + "\n\n     2.)" + command2 + "\n\n     3.)" + command3;
    }
}
