// Stand-in for the application server's security platform: only what the client library calls.
package oracle.security.jps.service.trust.token;

import oracle.security.xml.Token;

/**
 * Issues tokens. The stand-in signs nothing: the issued token is the plain text of an assertion
 * naming the subject of the context's token.
 */
public class TokenManager {

    /**
     * The context URI is not used: the stand-in has a single, embedded issuer.
     */
    public TokenContext createTokenContext(String contextUri) {
        return new TokenContext();
    }

    /**
     * Replaces the context's token with the issued one, e.g. for user "jdoe" the text
     * {@code <Assertion xmlns="urn:oasis:names:tc:SAML:2.0:assertion"><Subject><NameID>jdoe</NameID>
     * <SubjectConfirmation Method="urn:oasis:names:tc:SAML:2.0:cm:bearer"/></Subject></Assertion>}
     * (on one line).
     */
    public void issueToken(TokenContext ctx) throws TokenException {
        Token subject = ctx.getSecurityToken();
        if (subject == null) {
            throw new TokenException("No subject token to issue a token for");
        }
        final String assertion = "<Assertion xmlns=\"urn:oasis:names:tc:SAML:2.0:assertion\"><Subject><NameID>"
            + subject.getText() + "</NameID><SubjectConfirmation Method=\""
            + ctx.getOtherProperties().get("trust.confirmationMethod") + "\"/></Subject></Assertion>";
        ctx.setSecurityToken(new Token() {
            public String getText() {
                return assertion;
            }
        });
    }
}
