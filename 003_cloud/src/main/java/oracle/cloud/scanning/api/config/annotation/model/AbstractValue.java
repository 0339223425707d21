/*
 * Base of the annotation value model: each value reports the container that encloses it, for
 * upward navigation.
 */
package oracle.cloud.scanning.api.config.annotation.model;

public interface AbstractValue {
    public EnclosingParent getEnclosingValue();
}
