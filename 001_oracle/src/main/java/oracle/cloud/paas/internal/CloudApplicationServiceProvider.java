/*
 * Builds ApplicationManagerImpl instances under the provider name "cloud". Each factory method
 * constructs a new manager with null client properties, and the password form without a domain
 * passes null as the identity domain. The password overloads and the token overload each map to
 * the matching ApplicationManagerImpl constructor.
 */
package oracle.cloud.paas.internal;

import java.net.URL;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.spi.ApplicationManagerServiceProvider;

/**
 * CloudApplicationServiceProvider for application APIs for cloud PaaS.
 * @see ApplicationManagerServiceProvider
 */
public class CloudApplicationServiceProvider 
  implements ApplicationManagerServiceProvider {

  @Override
  public String getName() {
    // The same name string is returned by the library and platform providers in this package.
    return "cloud";
  }

  /**
   * @see ApplicationManagerServiceProvider#
   *        createApplicationManagerConnection(URL, String, String)
   */
  public ApplicationManager createApplicationManagerConnection (URL baseURL,
                                                String user, String password) {
    // The identity domain is null here. Every overload in this class also passes null
    // clientProperties, so callers of this provider cannot set client properties.
    return new ApplicationManagerImpl(baseURL, null, user, password, null);
  }

  /**
   * @see ApplicationManagerServiceProvider#
   *        createApplicationManagerConnection(URL, String, String, String)
   */
  public ApplicationManager createApplicationManagerConnection (URL baseURL,
                                                String identityDomain, 
                                                String user, String password) {
    return new ApplicationManagerImpl(baseURL, identityDomain, user, password,
                                      null);
  }

  /**
   * Creates an ApplicationManager using a token-based connection.
   */
  public ApplicationManager createApplicationManagerConnection (URL baseURL,
                                                String identityDomain, 
                                                String user, 
                                                TrustTokenProvider tokenProvider){
    // The token form takes no password; tokenProvider is handed to the manager in its place.
    return new ApplicationManagerImpl(baseURL, identityDomain, user, tokenProvider, null);
  }
}
