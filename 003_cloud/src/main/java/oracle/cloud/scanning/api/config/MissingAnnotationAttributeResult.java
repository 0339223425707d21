package oracle.cloud.scanning.api.config;

import oracle.cloud.scanning.types.Severity;

/**
 * Class to have accessors and members to Missing Annotation attribute detected in Java file content.
 * @family: Check Results
 */
public class MissingAnnotationAttributeResult extends Result {
	private String attri = null;

	/**
	 * Always builds a failed result, since passed is hard-wired to false.
	 */
	MissingAnnotationAttributeResult(String tip, String message, Severity sev,
			String attri) {
		super(false, tip, message, sev);
		this.attri = attri;
	}


	/**
	 * Returns the attribute name given at construction.
	 */
	public String getAttribute() {
		return attri;
	}

}
