package oracle.cloud.scanning.api.config;

import oracle.cloud.scanning.types.Severity;

/**
 * Class to have accessors and members to Missing Annotation dependency detected in Java file content.
 * @family: Check Results
 */
public class MissingAnnotationResult extends Result {

	private String sibling = null;

	/**
	 * Always builds a failed result; sibling holds the missing annotation's class.
	 */
	MissingAnnotationResult(String tip, String message, Severity sev,
			String sibling) {
		super(false, tip, message, sev);
		this.sibling = sibling;
	}


	/**
	 * Returns the value stored as sibling.
	 */
	public String getAnnotationClass() {
		return sibling;
	}

}
