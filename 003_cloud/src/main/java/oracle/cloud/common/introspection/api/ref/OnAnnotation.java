/*
 * Reference node naming an annotation class, chained under a parent reference.
 */
package oracle.cloud.common.introspection.api.ref;

public class OnAnnotation extends Reference{
	
	private String className;
	
	public OnAnnotation(String cls, Reference ref) {
		// The message is fixed here, so setClassName later leaves it unchanged.
		super("OnAnnotation:"+cls, ref);
		this.className = cls;
	}
	
    public void setClassName(String className) {
    	this.className = className;
    }
    
    public String getClassName() {
    	return className;
    }	

}
