package oracle.cloud.common.introspection.value;

import java.util.ArrayList;
import java.util.List;

/**
 * A class to wrap an array value
 */
public class ArrayValued implements SimpleValued {
    private String name;

    /**
     * constructor
     * @param name
     * @param values
     */
    public ArrayValued(String name, List<SimpleValued> values) {
        this.name = name;
        this.values = values;
    }

    /**
     * This initializer runs before the constructor body, so the constructor's list always replaces
     * it, null included.
     */
    private List<SimpleValued> values = new ArrayList<SimpleValued>();

    /**
     * set name
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * return name
     * @return
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * return values
     * @return
     */
    public final List<SimpleValued> getValues() {
        // Returns the live list, so callers' changes show in later declarations.
        return values;
    }

    /**
     * get declaration of array
     * @return
     */
    @Override
    public String getValueDeclaration() {
        // Element declarations are separated by commas; e.g. two values 1 and 2 give
        // "{\n1,\n2\n}".
        StringBuffer buffer = new StringBuffer("{\n");
        boolean first = true;
        for (SimpleValued s : values) {
            if (!first) {
                buffer.append(",\n");
            }
            first = false;
            buffer.append(s.getValueDeclaration());
        }
        buffer.append("\n}");
        return buffer.toString();
    }
}
