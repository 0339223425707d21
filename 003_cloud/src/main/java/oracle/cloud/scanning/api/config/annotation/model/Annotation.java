/*
 * An annotation is a value nested in a container and also the parent of its named attribute
 * values.
 */
package oracle.cloud.scanning.api.config.annotation.model;

import java.util.Map;

public interface Annotation extends AbstractValue, EnclosingParent {
    public String getClassName();
    public Map<String, ? extends AbstractValue> getValues();
}
