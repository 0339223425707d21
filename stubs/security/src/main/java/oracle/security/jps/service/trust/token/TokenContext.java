// Stand-in for the application server's security platform: only what the client library calls.
package oracle.security.jps.service.trust.token;

import java.util.HashMap;
import java.util.Map;

import oracle.security.xml.Token;

/**
 * One token request: the subject's token going in, the issued token coming out.
 */
public class TokenContext {
    private Token securityToken;
    private String tokenType;
    private final Map<String, Object> otherProperties = new HashMap<String, Object>();

    public Token getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(Token securityToken) {
        this.securityToken = securityToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * The live map, so callers put their options straight into it.
     */
    public Map<String, Object> getOtherProperties() {
        return otherProperties;
    }
}
