// Stand-in for the application server's security platform: only what the client library calls.
package oracle.security.xmlsec.wss.username;

/**
 * A WS-Security user name token without password.
 */
public class UsernameToken {
    private final String username;

    public UsernameToken(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
