/*
 * Failed or passed class-scan outcome that also carries a list of dependency names to exclude.
 */
package oracle.cloud.scanning.api.config;

import java.util.List;

import oracle.cloud.scanning.types.Severity;

/**
 * Check Results for Classes to be scanned
 * @family: Check Results
 */
public class ClassToBeScannedResult extends Result {

	private List<String> excludeDependensies;

	/**
	 * Uses the tipless Result constructor, so the message is stored as given.
	 */
	public ClassToBeScannedResult(boolean passed, String message, List<String> dependensiesToBeExcluded, Severity sev) {
		super(passed, message, sev);
		this.excludeDependensies = dependensiesToBeExcluded;

	}

	public List<String> getExcludeDependensies() {
		return excludeDependensies;
	}
}
