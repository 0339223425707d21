// Stand-in for the application server's security platform: only what the client library calls.
package oracle.security.xml;

import oracle.security.xmlsec.wss.username.UsernameToken;

/**
 * A token that wraps a WS-Security user name token.
 */
public class GenericToken implements Token {
    private final UsernameToken usernameToken;

    public GenericToken(UsernameToken usernameToken) {
        this.usernameToken = usernameToken;
    }

    public String getText() {
        return usernameToken.getUsername();
    }
}
