package oracle.cloud.paas.exception;

/**
 * Permission denied exception. When the current user does not have the permission to operate the resource,
 * Then this exception will be thrown out
 */
public class ResourcePermissionException extends ManagerException {
    private static final long serialVersionUID = 1L;

    /**
     * Tagged with the permission denied code so callers can match it through getType.
     */
    public ResourcePermissionException(String message) {
        super(ExceptionType.PERMISSION_DENIED, message);
    }
}
