package oracle.cloudlogic.javaservice.common.clibase.util;

/**
 * A name with its value, e.g. one entry of an OrderedMap.
 */
public class NameValuePair<N, V> {

    private final N name;
    private final V value;

    /**
     * The value may be null, as for a property given without "=" to parseCommandlineProperties.
     */
    public NameValuePair(N name, V value) {
        this.name = name;
        this.value = value;
    }

    public N getName() {
        return name;
    }

    public V getValue() {
        return value;
    }
}
