/*
 * Turns an unmarshalled Configuration into the IConfiguration subtype a caller requests.
 */
package oracle.cloud.scanning.spi.config.provider;

import oracle.cloud.scanning.api.config.IConfiguration;
import oracle.cloud.scanning.types.Configuration;

public interface ConfigurationProvider<T extends IConfiguration> {
    public T createConfiguration(Configuration conf);
}
