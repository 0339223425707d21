/*
 * Reports that an operation is not allowed on the named resource; each constructor passes its
 * arguments unchanged to ServiceResourceException.
 */
package oracle.cloudlogic.javaservice.common.api.exception;

/**
 * The operation is not allowed on the resource.
 */
public class ResourcePermissionException extends ServiceResourceException {

    public ResourcePermissionException(String name, String type) {
        super(name, type);
    }

    public ResourcePermissionException(String name, String type, String message) {
        super(name, type, message);
    }

    /**
     * Wraps another resource error as the cause, keeping its name and kind.
     */
    public ResourcePermissionException(ServiceResourceException other, String message) {
        super(other, message);
    }
}
