package oracle.cloud.paas.spi;

import java.net.URL;

import oracle.cloud.paas.api.ServiceManager;

/**
 * The ServiceProvider for a ServiceManager.
 */
public interface ServiceManagerServiceProvider {
  /**
     * Provides a name of this provider.
     */
  String getName();

  /**
     * Creates a provider specific instance of type ServiceManager.
     */
  public ServiceManager createServiceManagerConnection(URL url, String username,
                                                       String password);

  /**
     * Creates a provider specific instance of type ServiceManager.
     */
  public ServiceManager createServiceManagerConnection(URL url,
                                                      String identityDomain,
                                                      String user,
                                                      String password);
}
