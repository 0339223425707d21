/*
 * Marks a failed authentication by tagging the exception with the AUTHENTICATION_ERROR type code.
 */
package oracle.cloud.paas.exception;

public class AuthenticationException extends ManagerException {
    private static final long serialVersionUID = 1L;

    public AuthenticationException(String message) {
        super(ExceptionType.AUTHENTICATION_ERROR, message);
    }
}
