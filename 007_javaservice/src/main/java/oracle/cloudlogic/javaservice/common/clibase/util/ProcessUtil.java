package oracle.cloudlogic.javaservice.common.clibase.util;

/**
 * Facts about the running process.
 */
public class ProcessUtil {

    /**
     * The home directory of the user running the program.
     */
    public static String getUSER_HOME() {
        // Read on each call; null when the property is not set.
        return System.getProperty("user.home");
    }
}
