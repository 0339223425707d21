package oracle.cloudlogic.javaservice.common.clibase.executor;

/**
 * An executor that can be driven by a UI component instead of the console.
 */
public interface ManagableExecutor {

    /**
     * Marks the executor as managed by a UI component.
     */
    void prepareToBeManaged();

    /**
     * Whether a UI component drives the executor instead of the console.
     */
    boolean isOnUi();
}
