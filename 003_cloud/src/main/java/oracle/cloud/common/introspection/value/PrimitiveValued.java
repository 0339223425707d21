package oracle.cloud.common.introspection.value;

import java.lang.reflect.Array;

/**
 * A class to wrap primitive values
 */
public class PrimitiveValued implements SimpleValued {
    private Object obj;
    private String name;

    /**
     * constructor
     * @param name
     * @param obj
     */
    public PrimitiveValued(String name, Object obj) {
        this.obj = obj;
        this.name = name;
    }

    /**
     * return true if it is an array
     * @return
     */
    public boolean isArray() {
        return obj.getClass().isArray();
    }

    /**
     * return value as an object
     * @return the wrapped value
     */
    public Object getValue() {
        return obj;
    }

    /**
     * return value as array
     * @return single element if not an array. returns exceptoion if value is null
     */
    public Object[] getValueAsArray() {
        if (!isArray()) {
            // A non-array value becomes a one-element array; a null value throws
            // NullPointerException in isArray.
            return new Object[] {obj};
        }
        // Array.get boxes primitive elements, so an int[] of length 3 becomes an Object[] of three
        // Integers.
        Object[] ret = new Object[Array.getLength(obj)];

        for (int i = 0; i < ret.length; i++) {
            ret[i] = Array.get(obj, i);
        }
        return ret;
    }

    /**
     * return the source code declaration as String for use in code generation
     * @return exception if value is null
     */
    @Override
    public String getValueDeclaration() {
        StringBuffer buffer = new StringBuffer();
        // Strings are quoted with backslashes and quotes escaped; a null value throws
        // NullPointerException here.
        if (String.class.isAssignableFrom(obj.getClass())) {
            buffer.append("\"" + obj.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
        } else if (isArray()) {
            Object[] vals = getValueAsArray();
            buffer.append("{\n");
            boolean first = true;
            for (Object v : vals) {
                // Each element is rewrapped with an empty name; elements are separated by commas.
                if (!first) {
                    buffer.append(",\n");
                }
                first = false;
                buffer.append(new PrimitiveValued("", v).getValueDeclaration());
            }
            buffer.append("\n}");
        } else {
            buffer.append(obj.toString());
        }
        return buffer.toString();
    }

    /**
     * return name of attribute
     * @return
     */
    @Override
    public String getName() {
        return name;
    }
}
