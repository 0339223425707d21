package oracle.cloud.paas.exception;

/**
 * This exception class is used to describe unknown resource exceptions
 */
public class UnknownResourceException extends ManagerException {
    private static final long serialVersionUID = 1L;

    /**
     * Both constructors tag the unknown resource code; the second also keeps the underlying cause.
     */
    public UnknownResourceException(String message) {
        super(ExceptionType.UNKNOWN_RESOURCE, message);
    }

    public UnknownResourceException(String message, Throwable e) {
        super(ExceptionType.UNKNOWN_RESOURCE, message, e);
    }

}
