package oracle.cloud.scanning.api.config;

import oracle.cloud.scanning.types.Severity;

/**
 * Class to have accessors and members to Missing Property detected in property file content.
 * @family: Check Results
 */
public class MissingPropertyResult extends Result{
	private String key = null;

	/**
	 * Always failed; key names the property absent from the file.
	 */
	MissingPropertyResult(String tip, String message, Severity sev, String key) {
		super(false, tip, message, sev);
		this.key = key;
	}
	public String getKey() {
		return key;
	}


}
