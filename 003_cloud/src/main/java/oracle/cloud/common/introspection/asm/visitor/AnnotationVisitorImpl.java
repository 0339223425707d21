/*
 * Fills an Annotation model as ASM reports the elements of one annotation, storing plain values,
 * enum constants, arrays and nested annotations on the model under their element names. A nested
 * annotation gets a new visitor over its own Annotation. An array reuses this visitor, so its
 * elements arrive through the same methods.
 */
package oracle.cloud.common.introspection.asm.visitor;

import java.util.ArrayList;

import oracle.cloud.common.introspection.model.Annotation;
import oracle.cloud.common.introspection.value.AnnotationValued;
import oracle.cloud.common.introspection.value.ArrayValued;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Type;

public class AnnotationVisitorImpl implements AnnotationVisitor {
    private Annotation annotation;

    public AnnotationVisitorImpl(Annotation annotation) {
        this.annotation = annotation;
    }

    public Annotation getAnnotation() {
        return annotation;
    }

    @Override
    public void visit(String name, Object value) {
        annotation.setDirectValue(name, value);
    }

    @Override
    public void visitEnum(String name, String desc, String value) {
        annotation.setEnumValue(name, desc, value);
    }

    @Override
    public AnnotationVisitor visitAnnotation(String name, String desc) {
        // The descriptor is turned into a dotted class name, so Ljava/lang/Deprecated; becomes
        // java.lang.Deprecated.
        Annotation nestedAnnotation = new Annotation(Type.getType(desc).getClassName());
        AnnotationVisitorImpl visitor = new AnnotationVisitorImpl(nestedAnnotation);
        if (name == null) {
            // an unnamed nested annotation is an element of the array value added last
            ArrayValued val = (ArrayValued)annotation.getVales().get(annotation.getVales().size() - 1);
            val.getValues().add(new AnnotationValued(val.getName(), nestedAnnotation));
        } else {
            annotation.setNestedAnnotation(name, nestedAnnotation);
        }
        return visitor;
    }

    @Override
    public AnnotationVisitor visitArray(String name) {
        // ASM then reports each array element to this same visitor with a null name. An unnamed
        // nested annotation looks up the list created here as the last value.
        annotation.setArrayValues(name, new ArrayList<>());
        return this;
    }

    @Override
    public void visitEnd() {
    }
}
