package oracle.cloud.scanning.api.config;

import oracle.cloud.scanning.types.Severity;

/**
 * Class to have accessors and members for Constructor invocation detected in Java file content.
 * @family: Check Results
 */
public class ConstructorInvocationResult extends Result  implements ResultTypeIdentifier {

	private String clazz;

	/**
	 * The class name comes first here, unlike ClassReferenceResult where it comes last.
	 */
	public ConstructorInvocationResult(String clazz, boolean passed, String msgtip,
			String message, Severity sev) {
		super(passed, msgtip, message, sev);
		this.clazz  = clazz;
	}

	public String getClazz() {
		return clazz;
	}

	@Override
	public String getResultType() {
		return "Constructor"; 
	}

	@Override
	public String getResultId() {
		// The id is just the class name, with no constructor signature.
		return getClazz();
	}


}
