package oracle.cloudlogic.javaservice.common.utils;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * A check run over an uploaded application before it is accepted. Validators run in ascending
 * processing order; each writes its report to the given log, and throwing rejects the application.
 */
public interface ApplicationValidator {

    /**
     * Short name of the validator, e.g. "whitelist".
     */
    public String getName();

    /**
     * Content type of the report written to the log.
     */
    public String getLogContentType();

    /**
     * Checks the application read from app, named name, writing the report to log. props holds
     * the caller's options. Throws when the application fails the check.
     */
    public void process(InputStream app, String name, OutputStream log, Properties props) throws Exception;

    /**
     * Position among the validators; lower runs first.
     */
    public float getProcessingOrder();
}
