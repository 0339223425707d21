package oracle.cloud.paas.spi;

import java.net.URL;
import java.util.Map;

import oracle.cloud.paas.api.Connection;
import oracle.cloud.paas.internal.TrustTokenProvider;

/**
 * The ServiceProvider for a Connection.
 */
public interface ConnectionServiceProvider {
  /**
   * Returns the name of this provider.
   */
  String getName();

  /**
   * Creates a provider specific instance of type Connection.
   */
  Connection createConnection(URL url, String userName,
                              String password);

  /**
   * Creates a provider specific Connection scoped to the given identity domain.
   */
  Connection createConnection(URL url, String identityDomain, String user,
                              String password);

  /**
   * Same as the identity domain variant, with provider specific options passed through as a map.
   */
  Connection createConnection(URL url, String identityDomain,
                              String user, String password,
                              Map<String, Object> options);

  /**
   * Authenticates through the given TrustTokenProvider instead of a password.
   */
  Connection createConnection(URL url, String identityDomain, String user,
                              TrustTokenProvider trustTokenProvider,
                              Map<String, Object> options);
}
