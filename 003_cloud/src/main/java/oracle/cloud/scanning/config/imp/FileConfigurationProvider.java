/*
 * Builds a FileConfigurationImpl for each configuration it receives, all sharing the property
 * finder given to its constructor, so their translations resolve properties the same way.
 */
package oracle.cloud.scanning.config.imp;

import oracle.cloud.scanning.api.config.IFileConfiguration;
import oracle.cloud.scanning.spi.config.provider.ConfigurationProvider;
import oracle.cloud.scanning.types.Configuration;

public class FileConfigurationProvider implements ConfigurationProvider<IFileConfiguration> {
  public FileConfigurationProvider(IPropertyFinder pf ) {
        this.pf = pf;
    }
  private IPropertyFinder pf = null;
  @Override
  public IFileConfiguration createConfiguration(Configuration conf) {
    return new FileConfigurationImpl(conf,pf);
  }
  
}
