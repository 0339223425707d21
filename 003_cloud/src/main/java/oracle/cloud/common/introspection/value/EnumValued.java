package oracle.cloud.common.introspection.value;

/**
 * A class to wrap an enum constant value.
 */
public class EnumValued implements SimpleValued {
    private String name;
    /**
     * Dotted name of the enum class, e.g. "java.lang.annotation.RetentionPolicy".
     */
    private String className;
    private String value;

    /**
     * constructor
     * @param name
     * @param className
     * @param value name of the constant
     */
    public EnumValued(String name, String className, String value) {
        // There are no null checks. A null className or value becomes the text "null" in
        // getValueDeclaration.
        this.name = name;
        this.className = className;
        this.value = value;
    }

    /**
     * return the enum class name
     * @return
     */
    public String getClassName() {
        return className;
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
     * return declaration of value, e.g. "java.lang.annotation.RetentionPolicy.RUNTIME"
     * @return
     */
    @Override
    public String getValueDeclaration() {
        // className must already use dots for nested enums. A binary name containing '$' passes
        // into the declaration unchanged.
        return className + "." + value;
    }
}
