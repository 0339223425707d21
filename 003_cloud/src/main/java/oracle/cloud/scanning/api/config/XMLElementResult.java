/*
 * Extends Result with a flag saying whether processing should go on. ALLOWED_BUT_CONTINUE passes
 * and continues, ALLOWED_ALL passes and stops, and Util.failed sets the flag false for errors.
 */
package oracle.cloud.scanning.api.config;

import oracle.cloud.scanning.types.Severity;

public final class XMLElementResult extends Result
{
    XMLElementResult( boolean passed, boolean cont, String tip, String message, Severity sev )
    {
        super( passed, tip, message, sev );
        toProcessFurther = cont;
    }

    XMLElementResult( boolean passed, boolean cont, Severity sev )
    {
        super( passed, null, sev );
        toProcessFurther = cont;
    }

    /**
     * Both constructors overwrite this default, since field initializers run before the
     * constructor body.
     */
    private boolean toProcessFurther = true;
    public static final XMLElementResult ALLOWED_BUT_CONTINUE = new XMLElementResult( true, true, null );
    public static final XMLElementResult ALLOWED_ALL = new XMLElementResult( true, false, null );

    public boolean isToProcessFurther() {
        return toProcessFurther;
    }
}
