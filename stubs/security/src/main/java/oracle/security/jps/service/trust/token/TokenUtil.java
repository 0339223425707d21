// Stand-in for the application server's security platform: only what the client library calls.
package oracle.security.jps.service.trust.token;

import java.nio.charset.Charset;

import oracle.security.xml.Token;

/**
 * Token helpers.
 */
public class TokenUtil {

    /**
     * Base64 of the token's UTF-8 text.
     */
    public static String encodeToken(Token token) {
        return java.util.Base64.getEncoder().encodeToString(token.getText().getBytes(Charset.forName("UTF-8")));
    }
}
