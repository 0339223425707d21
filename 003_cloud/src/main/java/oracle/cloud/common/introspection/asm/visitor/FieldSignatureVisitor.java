/*
 * Turns a field-style type signature into a tree of FieldSignatureWrapper objects. Each wrapper
 * holds one actual type: a direct class or primitive, a type variable, an array, a parameterized
 * type or a wildcard. It serves field types and, through MethodSignatureVisitor, method argument,
 * return and exception types. A class name is first held with setClassType. It becomes a
 * ParameterizedType when the first type argument arrives, or a DirectType in visitEnd. Array
 * elements and type arguments each get a new wrapper and a new visitor of this class.
 */
package oracle.cloud.common.introspection.asm.visitor;

import oracle.cloud.common.introspection.model.sig.field.ArrayType;
import oracle.cloud.common.introspection.model.sig.field.DirectType;
import oracle.cloud.common.introspection.model.sig.field.ExtendsWildCardType;
import oracle.cloud.common.introspection.model.sig.field.FieldSignatureWrapper;
import oracle.cloud.common.introspection.model.sig.field.ParameterizedType;
import oracle.cloud.common.introspection.model.sig.field.QuestionMarkType;
import oracle.cloud.common.introspection.model.sig.field.SuperWildCardType;
import oracle.cloud.common.introspection.model.sig.field.TypeVariable;

import org.objectweb.asm.Type;
import org.objectweb.asm.signature.SignatureVisitor;

public class FieldSignatureVisitor implements SignatureVisitor {
    private FieldSignatureWrapper wrapper;

    public FieldSignatureVisitor(FieldSignatureWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * When set, every callback prints a trace to standard output. The flag is static, so it
     * applies to all instances at once.
     */
    public static boolean DEBUG = false;

    @Override
    public void visitFormalTypeParameter(String formalParam) {
        throw new RuntimeException("visitFormalTypeParameter:" + this);
    }

    @Override
    public SignatureVisitor visitClassBound() {
        throw new RuntimeException("class bound:" + this);
    }

    @Override
    public SignatureVisitor visitInterfaceBound() {
        throw new RuntimeException("inteface bound" + this);
    }

    @Override
    public SignatureVisitor visitSuperclass() {
        if (DEBUG) {
            System.out.println("Visiting super class:" + this);
        }
        return this;
    }

    @Override
    public SignatureVisitor visitInterface() {
        throw new RuntimeException("visiting interfaces:" + this);
    }

    @Override
    public SignatureVisitor visitParameterType() {
        throw new RuntimeException("Un-expected invocation");
    }

    @Override
    public SignatureVisitor visitReturnType() {
        throw new RuntimeException("Un-expected invocation");
    }

    @Override
    public SignatureVisitor visitExceptionType() {
        throw new RuntimeException("Un-expected invocation");
    }

    @Override
    public void visitBaseType(char c) {
        if (DEBUG) {
            System.out.println("visitBaseType:" + c);
        }
        // ASM resolves the one-letter descriptor to its Java name, so 'I' gives int and 'V' gives
        // void.
        wrapper.setActual(new DirectType(Type.getType(String.valueOf(c)).getClassName()));
    }

    @Override
    public void visitTypeVariable(String name) {
        if (DEBUG) {
            System.out.println("type variable:" + name);
        }
        wrapper.setActual(new TypeVariable(name));
    }

    @Override
    public SignatureVisitor visitArrayType() {
        if (DEBUG) {
            System.out.println("visit Array Type");
        }
        // For String[] the wrapper gets an ArrayType around a fresh wrapper, and the returned
        // visitor fills that inner wrapper with String. For int[][] two ArrayTypes are nested.
        FieldSignatureWrapper newWrapper = new FieldSignatureWrapper();
        wrapper.setActual(new ArrayType(newWrapper));
        return new FieldSignatureVisitor(newWrapper);
    }

    @Override
    public void visitClassType(String name) {
        if (DEBUG) {
            System.out.println("visitng class " + name + " :" + this);
        }
        wrapper.setClassType(name);
    }

    @Override
    public void visitInnerClassType(String name) {
        if (DEBUG) {
            System.out.println("visitng inner class " + name + " :" + this);
        }
        // For Outer<T>.Inner the class type becomes the outer name plus ".Inner". Clearing the
        // actual type discards what was built for Outer's arguments, so a new type is built for
        // Inner.
        wrapper.setClassType(wrapper.getClassType() + "." + name);
        wrapper.setActual(null);
    }

    @Override
    public void visitTypeArgument() {
        if (DEBUG) {
            System.out.println("Visiting type argument:");
        }
        // The first type argument turns the pending class name into a ParameterizedType. Later
        // arguments find it already set and are appended to the same one.
        if (!wrapper.isTypeSet()) {
            wrapper.setActual(new ParameterizedType(wrapper.getClassType()));
            if (DEBUG) {
                System.out.println("Creating parameterized type");
            }
        }

        ParameterizedType paramType = (ParameterizedType)wrapper.getActual();
        FieldSignatureWrapper argWrapper = new FieldSignatureWrapper();
        // An unbounded "?" needs no further visiting, so its wrapper is completed here.
        argWrapper.setActual(new QuestionMarkType());
        paramType.addParameterWrapper(argWrapper);
    }

    @Override
    public SignatureVisitor visitTypeArgument(char tag) {
        if (DEBUG) {
            System.out.println("Visiting type argument:" + tag);
        }
        if (!wrapper.isTypeSet()) {
            wrapper.setActual(new ParameterizedType(wrapper.getClassType()));
            if (DEBUG) {
                System.out.println("Creating parameterized type");
            }
        }

        ParameterizedType paramType = (ParameterizedType)wrapper.getActual();
        // For Map<String, ? extends Number>, String arrives as INSTANCEOF and gets a plain
        // wrapper. Number is wrapped in an ExtendsWildCardType whose inner wrapper the returned
        // visitor fills; SUPER works the same way.
        if (tag == SignatureVisitor.INSTANCEOF) {
            FieldSignatureWrapper newWrapper = new FieldSignatureWrapper();
            paramType.addParameterWrapper(newWrapper);
            return new FieldSignatureVisitor(newWrapper);
        } else if (tag == SignatureVisitor.SUPER) {
            FieldSignatureWrapper superWrapper = new FieldSignatureWrapper();
            paramType.addParameterWrapper(superWrapper);

            FieldSignatureWrapper newWrapper = new FieldSignatureWrapper();
            superWrapper.setActual(new SuperWildCardType(newWrapper));
            return new FieldSignatureVisitor(newWrapper);
        } else if (tag == SignatureVisitor.EXTENDS) {
            FieldSignatureWrapper extendsWrapper = new FieldSignatureWrapper();
            paramType.addParameterWrapper(extendsWrapper);

            FieldSignatureWrapper newWrapper = new FieldSignatureWrapper();
            extendsWrapper.setActual(new ExtendsWildCardType(newWrapper));
            return new FieldSignatureVisitor(newWrapper);
        } else {
            throw new RuntimeException("Visiting type argument:" + tag);
        }
    }

    @Override
    public void visitEnd() {
        if (DEBUG) {
            System.out.println("Visit ends:" + this);
        }
        // A plain class such as String reaches here with only its name and becomes a DirectType. A
        // wrapper that already holds a ParameterizedType keeps it.
        if (!wrapper.isTypeSet()) {
            wrapper.setActual(new DirectType(wrapper.getClassType()));
        }
    }
}
