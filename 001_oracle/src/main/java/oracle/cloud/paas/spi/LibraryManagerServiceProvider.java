package oracle.cloud.paas.spi;

import java.net.URL;

import oracle.cloud.paas.api.LibraryManager;

/**
 * The ServiceProvider for the LibraryManager.
 */
public interface LibraryManagerServiceProvider {
  /**
 * Provides the name of this provider.
 */
  String getName();

  /**
 * Creates a provider specific instance of type LibraryManager.
 */
  LibraryManager createLibraryManagerConnection(URL url, String identityDomain,
                                                String user,
                                                String password);
}
