/*
 * Declares the checks an annotation rule set applies to the annotation model. They cover whether
 * one named attribute is allowed, which required attributes are absent, whether a single value
 * passes, and which companion annotations are missing. Results come back as Result objects or
 * lists.
 */
package oracle.cloud.scanning.api.config.annotation;

import java.util.List;

import oracle.cloud.scanning.api.config.MissingAnnotationAttributeResult;
import oracle.cloud.scanning.api.config.MissingAnnotationResult;
import oracle.cloud.scanning.api.config.Result;
import oracle.cloud.scanning.api.config.annotation.model.AbstractValue;
import oracle.cloud.scanning.api.config.annotation.model.Annotation;

public interface IAnnotationConfiguration {
    
    public Result checkAttribute(Annotation annotation, String attributeName);
    public List<MissingAnnotationAttributeResult> checkMissingAttributes(Annotation annotation);
    public Result checkAttributeValue(AbstractValue value);
    public List<MissingAnnotationResult> checkMissingSiblings(Annotation annotation);
}
