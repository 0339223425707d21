package oracle.cloud.scanning.api.config;

import oracle.cloud.scanning.api.config.annotation.IAnnotationConfiguration;

/**
 * Wrapper on IClassConfiguration that helps with configuration search when scanning Annotation.
 * @family: Extensions, Annotation Scanning
 */

public interface IAnnotationContext {

	/**
	 * Narrows this context to the given attribute of a nested annotation so later searches use
	 * that scope.
	 */
	public abstract IAnnotationContext getNestedAnnotationContext(
			String annotation, String attribute);

	public abstract IAnnotationConfiguration getMatchingConfiguration();

}
