/*
 * Populates an introspection Type model as ASM walks a class file. visit records the header and
 * parses any generic signature into a ClassSignature. Each annotation, field and method creates a
 * model object and adds it to the type. A child visitor is then returned that keeps filling that
 * object. Source, outer class, attribute and inner class entries are ignored.
 */
package oracle.cloud.common.introspection.asm.visitor;

import oracle.cloud.common.introspection.ASMUtil;
import oracle.cloud.common.introspection.access.FieldAccess;
import oracle.cloud.common.introspection.access.MethodAccess;
import oracle.cloud.common.introspection.access.TypeAccess;
import oracle.cloud.common.introspection.model.Annotation;
import oracle.cloud.common.introspection.model.Field;
import oracle.cloud.common.introspection.model.Method;
import oracle.cloud.common.introspection.model.Type;
import oracle.cloud.common.introspection.model.sig.ClassSignature;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.signature.SignatureReader;

public class ClassVisitorImpl implements ClassVisitor {

    private Type type;

    public ClassVisitorImpl(Type type) {
        this.type = type;
    }

    @Override
    public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
        type.setVersion(version);
        type.setAccess(new TypeAccess(access));
        type.setNameAsInClassFile(name);
        type.setBaseType(superName);
        type.setInterfaces(interfaces);
        
        // A signature is present only when generics are involved. Without one, the raw superName
        // and interfaces are all that is kept.
        if (signature != null) {
            ClassSignature sig = new ClassSignature();
            type.setSignature(sig);

            SignatureReader reader = new SignatureReader(signature);

            reader.accept(new ClassSignatureVisitorImpl(sig));
        }
    }

    @Override
    public void visitSource(String source, String debug) {
    }

    @Override
    public void visitOuterClass(String owner, String name, String desc) {
    }

    @Override
    public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
        Annotation annotation = new Annotation(org.objectweb.asm.Type.getType(desc).getClassName());
        type.getAnnotations().add(annotation);
        return new AnnotationVisitorImpl(annotation);
    }

    @Override
    public void visitAttribute(Attribute attribute) {
    }

    @Override
    public void visitInnerClass(String name, String outerName, String innerName, int access) {
    }

    @Override
    public FieldVisitor visitField(int access, String name, String desc, String signature, Object value) {
        Field field = new Field(type);
        field.setAccess(new FieldAccess(access));
        field.setName(name);
        // value is the constant initial value from the field's ConstantValue attribute, or null
        // when there is none.
        field.setValue(value);

        // A field declared as List<String> keeps its type argument through the signature;
        // otherwise only the erased descriptor is available.
        if (signature != null) {
            field.setSignature(ASMUtil.fromSignatureToFieldSignature(signature));
        } else {
            field.setSignature(ASMUtil.fromDescToFieldSignature(desc));
        }

        type.getFields().add(field);
        return new FieldVisitorImpl(field);
    }

    @Override
    public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
        Method method = new Method();
        method.setAccess(new MethodAccess(access));
        method.setName(name);
        // Parameter annotations, usages and line numbers arrive later through this visitor.
        // Parameter annotations are matched against the arguments already added below.
        MethodVisitorImpl visitor = new MethodVisitorImpl(method);
        if (signature != null) {
            MethodSignatureVisitor signatureVisitor = new MethodSignatureVisitor(method);
            SignatureReader reader = new SignatureReader(signature);
            reader.accept(signatureVisitor);
            // The signature lists no exceptions when none is a type variable; they are then
            // read from the exceptions attribute, as for a method with no signature.
            if (method.getExceptionClassNames().isEmpty()) {
                // The throwaway Method lets updateMethod read the exceptions without overwriting
                // the arguments and return type already parsed from the signature.
                Method erased = new Method();
                ASMUtil.updateMethod(desc, erased, exceptions);
                method.getExceptionClassNames().addAll(erased.getExceptionClassNames());
            }
        } else {
            ASMUtil.updateMethod(desc, method, exceptions);
        }
        type.getMethods().add(method);
        return visitor;
    }

    @Override
    public void visitEnd() {
    }
}
