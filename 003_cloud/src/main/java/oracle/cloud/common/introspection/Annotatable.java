/*
 * Contract for model elements that carry annotations and report, through TARGET, which kind of
 * element they are.
 */
package oracle.cloud.common.introspection;

import java.util.List;

import oracle.cloud.common.introspection.model.Annotation;

/**
 * Common interface for annotatable representations
 *
 */
public interface Annotatable {

	public static enum TARGET {
		TYPE,
		FIELD,
		METHOD,
		PARAM,
		ANNOTATION

	};
	
	public TARGET getTarget();
	
    public List<Annotation> getAnnotations();

}
