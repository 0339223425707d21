/*
 * Reference node naming a class in a signature, chained under a parent reference.
 */
package oracle.cloud.common.introspection.api.ref;

public class OnClassSignature extends Reference {
	
	private String className;
	
	public OnClassSignature(String cls, Reference ref) {
		// The message is built once here, so a later setClassName does not alter it.
		super("OnClassSignature:"+cls, ref);
		this.className = cls;
	}
	
    public void setClassName(String className) {
    	this.className = className;
    }
    
    public String getClassName() {
    	return className;
    }	

}
