/*
 * Builds an AllConfigurationImpl from a parsed Configuration and the stored property finder,
 * optionally emptying its scansets first.
 */
package oracle.cloud.scanning.config.imp;

import oracle.cloud.scanning.config.IAllConfiguration;
import oracle.cloud.scanning.spi.config.provider.ConfigurationProvider;
import oracle.cloud.scanning.types.Configuration;

public class AllConfigurationProvider implements
		ConfigurationProvider<IAllConfiguration> {
	private IPropertyFinder props = null;
	/**
	 * Stays false when the one-argument constructor is used.
	 */
	private boolean showall;

	public AllConfigurationProvider(IPropertyFinder props) {
		this.props = props;
	}

	public AllConfigurationProvider(IPropertyFinder props, boolean showall) {
		this.showall = showall;
		this.props = props;
	}

	@Override
	public IAllConfiguration createConfiguration(Configuration conf) {
		//If showall, ignore the scanset
		if (showall) {
			if (conf != null) {
				// Clears the scanset list in place, so the caller's Configuration object is
				// changed too.
				conf.getScansets().getScanset().clear();
			}
		}
		return new AllConfigurationImpl(conf, props);
	}

}
