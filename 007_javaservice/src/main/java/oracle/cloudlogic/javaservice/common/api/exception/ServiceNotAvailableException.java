package oracle.cloudlogic.javaservice.common.api.exception;

/**
 * The service, or the part of it asked for, is not available.
 */
public class ServiceNotAvailableException extends ServiceException {

    public ServiceNotAvailableException() {
        // The cast selects ServiceException(String) and leaves the message null.
        super((String) null);
    }

    public ServiceNotAvailableException(String message) {
        super(message);
    }
}
