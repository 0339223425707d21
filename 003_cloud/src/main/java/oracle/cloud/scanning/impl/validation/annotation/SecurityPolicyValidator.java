/*
 * Decides whether an annotation passes by reading its "enabled" entry: validate first checks an
 * annotation that holds this one through an array value, then the annotation itself, and fails if
 * either has no value map or has enabled equal to the simple value "false".
 */
package oracle.cloud.scanning.impl.validation.annotation;

import java.util.Map;

import oracle.cloud.scanning.api.config.annotation.model.AbstractValue;
import oracle.cloud.scanning.api.config.annotation.model.Annotation;
import oracle.cloud.scanning.api.config.annotation.model.ArrayValue;
import oracle.cloud.scanning.api.config.annotation.model.EnclosingParent;
import oracle.cloud.scanning.api.config.annotation.model.SimpleValue;
import oracle.cloud.scanning.api.validation.AnnotationValidator;

public class SecurityPolicyValidator implements AnnotationValidator {
    @Override
    public boolean validate(Annotation annotation) {
        if (checkEncosing(annotation)) {
            return checkCurrentAnnotation(annotation);
        }
        return false;
    }

    private boolean checkEncosing(Annotation annotation) {
        EnclosingParent enclosing = annotation.getEnclosingValue();
        if(enclosing == null) {
            return true;
        }
        // Only an annotation reached through one array level is checked; a parent that is directly
        // an Annotation, or any other kind, passes.
        if(ArrayValue.class.isAssignableFrom(enclosing.getClass())) {
            enclosing =((ArrayValue)enclosing).getEnclosingValue();
            if(enclosing == null) {
                return true;
            }
            if(Annotation.class.isAssignableFrom(enclosing.getClass())) {
                return checkCurrentAnnotation((Annotation)enclosing);
            }
        }
        return true;
    }

    private boolean checkCurrentAnnotation(Annotation annotation) {
        Map<String, ? extends AbstractValue> map = annotation.getValues();
        if(map == null) {
            return false;
        }
        AbstractValue val = map.get("enabled");
        if(val == null) {
            return true;
        }
        if(SimpleValue.class.isAssignableFrom(val.getClass())) {
            // Case-sensitive match, so "FALSE" passes, as does an enabled entry that is not a
            // SimpleValue.
            return !"false".equals(((SimpleValue)val).getValue());
        }
        return true;
    }
}
