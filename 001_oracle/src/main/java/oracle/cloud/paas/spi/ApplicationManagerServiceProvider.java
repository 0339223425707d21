package oracle.cloud.paas.spi;

import java.net.URL;

import oracle.cloud.paas.api.ApplicationManager;

/**
 * The ServiceProvider for an ApplicationManager.
 */
public interface ApplicationManagerServiceProvider {
  /**
 * Returns the name of this provider.
 */
  String getName();

  /**
 * Creates a provider specific instance of type ApplicationManager.
 */
  @Deprecated
  ApplicationManager createApplicationManagerConnection(URL url, String user,
                                                    String password);

  /**
 * Creates a provider specific instance of type ApplicationManager.
 */
  ApplicationManager createApplicationManagerConnection(URL url, String identityDomain,
                                                        String user, String password);
}
