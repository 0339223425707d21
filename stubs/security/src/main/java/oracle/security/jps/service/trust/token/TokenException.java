// Stand-in for the application server's security platform: only what the client library calls.
package oracle.security.jps.service.trust.token;

/**
 * A token could not be issued.
 */
public class TokenException extends Exception {
    private static final long serialVersionUID = 1L;

    public TokenException(String message) {
        super(message);
    }
}
