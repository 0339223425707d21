package oracle.cloud.common.introspection.value;

import oracle.cloud.common.introspection.model.Annotation;

/**
 * A class to wrap an annotation value.
 */
public class AnnotationValued implements SimpleValued {
    /**
     * Not copied or checked; the name and annotation stay as given.
     */
    private Annotation value;
    private String name;

    /**
     * constructor
     * @param name
     * @param value
     */
    public AnnotationValued(String name, Annotation value) {
        this.name = name;
        this.value = value;
    }

    /**
     * return value
     * @return
     */
    public Annotation getValue() {
        return value;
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
     * return declaration of value
     * @return
     */
    @Override
    public String getValueDeclaration() {
        // Throws NullPointerException when the wrapped annotation is null; the constructor does
        // not check it.
        return value.getDeclaration();
    }
}
