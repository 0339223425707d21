package oracle.cloudlogic.javaservice.common.api.exception;

/**
 * The url does not lead to the service: the response is not one of its own.
 */
public class NotAServiceUrlException extends ServiceException {

    public NotAServiceUrlException() {
        // The cast selects ServiceException(String) and leaves the message null.
        super((String) null);
    }

    public NotAServiceUrlException(String message) {
        super(message);
    }
}
