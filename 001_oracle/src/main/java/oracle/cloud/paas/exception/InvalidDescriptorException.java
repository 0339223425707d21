package oracle.cloud.paas.exception;

/**
 * This exception class is used to describe invalid descriptor exceptions
 */
public class InvalidDescriptorException extends ManagerException {
    private static final long serialVersionUID = 2813638417433660207L;

    /**
     * Both constructors tag the invalid descriptor code; the second also keeps the underlying
     * cause.
     */
    public InvalidDescriptorException(String message) {
        super(ExceptionType.INVALID_DESCRIPTOR, message);
    }

    public InvalidDescriptorException(String message, Throwable e) {
        super(ExceptionType.INVALID_DESCRIPTOR, message, e);
    }

}
