package oracle.cloud.paas.exception;

/**
 * This exception is used to describe a duplication resource exception
 */
public class DuplicateResourceException extends ManagerException {
    private static final long serialVersionUID = 1L;

    /**
     * Always tagged with the duplicate resource code for callers that branch on getType.
     */
    public DuplicateResourceException(String message) {
        super(ExceptionType.DUPLICATE_RESOURCE, message);
    }

}
