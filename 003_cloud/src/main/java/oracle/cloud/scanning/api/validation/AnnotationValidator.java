/*
 * A single check on an annotation that answers pass or fail as a boolean.
 */
package oracle.cloud.scanning.api.validation;

import oracle.cloud.scanning.api.config.annotation.model.Annotation;

public interface AnnotationValidator {

    public boolean validate(Annotation annotation);
}
