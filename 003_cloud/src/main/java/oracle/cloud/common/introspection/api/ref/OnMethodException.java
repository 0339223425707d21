package oracle.cloud.common.introspection.api.ref;

import java.util.List;

/**
 * Method reference pointing at one declared exception, identified by its index.
 */
public class OnMethodException extends OnMethod {

	private int exceptionIndex;

	public void setExceptionIndex(int exceptionIndex) {
		this.exceptionIndex = exceptionIndex;
	}

	public int getExceptionIndex() {
		return exceptionIndex;
	}

	public OnMethodException(String message, String name, List<String> args,
			int exid) {
		super(message, name, args);
		this.exceptionIndex = exid;
	}

}
