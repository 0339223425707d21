package oracle.cloudlogic.javaservice.common.clibase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.executor.CliExecutor;
import oracle.cloudlogic.javaservice.common.clibase.executor.ConfirmableExecutor;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.provider.CliExecutorProvider;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * A command: its name, description, arguments and the provider of the executor that carries
 * it out. The commands a program registers are templates; every run works on a simpleClone
 * whose argument values are then set, either parsed from the command line by
 * MainBase.doCommand or set one by one (Ant tasks, Maven mojos), and finally perform runs it.
 */
public class CommandLine {

    private String commandName;
    private String description;
    /**
     * Package-visible; listed after the name in the help, separated by " | ".
     */
    final List<String> aliases = new ArrayList<String>();
    private CliExecutorProvider<?> cliProvider;
    private final OrderedMap<String, CommandLineArg> args = new OrderedMap<String, CommandLineArg>();
    /**
     * Shortcut to option name, as computed by the last updateShortCut.
     */
    private final Map<String, String> shortCuts = new HashMap<String, String>();
    /**
     * Null until parse or setExtraArgs; parse replaces the list rather than appending to it.
     */
    private List<String> extraArgs;
    /**
     * Used only by the help; when null, the help has no section for positional arguments.
     */
    CommandLineArg.OptionType extraArgsType;
    /**
     * Set by perform before validation, so it is kept even when validation or execution throws.
     */
    private CliExecutor executor;

    public CommandLine() {
    }

    public void setCommandName(String commandName) {
        this.commandName = commandName;
    }

    public String getCommandName() {
        return commandName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The description, e.g. for a listing of the commands.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Another name the command can be run by.
     */
    public void addCommandAlias(String alias) {
        aliases.add(alias);
    }

    public void setCliProvider(CliExecutorProvider<?> cliProvider) {
        this.cliProvider = cliProvider;
    }

    public CliExecutorProvider<?> getCliProvider() {
        return cliProvider;
    }

    /**
     * Adds an argument, replacing one of the same name.
     */
    public void addArg(CommandLineArg arg) {
        // Shortcuts are not recomputed here; call updateShortCut after the last addArg.
        args.put(arg.getOptionName(), arg);
    }

    /**
     * Adds the diagnostic argument -help, which prints the help of the command.
     */
    public void addHelp() {
        addDiagnostic("help", "NLS_CLI_PARAM_HELP");
    }

    /**
     * Adds the diagnostic argument -debug, which turns on debug output.
     */
    public void addDebugArgs() {
        addDiagnostic("debug", "NLS_CLI_PARAM_DEBUG");
    }

    private void addDiagnostic(String name, String key) {
        // Not mandatory, with default "false", so getValueAsBoolean gives false when the argument
        // is not given. The help hides this default.
        CommandLineArg arg = new CommandLineArg(name, false, new CommandLineArg.BooleanOptionType(), NLSUtil.localizeMessage(key));
        arg.setOptionDefaltValue("false");
        arg.diagnostic = true;
        addArg(arg);
    }

    /**
     * Makes the shortcuts of the arguments added so far usable. A shortcut that is the name of
     * another argument, or that an earlier argument already uses, is not used.
     */
    public void updateShortCut() {
        // Cleared first so that shortcuts of replaced arguments don't linger.
        shortCuts.clear();
        for (CommandLineArg arg : args.values()) {
            String sc = arg.shortCut;
            // First come, first served: if "file" and "force" both claim "f", only -file gets -f.
            // A shortcut such as "help" that is itself an option name is never used.
            if (sc != null && !args.containsKey(sc) && !shortCuts.containsKey(sc)) {
                shortCuts.put(sc, arg.getOptionName());
            }
        }
    }

    /**
     * Gives the command positional arguments (values given without an argument name); after
     * parsing they hold those values.
     */
    public void setExtraArgs(List<String> extraArgs) {
        this.extraArgs = extraArgs;
    }

    /**
     * The kind of the positional arguments, for the help.
     */
    public void setExtraArgsType(CommandLineArg.OptionType extraArgsType) {
        this.extraArgsType = extraArgsType;
    }

    /**
     * The positional arguments; null before parsing unless set with setExtraArgs.
     */
    public List<String> getExtraArgs() {
        return extraArgs;
    }

    /**
     * The value of an argument: the value given, else its default, with every @{name} replaced
     * by the value of the argument name. Null for an argument the command does not have.
     */
    public String getArgValue(String name) {
        return getArgValue(name, 0);
    }

    public String getArgValue(String name, String dflt) {
        String value = getArgValue(name);
        return value == null ? dflt : value;
    }

    private String getArgValue(String name, int depth) {
        CommandLineArg arg = args.get(name);
        if (arg == null) {
            return null;
        }
        // A value that was set wins over the default, even when the value is empty.
        String value = arg.getOptionValue() != null ? arg.getOptionValue() : arg.defaultValue;
        // The depth limit stops reference cycles: with a=@{b} and b=@{a}, resolution ends after
        // eleven levels and returns the text unresolved.
        if (value == null || depth > 10) {
            return value;
        }
        StringBuilder sb = new StringBuilder();
        int from = 0;
        int start;
        // An "@{" with no later "}" ends the loop, and the rest is appended as it stands.
        while ((start = value.indexOf("@{", from)) >= 0 && value.indexOf('}', start) > 0) {
            int end = value.indexOf('}', start);
            // The reference is resolved recursively, so its own @{...} are replaced as well.
            // Example: "@{dir}/out" with dir="/tmp" gives "/tmp/out".
            String ref = getArgValue(value.substring(start + 2, end), depth + 1);
            // An unknown reference, or one with no value, is kept literally, e.g. "@{nope}".
            sb.append(value, from, start).append(ref == null ? value.substring(start, end + 1) : ref);
            from = end + 1;
        }
        return sb.append(value.substring(from)).toString();
    }

    /**
     * Whether the value of the argument is true; false for an argument the command does not
     * have.
     */
    public boolean getValueAsBoolean(String name) {
        // Boolean.parseBoolean: "TRUE" counts as true; null, "yes" and "1" count as false.
        return Boolean.parseBoolean(getArgValue(name));
    }

    public boolean toEnableDebug() {
        return getValueAsBoolean("debug");
    }

    public boolean toPrintHelp() {
        return getValueAsBoolean("help");
    }

    /**
     * The arguments by option name.
     */
    public OrderedMap<String, CommandLineArg> getArgs() {
        return args;
    }

    /**
     * Sets the value of an argument; ignored for an argument the command does not have.
     */
    public void setValue(String name, String value) {
        CommandLineArg arg = args.get(name);
        if (arg != null) {
            arg.setOptionValue(value);
        }
    }

    /**
     * A copy with copies of the arguments, so values set on it stay with it. The provider is
     * shared.
     */
    public CommandLine simpleClone() {
        CommandLine c = new CommandLine();
        // The shortcut map is copied too, so the clone needs no updateShortCut. The executor is
        // not copied, so getExecutor is null until the clone runs perform.
        c.commandName = commandName;
        c.description = description;
        c.aliases.addAll(aliases);
        c.cliProvider = cliProvider;
        for (CommandLineArg arg : args.values()) {
            c.args.put(arg.getOptionName(), arg.simpleClone());
        }
        c.shortCuts.putAll(shortCuts);
        // A new list, so positional values on the clone never reach the template.
        c.extraArgs = extraArgs == null ? null : new ArrayList<String>(extraArgs);
        c.extraArgsType = extraArgsType;
        return c;
    }

    /**
     * The executor made by the last perform.
     */
    public CliExecutor getExecutor() {
        return executor;
    }

    /**
     * Sets the argument values from command-line tokens: -name value pairs in any order, a
     * boolean argument without a value meaning true, and everything else positional. -help is
     * accepted by every command.
     *
     * @return whether -help was given
     */
    boolean parse(List<String> tokens) throws CliException {
        List<String> extras = new ArrayList<String>();
        boolean help = false;
        for (int i = 0; i < tokens.size(); i++) {
            String token = tokens.get(i);
            // A lone "-" or a token without a leading "-" is positional. Any other token starting
            // with "-" (even "-5") is taken as an argument name, though it can still be read as
            // the value of the argument before it.
            if (token.length() < 2 || !token.startsWith("-")) {
                extras.add(token);
                continue;
            }
            String name = token.substring(1);
            CommandLineArg arg = args.get(name);
            // A full option name wins over a shortcut of the same spelling.
            if (arg == null && shortCuts.containsKey(name)) {
                arg = args.get(shortCuts.get(name));
            }
            if (arg == null) {
                // -help is accepted even when the command has no help argument.
                if ("help".equals(name)) {
                    help = true;
                    continue;
                }
                throw new CliException(NLSUtil.localizeMessage("NLS_CLI_UNKNOWN_ARG", name, commandName));
            }
            String value;
            // Only a literal true/false after a boolean argument is consumed: in "-force a.txt",
            // a.txt stays positional and force becomes "true".
            if (arg.type.isValueOptional()) {
                String next = i + 1 < tokens.size() ? tokens.get(i + 1) : null;
                if ("true".equalsIgnoreCase(next) || "false".equalsIgnoreCase(next)) {
                    value = next;
                    i++;
                } else {
                    value = "true";
                }
            } else if (i + 1 < tokens.size()) {
                // The next token is taken whatever it is, so "-offset -5" sets offset to "-5".
                value = tokens.get(++i);
            } else {
                throw new CliException(NLSUtil.localizeMessage("OPTION_VALUE_REQUIRED", arg.getOptionName()));
            }
            // A repeated argument keeps its last value.
            arg.setOptionValue(value);
        }
        extraArgs = extras;
        // Values are not checked here; validation happens in perform.
        return help || toPrintHelp();
    }

    /**
     * Runs the command with the values set on it: checks the arguments, makes the executor,
     * hands it this command line, validates and executes it. Exceptions are passed on.
     *
     * @param embedded true when run inside a build (Ant, Maven in a project): then nothing is
     *            asked on the console (a missing password is an error, a confirmation is not
     *            asked) and the program's default properties are not read. When false, values
     *            not given are first taken from MainBase.getMain().getDefaultProperties.
     */
    public void perform(boolean embedded) throws Exception {
        perform(MainBase.getMain(), embedded);
    }

    void perform(MainBase main, boolean embedded) throws Exception {
        // Default properties only fill arguments without a value. The order is therefore: given
        // value, then the program's default properties, then the argument's own default.
        if (!embedded && main != null) {
            Properties defaults = main.getDefaultProperties(this);
            if (defaults != null) {
                for (CommandLineArg arg : args.values()) {
                    if (arg.getOptionValue() == null && defaults.getProperty(arg.getOptionName()) != null) {
                        arg.setOptionValue(defaults.getProperty(arg.getOptionName()));
                    }
                }
            }
        }
        validateArgs(embedded);
        // Cleared so that, if createExecutor throws, getExecutor does not return the executor of
        // an earlier run.
        executor = null;
        // cliProvider must have been set; it is dereferenced without a check.
        CliExecutor exec = cliProvider.createExecutor();
        executor = exec;
        // The executor gets the command line before validate, so it can read the values.
        exec.setCommandLine(this);
        exec.validate();
        if (!embedded && exec instanceof ConfirmableExecutor) {
            ConfirmableExecutor confirmable = (ConfirmableExecutor)exec;
            // If the command has no argument of that name, the value reads as false and the
            // question is always asked. An embedded run never asks.
            if (!getValueAsBoolean(confirmable.getForceArgumentName())) {
                String answer = CommandLineArg.readLine(confirmable.getConfirmMessage() + " (y/n): ", false);
                // " Yes" or "y" confirms; an empty line, end of input (null) or anything else
                // declines. Declining returns normally, without executing and without an
                // exception.
                if (answer == null || !answer.trim().toLowerCase().startsWith("y")) {
                    Logger.getDEFAULT().printlnInfoI18n("NLS_CLI_NOT_CONFIRMED");
                    return;
                }
            }
        }
        exec.execute();
    }

    /**
     * Checks the values: mandatory arguments given (or replaced, or a password prompted for),
     * no empty values unless allowed, values among the possible values, and of the right type.
     */
    private void validateArgs(boolean embedded) throws CliException {
        for (CommandLineArg arg : args.values()) {
            String name = arg.getOptionName();
            // The resolved value, so a default or an @{...} reference satisfies a mandatory
            // argument.
            String value = getArgValue(name);
            boolean replaced = false;
            for (String other : arg.replacementOptionNames) {
                String v = getArgValue(other);
                // A replacement counts only when its value is non-empty; an empty one does not.
                replaced |= v != null && v.length() > 0;
            }
            if (value == null && arg.mandatory && !replaced) {
                if (!embedded && arg.type instanceof CommandLineArg.PasswordType) {
                    arg.prompt();
                    // The prompt may still give null at end of input, which falls through to the
                    // error below.
                    value = getArgValue(name);
                }
                if (value == null) {
                    throw new CliException(arg.replacementOptionNames.isEmpty() ?
                                           NLSUtil.localizeMessage("NLS_CLI_MANDATORY_ARG_MISSING", name, commandName) :
                                           NLSUtil.localizeMessage("NLS_CLI_MANDATORY_ARG_OR_MISSING", name, commandName,
                                                                   CloudUtil.getSeparatedListOfString(arg.replacementOptionNames,
                                                                                                      "-", "", false, ", -")));
                }
            }
            if (value == null) {
                continue;
            }
            if (value.length() == 0) {
                // Example: -user "" is accepted for a mandatory user when a replacement such as
                // -token has a value.
                if (arg.nullStringAllowed || (arg.mandatory && replaced)) {
                    continue;
                }
                throw new CliException(NLSUtil.localizeMessage("OPTION_VALUE_REQUIRED", name));
            }
            if (arg.possibleEnumValues != null) {
                // For a list type, every element must be a possible value, e.g. "a,c" fails if
                // only a and b are allowed.
                for (String v : arg.type.split(value)) {
                    if (!arg.possibleEnumValues.contains(v)) {
                        throw new CliException(NLSUtil.localizeMessage("NLS_OPTION_VALUE_INVALID_FOR_POSSIBLE_VALUES", name, v,
                                                                       CloudUtil.getSeparatedListOfString(arg.possibleEnumValues,
                                                                                                          "", "", false, ", ")));
                    }
                }
            }
            // The type check comes after the possible-values check. Arguments are checked in
            // order, and the first failure is thrown.
            arg.type.check(name, value);
        }
    }

    /**
     * Prints the help of the command: its description, then its arguments grouped as
     * mandatory, optional, advanced and diagnostic, each with its value, description, default
     * and possible values. Hidden arguments are left out.
     *
     * @param main the program, whose MAX_COLUMN_LENGTH is the width of the text (may be null)
     * @param html whether to print an HTML fragment instead of plain text
     * @param out where to print; the default logger when null
     */
    public void emitHelp(MainBase main, boolean html, Logger out) {
        // 80 columns when no program is given.
        int width = main == null ? 80 : main.MAX_COLUMN_LENGTH;
        StringBuilder sb = new StringBuilder();
        sb.append(commandName);
        for (String alias : aliases) {
            sb.append(" | ").append(alias);
        }
        sb.append('\n');
        if (description != null) {
            block(sb, description, 4, width);
        }
        String[] headings = {"NLS_CLI_HELP_MANDATORY", "NLS_CLI_HELP_OPTIONAL", "NLS_CLI_HELP_ADVANCED",
                             "NLS_CLI_HELP_DIAGNOSTIC" };
        for (int group = 0; group < headings.length; group++) {
            boolean first = true;
            for (CommandLineArg arg : args.values()) {
                if (arg.hidden || group(arg) != group) {
                    continue;
                }
                if (first) {
                    sb.append('\n').append(NLSUtil.localizeMessage(headings[group])).append('\n');
                    first = false;
                }
                String sc = null;
                for (Map.Entry<String, String> e : shortCuts.entrySet()) {
                    if (e.getValue().equals(arg.getOptionName())) {
                        sc = e.getKey();
                    }
                }
                // A valueLabel is wrapped in <>, whereas the label from the type is used as it
                // stands.
                sb.append("    -").append(arg.getOptionName()).append(sc == null ? "" : " | -" + sc).append(' ')
                  .append(arg.valueLabel == null ? arg.type.getValueLabel() : "<" + arg.valueLabel + ">").append('\n');
                if (arg.description != null) {
                    block(sb, arg.description, 8, width);
                }
                if (arg.possibleEnumValues != null) {
                    block(sb, NLSUtil.localizeMessage("NLS_CLI_HELP_POSSIBLE_VALUES",
                                                      CloudUtil.getSeparatedListOfString(arg.possibleEnumValues, "", "",
                                                                                         false, ", ")), 8, width);
                }
                // Defaults of diagnostic arguments ("false") are left out.
                if (arg.defaultValue != null && !arg.diagnostic) {
                    block(sb, NLSUtil.localizeMessage("NLS_CLI_HELP_DEFAULT_VALUE", arg.defaultValue), 8, width);
                }
                for (String other : arg.replacementOptionNames) {
                    block(sb, NLSUtil.localizeMessage("NLS_CLI_HELP_REPLACED_BY", other), 8, width);
                }
                for (CommandLineArg property : arg.propertyDescriptions) {
                    block(sb, property.getOptionName() + "=" + property.type.getValueLabel() +
                          (property.defaultValue == null ? "" : " (" + property.defaultValue + ")") + ": " +
                          property.description, 12, width);
                }
            }
        }
        if (extraArgsType != null) {
            sb.append('\n').append(NLSUtil.localizeMessage("NLS_CLI_HELP_EXTRA")).append('\n');
            sb.append("    ").append(extraArgsType.getValueLabel()).append('\n');
        }
        Logger logger = out == null ? Logger.getDEFAULT() : out;
        if (html) {
            // Both the name and the body are escaped; the <pre> keeps the wrapping and
            // indentation.
            logger.println("<h3>" + CloudUtil.textEncodetoXML(commandName, true) + "</h3>\n<pre>" +
                           CloudUtil.textEncodetoXML(sb.toString(), false) + "</pre>");
        } else {
            logger.println(sb.toString());
        }
    }

    /**
     * Group indexes match the headings in emitHelp. Diagnostic wins over advanced, and advanced
     * wins over mandatory.
     */
    private static int group(CommandLineArg arg) {
        if (arg.diagnostic) {
            return 3;
        }
        if (arg.advancedOption) {
            return 2;
        }
        return arg.mandatory ? 0 : 1;
    }

    /**
     * Appends text word-wrapped to width, every line indented by indent.
     */
    private static void block(StringBuilder sb, String text, int indent, int width) {
        // At least 20 columns of text: width 80 at indent 8 gives 72, while width 24 at indent 12
        // gives 20, not 12.
        for (String line : CloudUtil.convertToHelpText(text, Math.max(width - indent, 20), 0).split("\n")) {
            for (int i = 0; i < indent; i++) {
                sb.append(' ');
            }
            sb.append(line).append('\n');
        }
    }
}
