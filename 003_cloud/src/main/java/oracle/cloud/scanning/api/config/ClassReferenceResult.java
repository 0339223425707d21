/*
 * Records the outcome of checking a class reference found in Java content: the referenced class
 * name plus an alternate severity that resetToExemptSeverity copies over the inherited one. It
 * reports type "Class", with the class name as its id.
 */
package oracle.cloud.scanning.api.config;

import oracle.cloud.scanning.types.Severity;

/**
 * Class to have accessors and members for Class reference dependency detected in Java file content.
 * @family: Check Results
 */
public class ClassReferenceResult extends Result implements ResultTypeIdentifier{
	String className;
	/**
	 * Alternate severity; if it is null, resetting leaves severity null, and getSeverity then
	 * reports ERROR for a disallowed result.
	 */
	Severity severityWhenExempted = null;
	
	public ClassReferenceResult(boolean passed, String tip, String message,
													Severity sev, String clazz, Severity sevWhenExempted) {
		super(passed, tip, message, sev);
		className = clazz;
		severityWhenExempted = sevWhenExempted;
	}
	public String getClassName() {
		return className;
	}

	public Severity getSeverityWhenExempted(){
		return severityWhenExempted;
	}

	/**
	 * True only when no alternate severity was supplied.
	 */
	public boolean isToBeExempted() {
		return severityWhenExempted == null;
	}

	public void resetToExemptSeverity(){
		severity = severityWhenExempted; 
	}
	@Override
	public String getResultType() {
		return "Class"; 
	}

	@Override
	public String getResultId() {
		return getClassName();
	}

}
