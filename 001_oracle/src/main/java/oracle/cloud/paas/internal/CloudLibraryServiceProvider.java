/*
 * Supplies LibraryManagerImpl instances under the provider name "cloud", in a password form and a
 * token form. Both pass null client properties, and there is no overload without an identity
 * domain.
 */
package oracle.cloud.paas.internal;

import java.net.URL;

import oracle.cloud.paas.api.LibraryManager;
import oracle.cloud.paas.spi.LibraryManagerServiceProvider;

public class CloudLibraryServiceProvider 
  implements LibraryManagerServiceProvider {


  @Override
  public String getName() {
    return "cloud";
  }

  @Override
  public LibraryManager createLibraryManagerConnection(URL baseURL, String identityDomain, 
                                                       String user, String password) {
    // A new manager is built on each call; nothing is cached between calls.
    return new LibraryManagerImpl(baseURL, identityDomain, user, password, null);
  }

  /**
   * Creates a LibraryManager using a token-based connection.
   */
  public LibraryManager createLibraryManagerConnection (URL baseURL,
                                                String identityDomain, 
                                                String user, 
                                                TrustTokenProvider tokenProvider){
    return new LibraryManagerImpl(baseURL, identityDomain, user, tokenProvider, null);
  }
}
