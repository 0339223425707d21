/*
 * Resolves a named property by looking in a fixed order: JVM system properties, then the wrapped
 * base IPropertyFinder, then the name-value pairs of the XML Properties. It returns the first
 * non-null hit, or null when none has it.
 */
package oracle.cloud.scanning.config;

import oracle.cloud.scanning.config.imp.IPropertyFinder;
import oracle.cloud.scanning.types.Namevaluepair;
import oracle.cloud.scanning.types.Properties;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class PropertyFinderAdapter implements IPropertyFinder {
	private IPropertyFinder base = null;
	public PropertyFinderAdapter(IPropertyFinder base,Properties xml) {
		this.base = base;
		this.xml = xml;
	}
	private Properties xml = null;
	@Override
	public String findProperty(String name) {
		Logger.getDEFAULT().printlnDebug("Finding value for:"+name);
		// A null name returns null before any lookup.
		if (name == null)
			return null;
		//First Check the java properties 
		String val = System.getProperty(name);
		if (val != null)
			return val;
		Logger.getDEFAULT().printlnDebug("Not found at sys properties");
		if (base != null) {
			val = base.findProperty(name);
			if (val != null) {
				return val;
			}
		}
		Logger.getDEFAULT().printlnDebug("Not found at base properties");
		if (xml != null) {
			// Pairs are scanned in list order, so when names repeat the first pair with an equal
			// name wins.
			for (Namevaluepair pair:xml.getProperty()) {
				if (pair.getName().equals(name))
					return pair.getValue();
			}
		}
		Logger.getDEFAULT().printlnDebug("Not found at xml properties");
		return null;
	}

}
