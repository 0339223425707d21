package oracle.cloudlogic.javaservice.common.clibase.exception;

/**
 * A command failure that carries the exit status the program ends with, instead of the
 * general failure status.
 */
public class CliExitCodeException extends CliException {

    private static final long serialVersionUID = 1L;

    private final int exitCode;

    /**
     * With a null message, doCommand reports nothing and just ends with exitCode.
     */
    public CliExitCodeException(int exitCode, String message, Throwable cause) {
        super(message, cause);
        this.exitCode = exitCode;
    }

    public int getExitCode() {
        return exitCode;
    }
}
