/*
 * Signals that a named resource of a given type does not exist; every constructor hands its
 * arguments unchanged to ServiceResourceException.
 */
package oracle.cloudlogic.javaservice.common.api.exception;

/**
 * The resource does not exist.
 */
public class UnknownResourceException extends ServiceResourceException {

    public UnknownResourceException(String name, String type) {
        super(name, type);
    }

    public UnknownResourceException(String name, String type, String message) {
        super(name, type, message);
    }

    public UnknownResourceException(ServiceResourceException other, String message) {
        super(other, message);
    }
}
