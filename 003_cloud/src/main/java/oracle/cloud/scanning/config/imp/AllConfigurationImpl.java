/*
 * Joins the class-scanning implementation with the combined IAllConfiguration interface, passing
 * the configuration and property finder straight to the superclass.
 */
package oracle.cloud.scanning.config.imp;

import oracle.cloud.scanning.config.IAllConfiguration;
import oracle.cloud.scanning.types.Configuration;

public class AllConfigurationImpl extends ClassScanningConfigurationImpl
		implements IAllConfiguration {

	public AllConfigurationImpl(Configuration conf, IPropertyFinder props) {
		super(conf,props);
	}

}
