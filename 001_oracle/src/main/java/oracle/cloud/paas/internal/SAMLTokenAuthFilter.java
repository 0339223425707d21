/*
 * Jersey client filter that sends an Authorization header built once, at construction, from a
 * token the TrustTokenProvider generates for the user; every request through the filter reuses
 * that same value.
 */
package oracle.cloud.paas.internal;

import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.filter.ClientFilter;

import java.lang.reflect.Constructor;

import oracle.cloud.paas.exception.ManagerException;
import oracle.nuviaq.config.NuviaqProperties;

public class SAMLTokenAuthFilter extends ClientFilter {

     private static final String AUTH_TYPE_NAME = "oit";
     private static final String TRUST_TOKEN_PROVIDER_CLASS = "oracle.cloud.paas.internal.TrustTokenProviderImpl";
     private static final String AUTH_HEADER = "Authorization";
     
     private String authHeaderValue;
     private TrustTokenProvider trustTokProvider;
    
     public SAMLTokenAuthFilter(String user, TrustTokenProvider provider) {

        // With no provider given, the default implementation is loaded by class name through the
        // thread's context class loader; the token is generated here, not per request.
        this.trustTokProvider = provider == null ? getDefaultTrustTokProvider() : provider;
        String b64Tok = this.trustTokProvider.generateToken(user);
                
        String skipOwsm = NuviaqProperties.getProperty("nuviaq.skip.owsm.security.filter");
        // The scheme word is "oit" unless the property is exactly "true", in which case it is
        // "OIT"; either way a space and the token follow.
        if (!"true".equals(skipOwsm)) {
                authHeaderValue =  AUTH_TYPE_NAME + " " + b64Tok;
        } else {
            authHeaderValue =  "OIT " + b64Tok;                
        }      
 
    }


    private TrustTokenProvider getDefaultTrustTokProvider() {
        // Default trust token provider
        try {
        Class<?> providerClass = Thread.currentThread().getContextClassLoader().loadClass(TRUST_TOKEN_PROVIDER_CLASS);
        Constructor<?> constructor = providerClass.getConstructor();
        return TrustTokenProvider.class.cast(constructor.newInstance());
        } catch (Throwable e) {
            // Any failure, including a missing class or a constructor error, is wrapped in
            // ManagerException with the root cause text from Helper.getCauseInfo.
            throw new ManagerException("Error loading default trust token provider: " + Helper.getCauseInfo(e), e);
        }
    }

    
    @Override
    public ClientResponse handle(ClientRequest cr) throws ClientHandlerException {
        // A header the caller already set is kept as it is.
        if (!cr.getHeaders().containsKey(AUTH_HEADER)) {
            cr.getHeaders().add(AUTH_HEADER, authHeaderValue);
        }
        return getNext().handle(cr);
    }

}
