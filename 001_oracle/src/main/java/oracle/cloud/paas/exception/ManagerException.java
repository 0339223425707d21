/*
 * Unchecked base exception that carries an optional type code beside its message and cause;
 * subclasses pass constants from ExceptionType.
 */
package oracle.cloud.paas.exception;

/**
 * The base class exception for common exceptions.
 */
public class ManagerException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null when built through a constructor without a type, so getType callers must handle
     * null.
     */
    private String type;
    
    public ManagerException(String message) {
        super(message);
    }

    public ManagerException(String type, String message) {
        super(message);
        this.type = type;
    }
    
    public ManagerException(String message, Throwable e) {
        super(message, e);
    }

    public ManagerException(String type, String message, Throwable e) {
        super(message, e);
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
