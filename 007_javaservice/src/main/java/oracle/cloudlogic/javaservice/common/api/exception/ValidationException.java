package oracle.cloudlogic.javaservice.common.api.exception;

/**
 * A request the service refused as invalid for the named resource.
 */
public class ValidationException extends ServiceResourceException {

    /**
     * The only constructor, so a message is always passed, though it may be null.
     */
    public ValidationException(String name, String type, String message) {
        super(name, type, message);
    }
}
