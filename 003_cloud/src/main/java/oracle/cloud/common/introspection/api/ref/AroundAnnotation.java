/*
 * Reference node for an around-annotation on a class, chained under a parent reference.
 */
package oracle.cloud.common.introspection.api.ref;

public class AroundAnnotation extends Reference{
	
	private String className;
	
	public AroundAnnotation(String cls, Reference ref) {
		// The message is fixed at construction, so a later setClassName does not change it.
		super("AroundAnnotation:"+cls, ref);
		this.className = cls;
	}
	
    public void setClassName(String className) {
    	this.className = className;
    }
    
    public String getClassName() {
    	return className;
    }	
}
