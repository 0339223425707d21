/*
 * Records each annotation ASM reports on one field into that Field model. An AnnotationVisitorImpl
 * fills each annotation's elements, and other field attributes are ignored.
 */
package oracle.cloud.common.introspection.asm.visitor;

import oracle.cloud.common.introspection.model.Annotation;
import oracle.cloud.common.introspection.model.Field;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Type;

public class FieldVisitorImpl implements FieldVisitor {
    private Field field = null;

    public FieldVisitorImpl(Field field) {
        this.field = field;
    }

    @Override
    public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
        // Ljava/lang/Deprecated; becomes java.lang.Deprecated.
        Annotation annotation = new Annotation(Type.getType(desc).getClassName());
        field.getAnnotations().add(annotation);
        return new AnnotationVisitorImpl(annotation);
    }

    @Override
    public void visitAttribute(Attribute attribute) {
    }

    @Override
    public void visitEnd() {
    }
}
