package oracle.cloud.scanning.api.config;

import oracle.cloud.scanning.types.Severity;

/**
 * Class to have accessors and members  Field usage dependency detected in Java file content.
 * @family: Check Results
 */
public class FieldUsageResult extends Result implements ResultTypeIdentifier{

	private String field;
	private String clazz;
	/**
	 * Here the pass flag is named allowed and is stored as Result.allowed.
	 */
	public FieldUsageResult(String clazz, String field, boolean allowed, String msgtip,
													String message, Severity sev) {
		super(allowed,  msgtip, message, sev);
		this.clazz = clazz;
		this.field = field;
	}

	public String getField() {
		return field;
	}
	public String getClazz() {
		return clazz;
	}


	@Override
	public String getResultType() {
		return "Field"; 
	}
	@Override
	public String getResultId() {
		// Id joins class and field with a dot, giving "a.B.f" for class "a.B" and field "f".
		return getClazz()+"."+getField();
	}

}
