package oracle.cloud.paas.internal;

import java.util.Map;

import oracle.cloud.paas.exception.ManagerException;
import oracle.security.jps.service.JpsServiceLocator;
import oracle.security.jps.service.trust.TrustService;
import oracle.security.jps.service.trust.token.TokenContext;
import oracle.security.jps.service.trust.token.TokenException;
import oracle.security.jps.service.trust.token.TokenManager;
import oracle.security.jps.service.trust.token.TokenUtil;
import oracle.security.xml.GenericToken;
import oracle.security.xml.Token;
import oracle.security.xmlsec.wss.username.UsernameToken;
import oracle.security.xmlsec.wss.util.WSSTokenUtils;

/**
 * A {@link TrustTokenProvider} implementation that generates a JPS trust token 
 * for provided authenticated identity.
 * 
 * @see TrustTokenProvider
 */
public final class TrustTokenProviderImpl
    implements TrustTokenProvider
{
    /**
     * Returns the SAML trust token for a authenticated identity.
     * 
     * @param  user The authenticated identity for which the token has to be generated. 
     * @return The SAML trust token for the provided authenticated identity.
     * @throws {@link ManagerException} if a trust token cannot be generated for provided authenticated
     *         identity.
     */
    @Override
    public String generateToken(String user) {
        // Any failure, including the ManagerException thrown inside the privileged action, is
        // wrapped again into a ManagerException with cause information.
        try {
            TrustService tserv = (TrustService)JpsServiceLocator.getServiceLocator().
                lookup(TrustService.class);
            TokenManager tokenMgr = tserv.getTokenManager();
            final TokenContext ctx = tokenMgr.createTokenContext("urn:oracle:security:jps:trustservice:embedded");
            // Wraps the user name in a WS-Security username token, which becomes the subject for
            // the issued SAML token.
            UsernameToken ut = WSSTokenUtils.createUsernameToken("wsuid", user);
            GenericToken gtok = new GenericToken(ut);
            ctx.setSecurityToken(gtok);
            // Requests a SAML 2.0 assertion with bearer confirmation, so whoever holds the token
            // can present it.
            ctx.setTokenType("urn:oasis:names:tc:SAML:2.0:assertion");
            Map<String, Object> ctxProperties = ctx.getOtherProperties();
            ctxProperties.put("trust.confirmationMethod",
                "urn:oasis:names:tc:SAML:2.0:cm:bearer");
            // The anonymous class can use tokenMgr because it is effectively final.
            java.security.PrivilegedAction<String> action =
                new java.security.PrivilegedAction<String>() {
                    @Override
                    public String run() {
                        try {
                            // issueToken stores its result in ctx instead of returning it, so the
                            // action returns null and the token is read from ctx afterwards.
                            tokenMgr.issueToken(ctx);
                            return null;
                        } catch (TokenException e) {
                            // PrivilegedAction cannot throw checked exceptions, so TokenException
                            // is rethrown unchecked.
                            throw new ManagerException(e.getMessage(), e);
                        }
                    }
            };
            // issue the token inside a privileged block
            java.security.AccessController.doPrivileged(action);
            // This is read after issuing, at which point it holds the issued token rather than the
            // username token set earlier.
            Token token = ctx.getSecurityToken();
            return TokenUtil.encodeToken(token);
        } catch(Throwable t) {
            throw new ManagerException("Error creating SAML token for identity propagation: " + Helper.getCauseInfo(t), t);
        }
    }
}
