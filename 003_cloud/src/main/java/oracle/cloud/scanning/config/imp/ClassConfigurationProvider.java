/*
 * Factory that builds a ClassConfigurationImpl for each Configuration, sharing one property
 * finder.
 */
package oracle.cloud.scanning.config.imp;

import oracle.cloud.scanning.api.config.IClassConfiguration;
import oracle.cloud.scanning.spi.config.provider.ConfigurationProvider;
import oracle.cloud.scanning.types.Configuration;

public class ClassConfigurationProvider
		implements
			ConfigurationProvider<IClassConfiguration> {

	public ClassConfigurationProvider(IPropertyFinder pf) {
		super();
		this.pf = pf;
	}

	/**
	 * Handed unchanged to every configuration created.
	 */
	private IPropertyFinder pf = null;
	@Override
	public IClassConfiguration createConfiguration(Configuration conf) {

		return new ClassConfigurationImpl(conf,pf);
	}

}
