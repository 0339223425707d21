/*
 * Combines the class-scanning and file configuration contracts into one interface type.
 */
package oracle.cloud.scanning.config;

import oracle.cloud.scanning.api.config.IFileConfiguration;

public interface IAllConfiguration extends IClassScanningConfiguration, IFileConfiguration {

}
