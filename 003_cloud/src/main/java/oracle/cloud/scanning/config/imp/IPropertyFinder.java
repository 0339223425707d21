package oracle.cloud.scanning.config.imp;

/**
 * This interface is used to get a property value given a name
 */
public interface IPropertyFinder {
    /**
     * Looks up the value of a property by its name.
     */
    String findProperty(String key);
}
