package oracle.cloud.common.introspection.value;

/**
 * A class to wrap a object or annotation value
 */
public interface SimpleValued {
    /**
     * returns the name.
     * @return
     */
    public String getName();

    /**
     * returns the declaration of the value
     * @return
     */
    public String getValueDeclaration();
}
