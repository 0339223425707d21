/*
 * Holds a check outcome as an allowed flag, a message and a Severity, which subclasses extend with
 * what was checked. PASSED is one shared instance from the no-argument constructor: allowed, with
 * null message and severity.
 */
package oracle.cloud.scanning.api.config;

import oracle.cloud.scanning.types.Severity;

/**
 * Outcome of a configuration check.
 * @family: Extensions
 */

public class Result {
	public static enum ResultSeverity
	{
		HINT,
		WARNING, 
		ERROR;
		public String getCaption() {
			return  (HINT == this)? "hint" :
				(WARNING == this)? "warning": "error";
		}
	}
	
	protected boolean allowed  = true;
	protected String message;
	protected Severity  severity = null;

	public final static Result PASSED = new Result(); 
	
	Result() {
		
	}
	/**
	 * A non-null tip goes after a newline: message "Bad" and tip "Use X" give "Bad\nUse X". A null
	 * tip leaves the message unchanged.
	 */
	Result(boolean passed, String tip, String message, Severity sev) {
		
		if (tip == null) {
			tip = "";
		} else {
			message+= "\n";
		}
		this.allowed = passed;
		this.message  = message+tip;
		this.severity = sev;
	}

	Result(boolean passed, String message,  Severity sev) {
		this.allowed = passed;
		this.message  = message;
		this.severity = sev;
	}

	public boolean isAllowed() {
		return allowed;
	}
	public String getMessage() {
		return message;
	}

	/**
	 * Writes back to the field. Allowed results always give null, and a disallowed one with no
	 * severity becomes ERROR. The Severity name is then looked up in ResultSeverity, so the two
	 * must share constant names.
	 */
	public ResultSeverity getSeverity() {
		//Just In case someone messed and did not set the flag 
		if (!allowed && severity == null)  {
			severity= Severity.ERROR;
		}
		if (allowed) {
			severity = null;
		}
		if (severity ==null) return null;
		return ResultSeverity.valueOf(severity.toString());
	}
	

}
