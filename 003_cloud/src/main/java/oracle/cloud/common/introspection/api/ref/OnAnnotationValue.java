/*
 * Reference node for an annotation's value, always hung under an OnAnnotation.
 */
package oracle.cloud.common.introspection.api.ref;

public class OnAnnotationValue extends Reference {

	public OnAnnotationValue(OnAnnotation parent) {
		super("OnAnnotationValue:", parent);
	}
	
	public OnAnnotation getAnnotation() {
		// The cast holds because the constructor accepts only an OnAnnotation as parent.
		return ((OnAnnotation)this.parent);
	}

}
