/*
 * Failure that pairs a scan Result with the Reference where it arose; its message and severity
 * come from the Result.
 */
package oracle.cloud.common.introspection.api;

import oracle.cloud.common.introspection.api.ref.Reference;
import oracle.cloud.scanning.api.Failure;
import oracle.cloud.scanning.api.config.Result;

public class FailedReference implements Failure {

	private Reference reference;
	private Result result;

	public FailedReference(Reference reference, Result result) {
		this.reference = reference;
		this.result = result;
	}

	public Reference getReference() {
		return reference;
	}

	public Result getResult() {
		return result;
	}

	@Override
	public String getContextualMessage() {
		// The message "Bad" with a reference gives "Bad(" + the reference's contextual text + ")".
		// A null reference yields the bare message. result must not be null.
		return result.getMessage()
				+ (reference == null ? "" : "("
						+ reference.getContextualMessage() + ")");
	}

	@Override
	public Result.ResultSeverity getSeverity() {
		return result.getSeverity();
	}

}
