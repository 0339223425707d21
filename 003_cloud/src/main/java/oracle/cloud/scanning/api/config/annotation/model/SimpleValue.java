/*
 * Leaf value in the model, whose content is returned as a string.
 */
package oracle.cloud.scanning.api.config.annotation.model;

public interface SimpleValue extends AbstractValue {
    public String getValue();
}
