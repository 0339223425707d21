package oracle.cloud.paas.exception;

/**
 * Plain string codes rather than an enum, so a type is stored as a String and compared by value;
 * each code is unique.
 */
public class ExceptionType {
    
    /**
     * Invalid descriptor exception.
     */
    public static final String INVALID_DESCRIPTOR = "NQ-1000";
        
    /**
     * Duplicate resource exception.
     */
    public static final String DUPLICATE_RESOURCE = "NQ-1001";
        
    /**
     * Resource busy exception. The resource may be processing in an existing job or in a state that 
     * the requested operation cannot be executed.
     */
    public static final String RESOURCE_BUSY = "NQ-1002";
    
    /**
     * Unknown resource exception. If the resource requested cannot be found.
     */
    public static final String UNKNOWN_RESOURCE = "NQ-1003";
        
    /**
     * Permission denied exception.
     */
    public static final String PERMISSION_DENIED = "NQ-1004";
    
    /**
     * Authentication error exception.
     */
    public static final String AUTHENTICATION_ERROR = "NQ-1005";
    
    /**
     * Unknown error exception. 
     */
    public static final String UNKNOWN_ERROR = "NQ-1006";
    
    /**
     * System error exception.
     */
    public static final String SYSTEM_ERROR = "NQ-1007";

    
}
