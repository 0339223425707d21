/*
 * Reads a method's generic signature into its Method model. Formal type parameters and their
 * bounds go to the method through ClassSignatureVisitorImpl. Each parameter, the return type and
 * each thrown type in the signature get a wrapper that a FieldSignatureVisitor fills. The reader
 * reports parameters in order, so the arguments list ends up in declaration order. Callbacks that
 * describe a type belong to the child visitors, so reaching them here throws.
 */
package oracle.cloud.common.introspection.asm.visitor;

import oracle.cloud.common.introspection.model.Argument;
import oracle.cloud.common.introspection.model.Method;
import oracle.cloud.common.introspection.model.sig.ClassSignature;
import oracle.cloud.common.introspection.model.sig.field.FieldSignatureWrapper;

import org.objectweb.asm.signature.SignatureVisitor;

public class MethodSignatureVisitor implements SignatureVisitor {

    Method method;
    /**
     * Latest formal type parameter name, under which the bounds that follow are recorded. For <T
     * extends Number & Comparable<T>>, T gets Number as its class bound and Comparable<T> as an
     * interface bound.
     */
    private String formalParam;

    public MethodSignatureVisitor(Method m) {
        method = m;
    }

    @Override
    public void visitFormalTypeParameter(String formalParam) {
        this.formalParam = formalParam;
    }

    @Override
    public SignatureVisitor visitClassBound() {
        ClassSignature bound = new ClassSignature();
        SignatureVisitor visitor = new ClassSignatureVisitorImpl(bound);
        method.setClassBound(formalParam, bound);
        return visitor;
    }

    @Override
    public SignatureVisitor visitInterfaceBound() {
        ClassSignature bound = new ClassSignature();
        SignatureVisitor visitor = new ClassSignatureVisitorImpl(bound);
        method.addInterfaceBound(formalParam, bound);
        return visitor;
    }

    @Override
    public SignatureVisitor visitSuperclass() {
        throw new RuntimeException("Visiting super class:" + this);
    }

    @Override
    public SignatureVisitor visitInterface() {
        throw new RuntimeException("visiting interfaces:" + this);
    }

    @Override
    public SignatureVisitor visitParameterType() {
        // Called once per parameter, in order. Parameter annotations reported later are matched by
        // index to this list.
        Argument argument = new Argument(method);
        FieldSignatureWrapper wrapper = new FieldSignatureWrapper();
        FieldSignatureVisitor visitor = new FieldSignatureVisitor(wrapper);
        argument.setSignatureWrapper(wrapper);
        method.getArguments().add(argument);
        return visitor;
    }

    @Override
    public SignatureVisitor visitReturnType() {
        // The return Argument is attached before its wrapper is filled, so a void method ends with
        // a DirectType named void.
        method.setReturnType(new Argument(method));
        FieldSignatureWrapper wrapper = new FieldSignatureWrapper();
        FieldSignatureVisitor visitor = new FieldSignatureVisitor(wrapper);
        method.getReturnType().setSignatureWrapper(wrapper);
        return visitor;
    }

    @Override
    public SignatureVisitor visitExceptionType() {
        // Only exceptions written in the signature are added here. ClassVisitorImpl falls back to
        // the exceptions attribute when this leaves the list empty.
        FieldSignatureWrapper wrapper = new FieldSignatureWrapper();
        FieldSignatureVisitor visitor = new FieldSignatureVisitor(wrapper);
        method.getExceptionClassNames().add(wrapper);
        return visitor;
    }

    @Override
    public void visitBaseType(char c) {
        throw new RuntimeException("Un-expected invocation");
    }

    @Override
    public void visitTypeVariable(String name) {
        throw new RuntimeException("type variable:" + name);
    }

    @Override
    public SignatureVisitor visitArrayType() {
        throw new RuntimeException("visit Array Type");
    }

    @Override
    public void visitClassType(String name) {
        throw new RuntimeException("visitng class " + name + " :" + this);
    }

    @Override
    public void visitInnerClassType(String name) {
        throw new RuntimeException("Visiting inner class type:" + name);
    }

    @Override
    public void visitTypeArgument() {
        throw new RuntimeException("Visiting type argument:");
    }

    @Override
    public SignatureVisitor visitTypeArgument(char tag) {
        throw new RuntimeException("Visiting type argument:" + tag);
    }

    @Override
    public void visitEnd() {
    }
    public Method getMethod() {
        return method;
    }
}
