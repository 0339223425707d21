package oracle.cloudlogic.javaservice.common.api.exception;

/**
 * An error about one resource of the service, named by its name and kind (for example "myapp",
 * "application"). Built without a message, the message stays null so the caller can word it from
 * the name and kind.
 */
public class ServiceResourceException extends ServiceException {

    private String resourceName;
    private String resourceType;

    public ServiceResourceException(String name, String type) {
        this(name, type, null);
    }

    public ServiceResourceException(String name, String type, String message) {
        super(message);
        this.resourceName = name;
        this.resourceType = type;
    }

    /**
     * Same resource, new message; the original exception becomes the cause.
     */
    public ServiceResourceException(ServiceResourceException other, String message) {
        // The code stays null and other becomes the cause, so translateMessagesIntoCause does
        // nothing on this exception. A null other throws NullPointerException on the next line.
        super(message, null, other);
        this.resourceName = other.getResourceName();
        this.resourceType = other.getResourceType();
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getResourceType() {
        return resourceType;
    }
}
