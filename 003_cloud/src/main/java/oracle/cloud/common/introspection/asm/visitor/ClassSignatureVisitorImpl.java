/*
 * Builds a ClassSignature tree from a generic signature read by ASM's SignatureReader. It serves a
 * class's own signature and the bound, superclass, interface and type-argument types inside it.
 * For each nested type the reader reports, a fresh ClassSignature and a new visitor of this class
 * are made, and the signature is linked into its parent before the visitor is returned for the
 * reader to fill. Formal parameter names are held in formalParam so that the bounds that follow
 * are filed under that parameter. Callbacks that belong to method signatures throw.
 */
package oracle.cloud.common.introspection.asm.visitor;

import oracle.cloud.common.introspection.model.sig.ClassSignature;

import org.objectweb.asm.signature.SignatureVisitor;

public class ClassSignatureVisitorImpl implements SignatureVisitor {
    private ClassSignature signature;
    /**
     * Name of the latest formal type parameter. The bound callbacks rely on
     * visitFormalTypeParameter having run before them for the same parameter, which is the order
     * the signature grammar reports them in.
     */
    private String formalParam;

    public ClassSignatureVisitorImpl(ClassSignature sig) {
        signature = sig;
    }

    public ClassSignature getSignature() {
        return signature;
    }

    @Override
    public void visitFormalTypeParameter(String formalParam) {
        this.formalParam = formalParam;
    }

    @Override
    public SignatureVisitor visitClassBound() {
        ClassSignature bound = new ClassSignature();
        SignatureVisitor visitor = new ClassSignatureVisitorImpl(bound);
        signature.setClassBound(formalParam, bound);
        return visitor;
    }

    @Override
    public SignatureVisitor visitInterfaceBound() {
        ClassSignature bound = new ClassSignature();
        SignatureVisitor visitor = new ClassSignatureVisitorImpl(bound);
        signature.addInterfaceBound(formalParam, bound);
        return visitor;
    }

    @Override
    public SignatureVisitor visitSuperclass() {
        ClassSignature base = new ClassSignature();
        SignatureVisitor visitor = new ClassSignatureVisitorImpl(base);
        signature.setBase(base);
        return visitor;
    }

    @Override
    public SignatureVisitor visitInterface() {
        ClassSignature iface = new ClassSignature();
        SignatureVisitor visitor = new ClassSignatureVisitorImpl(iface);
        signature.getInterfaces().add(iface);
        return visitor;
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
    }

    @Override
    public void visitTypeVariable(String name) {
        signature.setNameAsInClassFile(name);
    }

    @Override
    public SignatureVisitor visitArrayType() {
        // Each array level adds one dimension, and the element type comes back to this visitor.
        // For String[][] there are two increments, and then visitClassType sets java/lang/String.
        signature.incrementDimension();
        return this;
    }

    @Override
    public void visitClassType(String name) {
        signature.setNameAsInClassFile(name);
    }

    @Override
    public void visitInnerClassType(String name) {
        // For Outer<T>.Inner the reader reports Outer, then T, then Inner, so the name becomes the
        // outer class's fully qualified name joined to Inner with a dot.
        signature.setNameAsInClassFile(signature.getClassDescription().getFullyQualifiedClassName() + "." + name);
        // drop the type arguments collected for the outer class
        signature.getTypeVariables().clear();
    }

    @Override
    public void visitTypeArgument() {
        ClassSignature sig = new ClassSignature();
        // An unbounded wildcard is recorded as a type named "?".
        sig.setNameAsInClassFile("?");
        signature.getTypeVariables().add(sig);
    }

    @Override
    public SignatureVisitor visitTypeArgument(char tag) {
        ClassSignature sig = new ClassSignature();
        // Exact type arguments, and "extends" and "super" wildcards, are each recorded by their
        // bound type.
        if (tag == SignatureVisitor.INSTANCEOF || tag == SignatureVisitor.EXTENDS
                || tag == SignatureVisitor.SUPER) {
            signature.getTypeVariables().add(sig);
            return new ClassSignatureVisitorImpl(sig);
        }
        throw new RuntimeException("Visiting type argument:" + tag);
    }

    @Override
    public void visitEnd() {
    }
}
