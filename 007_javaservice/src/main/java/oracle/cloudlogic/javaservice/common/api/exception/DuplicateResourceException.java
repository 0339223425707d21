/*
 * Reports that the named resource already exists; each constructor hands its arguments straight to
 * ServiceResourceException.
 */
package oracle.cloudlogic.javaservice.common.api.exception;

/**
 * The resource already exists.
 */
public class DuplicateResourceException extends ServiceResourceException {

    public DuplicateResourceException(String name, String type) {
        super(name, type);
    }

    public DuplicateResourceException(String name, String type, String message) {
        super(name, type, message);
    }

    /**
     * The given exception becomes the cause, and its resource name and kind are kept.
     */
    public DuplicateResourceException(ServiceResourceException other, String message) {
        super(other, message);
    }
}
