package oracle.cloud.scanning.api.config;

import oracle.cloud.scanning.types.Severity;

/**
 * Class to have accessors and members for Missing Resource detected in archive content.
 * @family: Check Results
 */
public class MissingResourceResult extends Result{

	/**
	 * This public no-argument form keeps the Result defaults, so it counts as allowed.
	 */
	public MissingResourceResult() {
		super();
	}

	private String resourcePath = null;

	/**
	 * Always failed; path is the missing resource inside the archive.
	 */
	MissingResourceResult(String tip, String message, Severity sev,	String path) {
		super(false, tip, message, sev);
		this.resourcePath = path;
	}

	public String getResourcePath() {
		return resourcePath;
	}


}
