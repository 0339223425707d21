package oracle.cloudlogic.javaservice.common.api.exception;

/**
 * A property the service manager provider needs was not given.
 */
public class MissingPropertyException extends ServiceException {

    private String propertyName;

    /**
     * The message may be null, for the caller to word from getPropertyName.
     */
    public MissingPropertyException(String propertyName, String message) {
        super(message);
        this.propertyName = propertyName;
    }

    public String getPropertyName() {
        return propertyName;
    }
}
