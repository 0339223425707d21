/*
 * Wraps any Throwable as a Failure that always reports ERROR severity and uses its full stack
 * trace as the message.
 */
package oracle.cloud.scanning.api;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import oracle.cloud.scanning.api.config.Result;

public class UnKnownFailure implements Failure {

	Throwable t;

	public UnKnownFailure(Throwable t) {
		this.t = t;
	}

	@Override
	public String getContextualMessage() {

		ByteArrayOutputStream bo = new ByteArrayOutputStream();

		PrintWriter pr = new PrintWriter(bo, true);

		// The trace is written into a byte buffer and decoded with the platform default charset.
		t.printStackTrace(pr);

		pr.flush();

		return new String(bo.toByteArray());
	}

	@Override
	public Result.ResultSeverity getSeverity() {
		return Result.ResultSeverity.ERROR;
	}

}
