/*
 * Answers property lookups from a map of command-line key/value pairs, using keyPattern as an
 * exact key with no pattern matching.
 */
package oracle.cloud.scanning.cli;

import java.util.Map;

import oracle.cloud.scanning.config.imp.IPropertyFinder;

public class CliPropertyFinder implements IPropertyFinder {
	public CliPropertyFinder(Map<String, String> map) {
		this.map = map;
	}

	Map<String, String> map = null;

	@Override
	public String findProperty(String keyPattern) {
		// A null map, as when no properties option was given, makes every lookup return null.
		if (map != null) {
			return map.get(keyPattern);
		}
		return null;
	}

}
