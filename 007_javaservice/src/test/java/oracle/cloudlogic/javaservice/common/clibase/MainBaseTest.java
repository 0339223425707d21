/*
 * Runs whole command lines through MainBase.doCommand and MainBase.main against Prog, a small
 * program registered in a static initializer. Prog has a run command with mandatory user, password
 * and config arguments plus optional ones, and a default scan command that takes file names as
 * extra arguments. Both commands hand over to Recorder, which keeps the last command line it was
 * given and can throw a preset failure. Tests then check what parsing produced, the exit status
 * and the text printed to System.out. Recorder's fields and Prog's defaults are static and shared
 * by every test, so reset clears them before each one.
 */
package oracle.cloudlogic.javaservice.common.clibase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import oracle.cloudlogic.javaservice.common.clibase.CommandLineArg.CardinalityEnum;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliExitCodeException;
import oracle.cloudlogic.javaservice.common.clibase.executor.CliExecutor;
import oracle.cloudlogic.javaservice.common.clibase.provider.CliExecutorProvider;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs command lines through a program registered the way ScannerMain and Main register theirs.
 */
public class MainBaseTest {

    public static class Prog extends MainBase {
        static final OrderedMap<String, CommandLine> allCommands = new OrderedMap<String, CommandLine>();
        static final Properties defaults = new Properties();
        static final Prog main = new Prog();

        static {
            // Static fields initialize in textual order, so main already exists here. Registering
            // it lets MainBase.main, called in the first test, find this program.
            setMain(main);
            // The default command gets any command line whose first word names no command, such as
            // a bare file list or "-runn".
            main.defaultCommand = "scan";
            main.setTEST_MODE(true);

            CommandLine run = new CommandLine();
            run.setCommandName("run");
            run.addCommandAlias("r");
            run.setCliProvider(new CliExecutorProvider<Recorder>(Recorder.class));
            run.addArg(text("user", true, null));
            run.addArg(new CommandLineArg("password", true, new CommandLineArg.PasswordType(), "The password."));
            // Takes many values joined by commas, each of which must be FAILED or COMPLETE. A
            // value outside the list fails validation.
            CommandLineArg status = new CommandLineArg("status", false, new CommandLineArg.StringOptionType(CardinalityEnum.many, ",", null), "Statuses.");
            status.setShortCut("s");
            status.setPossibleEnumValues(Arrays.asList("FAILED", "COMPLETE"));
            run.addArg(status);
            CommandLineArg width = new CommandLineArg("gridwidth", false, new CommandLineArg.NumberOptionType(), "Width.");
            // Used only when neither the command line nor the program's default properties give
            // gridwidth; the defaults test shows 90 from the properties, then 100 once they are
            // cleared.
            width.setOptionDefaltValue("100");
            width.setShortCut("gw");
            run.addArg(width);
            run.addArg(new CommandLineArg("grid", false, new CommandLineArg.BooleanOptionType(), "Grid."));
            CommandLineArg config = text("config", true, null);
            // Giving -application satisfies the mandatory config argument, as the last check of
            // the invalid-lines test shows.
            config.addReplacementOptionName("application");
            run.addArg(config);
            run.addArg(text("application", false, null));
            // The default refers to the user argument, so "-user u" gives "u.log".
            run.addArg(text("log", false, "@{user}.log"));
            run.addHelp();
            // Adds the -debug argument, which help lists under "Diagnostic/help arguments:".
            run.addDebugArgs();
            run.updateShortCut();
            allCommands.put(run.getCommandName(), run);

            CommandLine scan = new CommandLine();
            scan.setCommandName("scan");
            scan.setExtraArgs(new ArrayList<String>());
            // Bare words on a scan command line become its extra arguments, read as a many-valued
            // file list separated by spaces.
            scan.setExtraArgsType(new CommandLineArg.FileOptionType(CardinalityEnum.many, " ", null, true, true));
            scan.setCliProvider(new CliExecutorProvider<Recorder>(Recorder.class));
            scan.addHelp();
            scan.updateShortCut();
            allCommands.put(scan.getCommandName(), scan);
        }

        /**
         * A single-valued string argument whose description is its own name; help prints "user"
         * under "-user <value>" for this reason.
         */
        static CommandLineArg text(String name, boolean mandatory, String dflt) {
            return new CommandLineArg(name, mandatory, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null), name, null, dflt);
        }

        @Override
        public OrderedMap<String, CommandLine> getAllCommands() {
            return allCommands;
        }

        @Override
        public String getUsage(boolean html) {
            return "prog <command> [-argument ...]";
        }

        @Override
        public Properties getDefaultProperties(CommandLine cmd) {
            return defaults;
        }
    }

    /**
     * Its state is static because the provider gets only the class, so the test cannot reach the
     * instance that runs. last holds the command line handed over, and execute throws failure when
     * one is set.
     */
    public static class Recorder implements CliExecutor {
        static CommandLine last;
        static Exception failure;

        public void setCommandLine(CommandLine commandLine) {
            last = commandLine;
        }

        public void validate() throws CliException {
        }

        public void execute() throws Exception {
            if (failure != null) {
                throw failure;
            }
        }
    }

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void reset() {
        Recorder.last = null;
        Recorder.failure = null;
        Prog.defaults.clear();
    }

    /**
     * Captures System.out into out and restores the old stream in finally, even when doCommand
     * throws. out is never cleared, so later contains checks search all output of the test so far;
     * JUnit's default of one instance per test method gives each test a fresh buffer.
     */
    private int run(String... args) {
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            return Prog.main.doCommand(args);
        } finally {
            System.setOut(old);
        }
    }

    private static final String[] LOGIN = {"-user", "u", "-password", "p", "-config", "c"};

    private int runWithLogin(String... args) {
        // Appends the login arguments after the given ones. For example, ("run", "-grid") becomes
        // run -grid -user u -password p -config c.
        String[] all = Arrays.copyOf(args, args.length + LOGIN.length);
        System.arraycopy(LOGIN, 0, all, args.length, LOGIN.length);
        return run(all);
    }

    @Test
    void mainRunsTheNamedCommandOfTheRegisteredProgram() {
        // main returns no status, so the test checks the recorded command line instead.
        MainBase.main(new String[] {"run", "-user", "u", "-password", "p", "-config", "c" });
        assertEquals("run", Recorder.last.getCommandName());
        assertEquals("u", Recorder.last.getArgValue("user"));
    }

    @Test
    void commandIsFoundFirstWithOrWithoutDashOrLaterWithDashOrByAlias() {
        // The command is found in three ways: as the first word with a dash, as a later word with
        // a dash after an argument, and by its alias r.
        assertEquals(0, run("-run", "-user", "u", "-password", "p", "-config", "c"));
        assertEquals(0, run("-user", "u", "-run", "-password", "p", "-config", "c"));
        assertEquals(0, run("r", "-user", "u", "-password", "p", "-config", "c"));
        assertEquals("run", Recorder.last.getCommandName());
        // A bare list goes to the default command as positional values.
        assertEquals(0, run("a.war", "b.jar"));
        assertEquals("scan", Recorder.last.getCommandName());
        assertEquals(Arrays.asList("a.war", "b.jar"), Recorder.last.getExtraArgs());
    }

    @Test
    void argumentValuesBooleanFlagsAndShortcuts() {
        // A bare -grid reads as true. -gw and -s are shortcuts for gridwidth and status, and
        // status keeps its raw comma-joined text.
        assertEquals(0, runWithLogin("run", "-grid", "-gw", "120", "-s", "FAILED,COMPLETE"));
        assertTrue(Recorder.last.getValueAsBoolean("grid"));
        assertEquals("120", Recorder.last.getArgValue("gridwidth"));
        assertEquals("FAILED,COMPLETE", Recorder.last.getArgValue("status"));
        // The word after -grid is taken as its value, so "false" turns the flag off.
        assertEquals(0, runWithLogin("run", "-grid", "false"));
        assertFalse(Recorder.last.getValueAsBoolean("grid"));
        // Names the command never declared read as null or the caller's default.
        assertNull(Recorder.last.getArgValue("properties"));
        assertEquals(",", Recorder.last.getArgValue("keyvaluepairseparator", ","));
    }

    @Test
    void defaultsComeFromTheProgramPropertiesThenTheArgument() {
        // A program property beats the argument's own default, so gridwidth reads 90 instead of
        // 100.
        Prog.defaults.setProperty("gridwidth", "90");
        assertEquals(0, runWithLogin("run"));
        assertEquals("90", Recorder.last.getArgValue("gridwidth"));
        assertEquals("u.log", Recorder.last.getArgValue("log"));
        Prog.defaults.clear();
        assertEquals(0, runWithLogin("run", "-gridwidth", "7"));
        // The value given before went to a copy, not to the registered command.
        assertEquals(0, runWithLogin("run"));
        assertEquals("100", Recorder.last.getArgValue("gridwidth"));
        // After runs that set gridwidth, the registered command still holds no value.
        assertNull(Prog.allCommands.get("run").getArgs().get("gridwidth").getOptionValue());
    }

    @Test
    void invalidCommandLinesFailWithAClearMessage() {
        // A missing mandatory argument gives status 1, and the message is printed to System.out,
        // not thrown to the caller.
        assertEquals(1, run("run", "-password", "p", "-config", "c"));
        assertTrue(out.toString().contains("The mandatory argument -user of the command run is missing."), out.toString());
        assertEquals(1, runWithLogin("run", "-status", "FAILED,BOGUS"));
        assertTrue(out.toString().contains("The value \"BOGUS\" is not valid for the argument -status. Possible values are: FAILED, COMPLETE."));
        // A non-numeric value for a number argument is also rejected with status 1.
        assertEquals(1, runWithLogin("run", "-gridwidth", "wide"));
        assertEquals(1, runWithLogin("run", "-colour", "red"));
        assertTrue(out.toString().contains("The argument -colour is not supported by the command run."));
        // "-runn" names no command, so the line goes to the default scan, which rejects it as an
        // unknown argument.
        assertEquals(1, run("-runn"));
        assertTrue(out.toString().contains("The argument -runn is not supported by the command scan."));
        // None of the invalid lines above reached the executor.
        assertNull(Recorder.last);
        // A replacement argument stands in for the mandatory one.
        assertEquals(0, run("run", "-user", "u", "-password", "p", "-application", "a"));
    }

    @Test
    void helpIsPrintedInsteadOfRunning() {
        // -help anywhere on the line prints help and returns 0 without executing. The command may
        // still follow as a later dashed word.
        assertEquals(0, run("-user", "u", "-help", "-run"));
        assertNull(Recorder.last);
        String help = out.toString();
        // Help indents each argument by four spaces and its description by eight.
        assertTrue(help.contains("Mandatory arguments:") && help.contains("    -user <value>\n        user"), help);
        // A shortcut follows its name after a bar, and a many-valued argument shows its separator
        // in the value pattern.
        assertTrue(help.contains("    -status | -s <value>[,<value>...]") && help.contains("Possible values: FAILED, COMPLETE"), help);
        assertTrue(help.contains("Diagnostic/help arguments:") && help.contains("    -debug [true|false]"), help);
    }

    @Test
    void exitStatusComesFromTheFailure() {
        // The exit status is taken from a CliExitCodeException. Any other exception gives 1, and
        // "ERROR: " plus its message is printed.
        Recorder.failure = new CliExitCodeException(3, "busy", null);
        assertEquals(3, runWithLogin("run"));
        Recorder.failure = new IllegalStateException("broken");
        assertEquals(1, runWithLogin("run"));
        assertTrue(out.toString().contains("ERROR: broken"));
    }

    @Test
    void missingPasswordIsPromptedForUnlessEmbedded() throws Exception {
        InputStream old = System.in;
        // With -password missing, the run reads the password from System.in, here fed "secret".
        // The old stream is restored in finally.
        System.setIn(new ByteArrayInputStream("secret\n".getBytes()));
        try {
            assertEquals(0, run("run", "-user", "u", "-config", "c"));
        } finally {
            System.setIn(old);
        }
        assertEquals("secret", Recorder.last.getArgValue("password"));

        // Works on a clone, so the registered command is not changed. Called as perform(true), the
        // command does not prompt; it throws the same message as a missing argument on the command
        // line.
        CommandLine cmd = Prog.allCommands.get("run").simpleClone();
        cmd.setValue("user", "u");
        cmd.setValue("config", "c");
        CliException e = assertThrows(CliException.class, () -> cmd.perform(true));
        assertEquals("The mandatory argument -password of the command run is missing.", e.getMessage());
    }
}
