/*
 * An array attribute value that is also the parent of each item in its list.
 */
package oracle.cloud.scanning.api.config.annotation.model;

import java.util.List;

public interface ArrayValue extends EnclosingParent, AbstractValue {
    public List<AbstractValue> getArrayItems();
}
