package oracle.cloud.paas.internal;

/**
 * Interface that should be implemented by any custom token provider.
 */
public interface TrustTokenProvider {

    /**
     * Returns the encoded trust token for provided authenticated identity.
     * 
     * @param  user The authenticated identity for which the token has to be generated. 
     * @return The encoded trust token for the provided authenticated identity.
     */
    abstract String generateToken(String user);
    

}
