/*
 * Marker type with no methods, for anything that can contain values.
 */
package oracle.cloud.scanning.api.config.annotation.model;

public interface EnclosingParent {
}
