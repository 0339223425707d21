package oracle.cloudlogic.javaservice.common.clibase.executor;

import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;

/**
 * Carries out one command. A new executor is made for every run: the framework hands it the
 * command line holding the values, then calls validate and, when that passes, execute.
 */
public interface CliExecutor {

    void setCommandLine(CommandLine commandLine);

    /**
     * Reads and checks the values of the command line before anything is done.
     */
    void validate() throws CliException;

    /**
     * Called only after validate returned without throwing. A thrown exception ends the program
     * with 1 unless it carries its own exit code.
     */
    void execute() throws Exception;
}
