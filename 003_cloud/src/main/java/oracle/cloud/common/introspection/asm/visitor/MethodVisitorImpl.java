/*
 * Fills a Method model from a method's annotations and bytecode as ASM walks it. Annotations,
 * parameter annotations and an annotation element's default value become Annotation objects. Type,
 * field and method instructions and local variable entries become usage records stamped with a
 * source line. visitLineNumber keeps lastLineNumber current, and labels are mapped to lines so
 * that local variables, reported after the code, can be placed by their start label. Other
 * instructions and frames are ignored.
 */
package oracle.cloud.common.introspection.asm.visitor;

import java.util.HashMap;
import java.util.Map;

import oracle.cloud.common.introspection.ASMUtil;
import oracle.cloud.common.introspection.model.Annotation;
import oracle.cloud.common.introspection.model.ClassDesciption;
import oracle.cloud.common.introspection.model.Method;
import oracle.cloud.common.introspection.usage.impl.FieldUsageImpl;
import oracle.cloud.common.introspection.usage.impl.MethodUsageImpl;
import oracle.cloud.common.introspection.usage.impl.TypeUsageImpl;
import oracle.cloud.common.introspection.usage.impl.VariableUsageImpl;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Type;

public class MethodVisitorImpl implements MethodVisitor {

    public MethodVisitorImpl(Method method) {
        this.method = method;
    }
    Method method = null;
    /**
     * Stays -1 until the first line number arrives, so any usage recorded before then carries -1.
     */
    private int lastLineNumber = -1;
    private final Map<Label, Integer> mapLineNumber = new HashMap<Label, Integer>();

    public boolean DEBUG = false;

    @Override
    public AnnotationVisitor visitAnnotationDefault() {
        // A default value has no element name or annotation type of its own. It is therefore
        // captured in an Annotation with a null class name, and the visitor itself is handed to
        // the method.
        AnnotationVisitorImpl impl = new AnnotationVisitorImpl(new Annotation(null));
        method.setAnnotatonMethodDefaultValueProvider(impl);
        return impl;
    }

    private void putLineNumberForLabel(Label label) {
        mapLineNumber.put(label, lastLineNumber);
    }

    private int getLineNumberForLabel(Label label) {
        Integer lineNumber = mapLineNumber.get(label);
        // A label never stored falls back to the most recent line.
        if (lineNumber == null) {
            return lastLineNumber;
        }
        return lineNumber;
    }

    @Override
    public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
        Annotation annotation = new Annotation(Type.getType(desc).getClassName());
        method.getAnnotations().add(annotation);
        return new AnnotationVisitorImpl(annotation);
    }

    @Override
    public AnnotationVisitor visitParameterAnnotation(int parameter, String desc, boolean visible) {
        if (DEBUG) {
            System.out.println("Parameter:" + parameter + " desc:" + desc + " visible:" + visible);
        }
        // clamp an out-of-range parameter index to the last known argument
        if (method.getArguments().size() <= parameter) {
            parameter = method.getArguments().size() - 1;
        }
        // With no arguments known, the clamp yields -1, and returning null tells ASM to skip this
        // annotation's elements.
        if (parameter < 0) {
            return null;
        }
        Annotation annotation = new Annotation(Type.getType(desc).getClassName());
        method.getArguments().get(parameter).getAnnotations().add(annotation);
        return new AnnotationVisitorImpl(annotation);
    }

    @Override
    public void visitAttribute(Attribute attribute) {
    }

    @Override
    public void visitCode() {
    }

    @Override
    public void visitFrame(int type, int numLocal, Object[] local, int numStack, Object[] stack) {
    }

    @Override
    public void visitInsn(int opcode) {
    }

    @Override
    public void visitIntInsn(int opcode, int operand) {
    }

    @Override
    public void visitVarInsn(int opcode, int varIndex) {
    }

    @Override
    public void visitTypeInsn(int opcode, String type) {
        TypeUsageImpl usage = new TypeUsageImpl(lastLineNumber);
        usage.setOpcode(opcode);
        // Internal names such as java/util/ArrayList become java.util.ArrayList.
        usage.setType(new ClassDesciption(Type.getObjectType(type).getClassName()));
        method.getUsages().add(usage);
    }

    @Override
    public void visitFieldInsn(int opcode, String owner, String name, String desc) {
        FieldUsageImpl usage = new FieldUsageImpl(lastLineNumber);
        usage.setName(name);
        usage.setOwner(new ClassDesciption(owner));
        usage.setSignature(ASMUtil.fromDescToFieldSignature(desc));
        method.getUsages().add(usage);
    }

    @Override
    public void visitMethodInsn(int opcode, String owner, String name, String desc) {
        MethodUsageImpl usage = new MethodUsageImpl(lastLineNumber);
        usage.setOwner(new ClassDesciption(Type.getObjectType(owner).getClassName()));
        usage.setName(name);
        usage.setOpCode(opcode);

        method.getUsages().add(usage);

        // Argument types come from the descriptor, so (ILjava/lang/String;)V adds int and
        // java.lang.String; the return type is not kept.
        Type[] args = Type.getArgumentTypes(desc);
        for (Type arg : args) {
            usage.getArguments().add(new ClassDesciption(arg.getClassName()));
        }
    }

    @Override
    public void visitJumpInsn(int opcode, Label label) {
    }

    @Override
    public void visitLabel(Label label) {
        putLineNumberForLabel(label);
    }

    @Override
    public void visitLdcInsn(Object object) {
    }

    @Override
    public void visitIincInsn(int varIndex, int increment) {
    }

    @Override
    public void visitTableSwitchInsn(int min, int max, Label dflt, Label[] labels) {
    }

    @Override
    public void visitLookupSwitchInsn(Label dflt, int[] keys, Label[] labels) {
    }

    @Override
    public void visitMultiANewArrayInsn(String descriptor, int numDimensions) {
    }

    @Override
    public void visitTryCatchBlock(Label start, Label end, Label handler, String type) {
    }

    @Override
    public void visitLocalVariable(String name, String desc, String signature, Label start, Label end, int index) {
        // The start label was mapped while the instructions were walked, so the variable takes the
        // line recorded for that label.
        VariableUsageImpl usage = new VariableUsageImpl(getLineNumberForLabel(start));
        usage.setName(name);
        if (signature != null) {
            usage.setSignature(ASMUtil.fromSignatureToFieldSignature(signature));
        } else {
            usage.setSignature(ASMUtil.fromDescToFieldSignature(desc));
        }
        method.getUsages().add(usage);
    }

    @Override
    public void visitLineNumber(int line, Label label) {
        if (lastLineNumber < 0) {
            lastLineNumber = line;
        }
        putLineNumberForLabel(label);
        lastLineNumber = line;
    }

    @Override
    public void visitMaxs(int maxStack, int maxLocals) {
    }

    @Override
    public void visitEnd() {
    }
}
