/*
 * Loads a properties file and collects failures for required keys that are absent and for keys or
 * values the configuration disallows.
 */
package oracle.cloud.scanning.scanner;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.cloud.scanning.FailedResultWrapper;
import oracle.cloud.scanning.api.config.IPropertyFileConfiguration;
import oracle.cloud.scanning.api.config.MissingPropertyResult;
import oracle.cloud.scanning.api.config.Result;

public class PropertyFileValidator extends AbstractValidator {

	public PropertyFileValidator(IPropertyFileConfiguration prop, InputStream source, String path) {
		super(source, path);
		this.prop = prop;
	}

	@Override
	public List<FailedResultWrapper> validate() throws Exception {
		List<FailedResultWrapper> list = new ArrayList<FailedResultWrapper>();

		Properties props = new Properties();
		props.load(source);
		// Copies the loaded entries into a plain String map. An empty file yields no keys, so only
		// missing-key failures can result.
		Map<String, String> map = new HashMap<String, String>((Map) props);

		List<MissingPropertyResult> missings = prop.checkMissingKeys(map.keySet());
		for (MissingPropertyResult r : missings) {
			list.add(new FailedResultWrapper(r));
		}

		// Key and value are checked independently, so one entry can add two failures. Their order
		// follows HashMap iteration, not file order.
		for (String key : map.keySet()) {
			Result r = prop.checkKey(key);
			if (!r.isAllowed()) {
				list.add(new FailedResultWrapper(r));
			}
			r = prop.checkValue(key, map.get(key));
			if (!r.isAllowed()) {
				list.add(new FailedResultWrapper(r));
			}
		}

		return list;
	}

	private IPropertyFileConfiguration prop;
}
