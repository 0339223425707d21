package oracle.cloudlogic.javaservice.common.clibase;

import java.io.ByteArrayOutputStream;
import java.io.Console;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * One argument of a command, given on the command line as -name value (or -shortcut value).
 * The same argument object may be added to several commands; its value is set on the copy a
 * command run works on (see CommandLine.simpleClone).
 */
public class CommandLineArg {

    /**
     * Whether an argument takes one value or a list of values split at the separator of its
     * type.
     */
    public enum CardinalityEnum {
        one,
        many
    }

    /**
     * The kind of value an argument takes. It checks given values and names them in the help.
     */
    public abstract static class OptionType {

        final CardinalityEnum cardinality;
        final String separator;

        OptionType(CardinalityEnum cardinality, String separator) {
            // A null cardinality means one value.
            this.cardinality = cardinality == null ? CardinalityEnum.one : cardinality;
            this.separator = separator;
        }

        /**
         * The single values of a value: for a list type with a separator its trimmed, non-empty
         * elements, else the value itself.
         */
        List<String> split(String value) {
            // A list type without a separator is checked as one value.
            if (cardinality == CardinalityEnum.many && separator != null) {
                return CloudUtil.parseString(value, separator, true);
            }
            // The list is immutable.
            return Collections.singletonList(value);
        }

        /**
         * Throws when a value given for the option is not of this type.
         */
        void check(String option, String value) throws CliException {
        }

        /**
         * Whether the option may be given without a value.
         */
        boolean isValueOptional() {
            return false;
        }

        String getValueLabel() {
            // Example: many with "," gives "<value>[,<value>...]".
            return cardinality == CardinalityEnum.many ?
                   "<value>[" + (separator == null ? "" : separator) + "<value>...]" : "<value>";
        }
    }

    /**
     * Text values. When a pattern (a regular expression) is given, every single value must
     * match it.
     */
    public static class StringOptionType extends OptionType {

        private final String pattern;

        public StringOptionType(CardinalityEnum cardinality, String separator, String pattern) {
            super(cardinality, separator);
            this.pattern = pattern;
        }

        @Override
        void check(String option, String value) throws CliException {
            if (pattern != null) {
                for (String v : split(value)) {
                    // String.matches must match the whole value: pattern "[a-z]+" rejects "ab1".
                    // Each element of a list is checked on its own.
                    if (!v.matches(pattern)) {
                        throw new CliException(NLSUtil.localizeMessage("NLS_CLI_VALUE_NOT_MATCHING", option, v, pattern));
                    }
                }
            }
        }
    }

    /**
     * Paths of files or directories. They need not exist (outputs are created later, inputs
     * may be URLs), but an existing directory is refused unless directories are allowed, and
     * an existing file unless files are.
     */
    public static class FileOptionType extends StringOptionType {

        private final boolean directoryAllowed;
        private final boolean fileAllowed;

        public FileOptionType(CardinalityEnum cardinality, String separator, String pattern, boolean directoryAllowed,
                              boolean fileAllowed) {
            super(cardinality, separator, pattern);
            this.directoryAllowed = directoryAllowed;
            this.fileAllowed = fileAllowed;
        }

        @Override
        void check(String option, String value) throws CliException {
            // The pattern is checked before the file system.
            super.check(option, value);
            for (String v : split(value)) {
                // Relative paths resolve against the working directory of the JVM. A path that
                // does not exist passes both tests.
                File f = new File(v);
                if ((f.isDirectory() && !directoryAllowed) || (f.isFile() && !fileAllowed)) {
                    throw new CliException(NLSUtil.localizeMessage(f.isDirectory() ? "NLS_CLI_PATH_IS_DIRECTORY" :
                                                                   "NLS_CLI_PATH_IS_FILE", option, v));
                }
            }
        }

        @Override
        String getValueLabel() {
            return cardinality == CardinalityEnum.many ?
                   "<path>[" + (separator == null ? "" : separator) + "<path>...]" : "<path>";
        }
    }

    /**
     * true or false. Given without a value on the command line it means true.
     */
    public static class BooleanOptionType extends OptionType {

        public BooleanOptionType() {
            super(CardinalityEnum.one, null);
        }

        @Override
        void check(String option, String value) throws CliException {
            // Case-insensitive: "TRUE" passes, "yes" and "1" fail.
            if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
                throw new CliException(NLSUtil.localizeMessage("NLS_CLI_NOT_A_BOOLEAN", option, value));
            }
        }

        @Override
        boolean isValueOptional() {
            return true;
        }

        @Override
        String getValueLabel() {
            return "[true|false]";
        }
    }

    /**
     * Whole numbers.
     */
    public static class NumberOptionType extends OptionType {

        public NumberOptionType() {
            super(CardinalityEnum.one, null);
        }

        @Override
        void check(String option, String value) throws CliException {
            try {
                // Surrounding blanks are allowed (" 42 "). Values beyond the long range, such as
                // 9223372036854775808, fail like non-numbers.
                Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new CliException(NLSUtil.localizeMessage("NLS_CLI_NOT_A_NUMBER", option, value));
            }
        }

        @Override
        String getValueLabel() {
            return "<number>";
        }
    }

    /**
     * Date and time values. Their format is chosen by another argument of the command, so the
     * executor parses them and they are not checked here.
     */
    public static class DateOptionType extends OptionType {

        public DateOptionType() {
            super(CardinalityEnum.one, null);
        }

        @Override
        String getValueLabel() {
            return "<date>";
        }
    }

    /**
     * A list of properties, key1=value1,key2=value2. The keys it accepts are documented with
     * addPropertyDescription.
     */
    public static class PropertiesOptionType extends OptionType {

        public PropertiesOptionType() {
            super(CardinalityEnum.one, null);
        }

        @Override
        String getValueLabel() {
            return "<key=value>[,<key=value>...]";
        }
    }

    /**
     * A secret. When a mandatory password is not given, the user is prompted for it without
     * echo.
     */
    public static class PasswordType extends OptionType {

        /**
         * validateArgs prompts only for a mandatory password with no value, no replacement and no
         * default, and never in an embedded run.
         */
        public PasswordType() {
            super(CardinalityEnum.one, null);
        }

        @Override
        String getValueLabel() {
            return "<password>";
        }
    }

    /**
     * Also the key of the argument in CommandLine.getArgs; fixed at construction.
     */
    final String name;
    boolean mandatory;
    OptionType type;
    String description;
    final String valueLabel;
    String defaultValue;
    String shortCut;
    boolean nullStringAllowed = false;
    List<String> possibleEnumValues;
    /**
     * simpleClone copies the names into the clone's own list.
     */
    final List<String> replacementOptionNames = new ArrayList<String>();
    boolean hidden = false;
    boolean advancedOption = false;
    /**
     * help and debug, listed as diagnostic arguments.
     */
    boolean diagnostic = false;
    /**
     * Shown in the help with indent 12, as name=label (default): description.
     */
    final List<CommandLineArg> propertyDescriptions = new ArrayList<CommandLineArg>();
    private String value;

    public CommandLineArg(String name, boolean mandatory, OptionType type, String description) {
        this(name, mandatory, type, description, null, null);
    }

    /**
     * @param valueLabel the placeholder shown for the value in the help
     */
    public CommandLineArg(String name, boolean mandatory, OptionType type, String description, String valueLabel) {
        this(name, mandatory, type, description, valueLabel, null);
    }

    public CommandLineArg(String name, boolean mandatory, OptionType type, String description, String valueLabel,
                          String defaultValue) {
        this.name = name;
        this.mandatory = mandatory;
        this.type = type;
        this.description = description;
        this.valueLabel = valueLabel;
        this.defaultValue = defaultValue;
    }

    public void setShortCut(String shortCut) {
        this.shortCut = shortCut;
    }

    /**
     * The value used when none is given; it also satisfies a mandatory argument.
     */
    public void setOptionDefaltValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Whether an empty value is accepted.
     */
    public void setNullStringAllowed(boolean nullStringAllowed) {
        this.nullStringAllowed = nullStringAllowed;
    }

    /**
     * The values accepted; for a list type every element must be one of them.
     */
    public void setPossibleEnumValues(List<String> possibleEnumValues) {
        this.possibleEnumValues = possibleEnumValues;
    }

    /**
     * Names another argument that, when given, stands in for this mandatory one.
     */
    public void addReplacementOptionName(String optionName) {
        replacementOptionNames.add(optionName);
    }

    /**
     * A hidden argument is accepted but not shown in the help.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setAdvancedOption(boolean advancedOption) {
        this.advancedOption = advancedOption;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOptionType(OptionType type) {
        this.type = type;
    }

    /**
     * Documents a key accepted by a properties argument; shown in the help only.
     */
    public void addPropertyDescription(CommandLineArg property) {
        propertyDescriptions.add(property);
    }

    /**
     * A copy with the same settings and value, to be changed without touching this argument.
     */
    public CommandLineArg simpleClone() {
        // The type is shared. The property descriptions go into a new list but are the same
        // objects. The possible values are copied.
        CommandLineArg c = new CommandLineArg(name, mandatory, type, description, valueLabel, defaultValue);
        c.shortCut = shortCut;
        c.nullStringAllowed = nullStringAllowed;
        c.possibleEnumValues = possibleEnumValues == null ? null : new ArrayList<String>(possibleEnumValues);
        c.replacementOptionNames.addAll(replacementOptionNames);
        c.hidden = hidden;
        c.advancedOption = advancedOption;
        c.diagnostic = diagnostic;
        c.propertyDescriptions.addAll(propertyDescriptions);
        // The value is copied, so a clone of an argument that already has a value starts with it.
        c.value = value;
        return c;
    }

    public String getOptionName() {
        return name;
    }

    /**
     * The value given, without the default; null when none was given.
     */
    public String getOptionValue() {
        return value;
    }

    public void setOptionValue(String value) {
        this.value = value;
    }

    /**
     * Asks the user for the value of this password argument on the console, without echo, and
     * keeps the answer as the value.
     */
    public void prompt() {
        // At end of input the value becomes null again.
        setOptionValue(readLine(NLSUtil.localizeMessage("NLS_CLI_PROMPT_PASSWORD", name), true));
    }

    /**
     * Reads a line from the console, or from System.in when there is no console; null at the
     * end of input.
     */
    static String readLine(String prompt, boolean secret) {
        Console console = System.console();
        if (console != null) {
            if (secret) {
                // "%s" keeps a "%" in the prompt from being read as a format directive.
                // readPassword gives null at end of input.
                char[] chars = console.readPassword("%s", prompt);
                return chars == null ? null : new String(chars);
            }
            return console.readLine("%s", prompt);
        }
        Logger.getDEFAULT().print(prompt);
        // The prompt is committed before the read blocks on input.
        Logger.getDEFAULT().commit();
        try {
            // Byte by byte, so nothing after the line is taken from System.in.
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int b = System.in.read();
            // End of input before any byte gives null; an empty line gives "".
            if (b < 0) {
                return null;
            }
            // End of input in mid-line returns what was read so far.
            while (b >= 0 && b != '\n') {
                // '\r' is dropped so that CRLF input gives the same line as LF input.
                if (b != '\r') {
                    line.write(b);
                }
                b = System.in.read();
            }
            // Bytes are decoded with the platform default charset.
            return line.toString();
        } catch (IOException e) {
            // Rethrown unchecked, since the callers declare no IOException.
            throw new RuntimeException(e);
        }
    }
}
