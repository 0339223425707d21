// Stand-in for the application server's security platform: only what the client library calls.
package oracle.security.xmlsec.wss.util;

import oracle.security.xmlsec.wss.username.UsernameToken;

/**
 * WS-Security token helpers.
 */
public class WSSTokenUtils {

    /**
     * @param id the token's id; the stand-in's tokens carry none
     * @param username the user the token names
     */
    public static UsernameToken createUsernameToken(String id, String username) {
        return new UsernameToken(username);
    }
}
