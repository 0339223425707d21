/*
 * Checks property keys and values one at a time, and turns a collection of keys into
 * missing-property results.
 */
package oracle.cloud.scanning.api.config;

import java.util.Collection;
import java.util.List;

public interface IPropertyFileConfiguration {
	public Result checkKey(String key);
	public List<MissingPropertyResult> checkMissingKeys(Collection<String> keys);
	public Result checkValue(String key, String value);
}
