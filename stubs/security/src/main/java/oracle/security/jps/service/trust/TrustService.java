// Stand-in for the application server's security platform: only what the client library calls.
package oracle.security.jps.service.trust;

import oracle.security.jps.service.trust.token.TokenManager;

/**
 * The trust service, which hands out the token manager.
 */
public class TrustService {

    public TokenManager getTokenManager() {
        return new TokenManager();
    }
}
