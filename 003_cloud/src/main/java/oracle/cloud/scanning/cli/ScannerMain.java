/*
 * Defines the command-line entry point, set up by a static initializer that runs once when the
 * class loads. The initializer registers a ScannerMain instance as the main object and loads the
 * message bundle. It then builds the scan command with its options and binds ApplicationScanner as
 * its executor. Commands live in a static ordered map keyed by command name, which getAllCommands
 * exposes. getUsage renders the help text in plain or HTML form.
 */
package oracle.cloud.scanning.cli;

import java.util.ArrayList;

import oracle.cloud.scanning.WhitelistConnstants;
import oracle.cloud.scanning.cli.command.ApplicationScanner;
import oracle.cloud.scanning.nls.WhitelistMessageBundle;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.CommandLineArg;
import oracle.cloudlogic.javaservice.common.clibase.MainBase;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.provider.CliExecutorProvider;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class ScannerMain extends MainBase implements WhitelistConnstants {

    /**
     * Static and public, so every ScannerMain instance sees the same commands; the static block
     * fills it through addCommandLine.
     */
    public static OrderedMap<String, CommandLine> allCommands = new OrderedMap<String, CommandLine>();

    /**
     * ApplicationScanner.validate reads the config, failonwarning, log and showall values back by
     * these same strings, so the names here and there must stay in step.
     */
    public static final String PARAM_CONFIG = "config";

    public static final String PARAM_FAIL_ON_WARNING = "failonwarning";

    public static final String PARAM_LOG = "log";
    
    public static final String COMMAND_SCAN = "scan";
	
	public static final String PARAM_SHOW_ALL = "showall";
    
    /**
     * Separator between key=value pairs that validate falls back to when no separator value is
     * given.
     */
    public static final String DEFAULT_PROP_SEPARATOR = ",";
    /**
     * Property key documented under the properties option.
     */
    public static final String PROP_CONTEXT_PATH = "CONTEXT_PATH";
    private static final String JAR_NAME = "whitelist.jar";

    static {
        // Any exception while building the commands is only logged, so the class still loads but
        // the scan command may be left unregistered.
        try {
            // The instance is created first so defaultCommand can be set on it below.
            ScannerMain glueMain = new ScannerMain();
            ScannerMain.setMain(glueMain);

            // Added before the localizeMessage calls below so their NLS keys can be resolved from
            // this bundle.
            NLSUtil.addBundle(WhitelistMessageBundle.class.getName(), ScannerMain.class.getClassLoader());

            glueMain.defaultCommand = COMMAND_SCAN;

            // ApplicationScanner.validate looks up grid, includesummary and gridwidth by these
            // literal names, and it parses gridwidth only when grid is true.
            CommandLineArg grid = new CommandLineArg("grid", false, new CommandLineArg.BooleanOptionType(), NLSUtil.localizeMessage("NLS_PARAM_DESC_GRID_DISPLAY"));
            grid.setOptionDefaltValue("false");

            CommandLineArg summary = new CommandLineArg("includesummary", false, new CommandLineArg.BooleanOptionType(), NLSUtil.localizeMessage("NLS_PARAM_SUMMARY"));
            summary.setShortCut("is");
            summary.setOptionDefaltValue("false");

            CommandLineArg gridwidth = new CommandLineArg("gridwidth", false, new CommandLineArg.NumberOptionType(), NLSUtil.localizeMessage("NLS_PARAM_DESC_GRID_WIDTH", "grid"));
            // Same DEF_GRID_WIDTH constant that ApplicationScanner starts its gridWidth field
            // with.
            gridwidth.setOptionDefaltValue(String.valueOf(DEF_GRID_WIDTH));
            gridwidth.setShortCut("gw");

            // Add Scan Command

            CommandLine scanCommand = new CommandLine();
            scanCommand.setCommandName(COMMAND_SCAN);
            // Trailing non-option arguments collect here; validate reads them as the input files
            // and rejects an empty list.
            scanCommand.setExtraArgs(new ArrayList<String>());
            scanCommand.setExtraArgsType(new CommandLineArg.FileOptionType(CommandLineArg.CardinalityEnum.many, " ", null, true, true));
            scanCommand.setDescription(NLSUtil.localizeMessage("NLS_CMD_SCAN"));

            CliExecutorProvider<ApplicationScanner> cliProvider = new CliExecutorProvider<ApplicationScanner>(
                    ApplicationScanner.class);
            scanCommand.setCliProvider(cliProvider);

            // Takes one file; when it is absent, validate uses the factory's default configuration
            // instead.
            CommandLineArg config = new CommandLineArg(PARAM_CONFIG, false, new CommandLineArg.FileOptionType(CommandLineArg.CardinalityEnum.one, null, null, false,
                    true), NLSUtil.localizeMessage("NLS_PARAM_CONFIG"));

            CommandLineArg failonwarning = new CommandLineArg(PARAM_FAIL_ON_WARNING, false, new CommandLineArg.BooleanOptionType(),
                    NLSUtil.localizeMessage("NLS_PARAM_FAIL_ON_WARNING"));

            failonwarning.setHidden(true);
            config.setAdvancedOption(true);
            scanCommand.addArg(config);

            // Takes one output file; when it is absent, the report goes to the default logger.
            scanCommand.addArg(new CommandLineArg(PARAM_LOG, false, new CommandLineArg.FileOptionType(CommandLineArg.CardinalityEnum.one, null, null, false, true),
                    NLSUtil.localizeMessage("NLS_CMD_LOG")));

            CommandLineArg properties = new CommandLineArg("properties", false, new CommandLineArg.PropertiesOptionType(),
                    "The list of properties that can be passed to the glue code generator. The value of this option will be of the form key1=value1,key2=value2. Properties will be separated by , and a single property key value pair will be separated by =.");
            properties.addPropertyDescription(new CommandLineArg(PROP_CONTEXT_PATH, false, new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one, null, null),
                    "The context path of the application based on the tenant."));

            new CommandLineArg("keyvaluepairseparator", false, new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one, null, null),
                    "The separator for properties when more than one key=value pair is provided. The default value is ','. Use this option if one of the values contains ','. In such a case separate key=value pairs with a different separator and declare the separator used in this option.",
                    "Property Separator", DEFAULT_PROP_SEPARATOR);

            CommandLineArg showall = new CommandLineArg(PARAM_SHOW_ALL, false, new CommandLineArg.BooleanOptionType(),
                    NLSUtil.localizeMessage("NLS_PARAM_SHOW_ALL"));
            showall.setShortCut("sa");
            showall.setOptionDefaltValue("false");
            
            scanCommand.addArg(failonwarning);
            scanCommand.addArg(grid);
            scanCommand.addArg(gridwidth);
            scanCommand.addArg(summary);
            scanCommand.addArg(showall);
            scanCommand.addDebugArgs();
            scanCommand.addHelp();
            // Called last, once every option including the debug and help ones has been added.
            scanCommand.updateShortCut();

            addCommandLine(scanCommand);

        } catch (Exception e) {
            Logger.getDEFAULT().printlnThrowable(e);
        }
    }

    /**
     * Keyed by the command's own name.
     */
    public static void addCommandLine(CommandLine line) {
        allCommands.put(line.getCommandName(), line);
    }

    @Override
    public OrderedMap<String, CommandLine> getAllCommands() {
        return allCommands;
    }

    @Override
    public String getUsage(boolean html) {
        String example1 = "java -jar whitelist.jar -log /home/log/newlog.log"
                + "  /home/apps/myapp.war";
        String example2 = "java -jar whitelist.jar   "
                + " myapp.jar";
        String cmd_notes = NLSUtil.localizeMessage("NLS_CMD_SCAN_NOTE");

        if (html) {
            example1 = CloudUtil.textEncodetoXML(example1, true);
            example2 = CloudUtil.textEncodetoXML(example2, true);
        }

        return "java -jar whitelist.jar [-argument ...] [-help] [file1 file2 dir1 dir2 ...]  \n\n"
                + (html ? CloudUtil.convertToHelpText(cmd_notes, 80, 5) : cmd_notes)
                + "\n\n\nE.g\n" + "     1.)"
                + (html ? CloudUtil.convertToHelpText(example1, html ? 160 : 80, 10) : example1) + "\n\n     2.)"
                + (html ? CloudUtil.convertToHelpText(example2, html ? 160 : 80, 10) : example2);
    }

}
