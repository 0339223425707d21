/*
 * Passes only a message up, so its getType returns null.
 */
package oracle.cloud.paas.exception;

public class ConnectionException extends ManagerException {

    public ConnectionException(String message) {
        super(message);
    }

}
