package oracle.cloudlogic.javaservice.common.api.exception;

/**
 * The service did not accept the credentials.
 */
public class AuthenticationException extends ServiceException {

    public AuthenticationException() {
        // The cast selects ServiceException(String) and leaves the message null.
        super((String) null);
    }

    public AuthenticationException(String message) {
        super(message);
    }
}
