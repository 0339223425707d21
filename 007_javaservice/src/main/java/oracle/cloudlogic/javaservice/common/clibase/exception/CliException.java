package oracle.cloudlogic.javaservice.common.clibase.exception;

/**
 * A failure of a command that the user can act on, mostly thrown while the arguments of a
 * command are validated. The message is shown to the user, followed by the messages of its
 * causes.
 */
public class CliException extends Exception {

    /**
     * A fixed id, so serialized forms stay readable across builds of this class.
     */
    private static final long serialVersionUID = 1L;

    public CliException(String message) {
        super(message);
    }

    public CliException(String message, Throwable cause) {
        super(message, cause);
    }
}
