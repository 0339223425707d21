package oracle.cloud.common.introspection.api.ref;

import java.util.List;

/**
 * Method reference pointing at one argument, identified by the index the caller passes.
 */
public class OnMethodArg extends OnMethod {
	
	private int argId;
	

	public OnMethodArg(String message, String name, List<String> args, int argid ) {
		super(message, name, args);
		this.argId = argid;
	}

	public int getArgId() {
		return argId;
	}

}
