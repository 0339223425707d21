/*
 * Method reference that also records where in the method body something occurs.
 */
package oracle.cloud.common.introspection.api.ref;

import java.util.List;

public class InsideMethod extends OnMethod {
    private Usage usage;

    public InsideMethod(String message, String name, List<String> args, Usage usage ) {
    	// The line number is prefixed only when positive, so 42 gives "Line No:42 " + message.
    	// usage must not be null.
    	super((usage.getLineNumber()>0?"Line No:"+usage.getLineNumber()+" ":"")+message, name, args);
    	this.usage = usage;
    }
    
    public Usage getUsage() {
    	return usage;
    }
    
}
