/*
 * Root reference for a method: it has no parent and stores the method name and its argument
 * strings.
 */
package oracle.cloud.common.introspection.api.ref;

import java.util.ArrayList;
import java.util.List;

public class OnMethod extends Reference {

	private String name;
	
	public OnMethod(String message, String name, List<String> args ) {
		super(message, null);
		this.name=name;
		// args is copied into this object's own list, so later changes to the caller's list do not
		// show here. A null args fails.
		this.args.addAll(args);
	}

	private final List<String> args = new ArrayList<String>();
	
	public String getName() {
		return name;
	}
	
	public List<String> getArgs() {
		return args;
	}
	
	
	public boolean isConstructor(){
		// Constructors are recognized by the JVM method name "<init>".
		return "<init>".equals(name);
	}
	
}
