package oracle.cloudlogic.javaservice.common.clibase.executor;

/**
 * An executor whose action is asked for confirmation on the console before execute, unless
 * the boolean argument named by getForceArgumentName is true.
 */
public interface ConfirmableExecutor {

    /**
     * The name of a boolean argument; when that argument is true, no question is asked.
     */
    String getForceArgumentName();

    /**
     * The question put to the user; it is read after validate.
     */
    String getConfirmMessage();
}
