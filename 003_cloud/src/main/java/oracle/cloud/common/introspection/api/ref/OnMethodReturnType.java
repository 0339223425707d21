package oracle.cloud.common.introspection.api.ref;

import java.util.List;

/**
 * Method reference pointing at the method's return type.
 */
public class OnMethodReturnType extends OnMethod {
	
	public OnMethodReturnType(String message, String name, List<String> args ) {
		super(message, name, args);
	}

}
