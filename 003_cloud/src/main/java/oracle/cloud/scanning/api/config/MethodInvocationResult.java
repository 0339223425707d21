package oracle.cloud.scanning.api.config;

import oracle.cloud.scanning.types.Severity;

/**
 * Class to have accessors and members for Method invocations detected in Java file content.
 * @family: Check Results
 */
public class MethodInvocationResult extends Result  implements ResultTypeIdentifier {

	public MethodInvocationResult(String clazz,String method, boolean passed, String msgtip,
			String message, Severity sev) {
		super(passed, msgtip, message, sev);
		this.clazz = clazz;
		this.method = method;
		}

	/**
	 * Set by nothing shown in this class; it stays null.
	 */
	Severity severityWhenExempted = null;
	private String method;
	private String clazz;
	public String getMethod() {
		return method;
	}
	public String getClazz() {
		return clazz;
	}


	@Override
	public String getResultType() {
		return "Method"; 
	}
	@Override
	public String getResultId() {
		// Id joins class and method names with a dot and leaves out parameter types, so overloads
		// share one id.
		return getClazz()+"."+getMethod();
	}


}
