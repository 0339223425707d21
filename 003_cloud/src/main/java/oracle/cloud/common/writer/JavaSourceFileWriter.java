package oracle.cloud.common.writer;

import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Set;

/**
 * A class to write common lines of code. Mainly useful for code generation
 */
public class JavaSourceFileWriter extends SourceFileWriter {
    public JavaSourceFileWriter(PrintWriter pr) throws UnsupportedEncodingException {
        super(pr);
        // Turns brace joining on again after the superclass constructor turned it off, so commit
        // pulls each "{" onto the line before it.
        setStandardStyle(true);
    }

    /**
     *Add Package, for example if package is "c.d", output is "package c.d"
     * @param packageName
     */
    public void declarePackage(String packageName) {
        if (packageName != null) {
            printlnStateMent("package " + packageName);

        }
    }

    /**
     *Invoke a simple method and assign the result.
     * For example:
     * Invoke method sout on instance myObj with argument "Hello World". And assign the result to 'result'
     * e.g. invokeSimpleMethodStatementAndAssign("myObj", "sout", "\"Hello World\"", "result");
     * output:
     * result = myObj.sout("Hello World");
     * @param ref - the reference name on which this method is invoked
     * @param method - method to be invoked
     * @param arg - the arguments passed to the method
     * @param left - the lhs variable (where the result is returned)
     */
    public void invokeSimpleMethodStatementAndAssign(String ref, String method, String arg, String left) {
        invokeSimpleMethodStatementAndAssign(ref, method, arg, left, null);
    }

    /**
     * Invoke method and assign result (and cast)
     * @param ref - method to be invoked on this reference
     * @param method - method to be invoked
     * @param arg - the arguments passed to the method invocation
     * @param left - the lhs variable (where the result is returned)
     * @param castTo - result type
     */
    public void invokeSimpleMethodStatementAndAssign(String ref, String method, String arg, String left,
                                                     String castTo) {
        // A blank or null castTo adds no cast; e.g. ("a","m",null,"r","T") gives "r = (T )a.m();".
        printlnAssignment(left,
                          (castTo == null || (castTo.trim().equals("")) ? "" : "(" + castTo + " )") + ref + "." +
                          method + "(" + ((arg == null) ? "" : arg) + ")");
    }

    /**
     * Simple method statement
     * Converts to ref.method(args)
     * @param ref  - method to be invoked on this reference
     * @param method - method to be invoked
     * @param arg - the arguments passed to the method invocation
     */
    public void invokeSimpleMethodStatement(String ref, String method, String arg) {
        printlnStateMent(ref + "." + method + "(" + ((arg == null) ? "" : arg) + ")");
    }

    /**
     * Add an import statement.
     * e.g. insertImport("c.d") results in import c.d
     * @param importedClass
     */
    public void insertImport(String importedClass) {
        if (importedClass != null) {
            printlnStateMent("import " + importedClass);
        }
    }

    /**
     * Throw a RuntimeException
     * e.g throwRuntimeException("Error Occured", null) -> "throw new RuntimeException(\"Error Occured\")"

     * @param comment - comment to add to the exception
     * @param baseExceptionRef - base exception
     */
    public void throwRuntimeException(String comment, String baseExceptionRef) {
        if (baseExceptionRef == null && comment == null) {
            comment = "";
        }
        // With both arguments null the comment becomes "", giving throw new RuntimeException("");
        // the comma appears only when both a message and a cause are given. The message is not
        // escaped.
        printlnStateMent("throw new RuntimeException(" +
                         ((comment != null) ? ("\"" + comment + "\"") : "") +
                         ((baseExceptionRef == null) ? "" : (((comment != null) ? "," : "") + baseExceptionRef)) + ")");
    }

    /**
     *Create a new Reference
     * The following code generated depends on the declare and instantiate parameters
     * true, true - Object obj = new Object()
     * false, true - obj = new Object()
     * true, false - Object obj = null //declare and don't instantiate and 'ref' is type
     * false, false - obj = null //don't instantiate and not a declare and 'ref' is variable
     * @param cls - class of object to be created
     * @param ref - name of reference
     * @param declare - Add type to 'ref'
     * @param instantiate - instantiate by with new  or set to null
     */
    public void createNewReference(String cls, String ref, boolean declare, boolean instantiate) {
        // With declare set, ref gains the type prefix, so "Foo","f",true,false gives "Foo f =
        // null;".
        if (declare) {
            ref = cls + " " + ref;
        }
        if (instantiate) {
            printlnAssignment(ref, "new " + cls + "()");
        } else {
            printlnAssignment(ref, "null");
        }
    }

    /**
     * Same rules as createNewReference; params is inserted as is, so null prints "null" inside the
     * parentheses.
     */
    public void createNewReferenceWithParameters(String cls, String ref, boolean declare, boolean instantiate,
                                                 String params) {
        if (declare) {
            ref = cls + " " + ref;
        }
        if (instantiate) {
            printlnAssignment(ref, "new " + cls + "(" + params + ")");
        } else {
            printlnAssignment(ref, "null");
        }
    }

    /**
     * The argument is quoted but not escaped.
     */
    public void createNewReferenceWithStringConstructor(String cls, String ref, boolean declare, boolean instantiate,
                                                        String arg) {
        if (declare) {
            ref = cls + " " + ref;
        }
        if (instantiate) {
            printlnAssignment(ref, "new " + cls + "(\"" + arg + "\")");
        } else {
            printlnAssignment(ref, "null");
        }
    }

    /**
     * Print an assignment statement
     * e.g printlnAssignment("a","b") -> a = b
     * @param left - lhs
     * @param right - rhs
     */
    @Override
    public void printlnAssignment(String left, String right) {
        printlnStateMent(left + " = " + right);
    }

    /**
     * End the current statement with a parenthesis and start on the next line with actual code
     * e.g startParenthesisWith("void m") results in
     * void m {\n
     * @param preParanthesis - the previous statement
     */
    public void startParenthesisWith(String preParanthesis) {
        // Opens a block and indents; each such call must be matched by endParenthesisWith so the
        // tab level returns to zero.
        println(preParanthesis + " {");
        tab();
    }

    public void startTryCatch() {
        startParenthesisWith("try");
    }

    /**
     * Uses the binary name from Class.getName, so nested classes come out with a '$'.
     */
    public void endTryCatchInit(Class exception, String ref) {
        endTryCatchInit(exception.getName(), ref);
    }

    /**
     * Closes the try block and opens the catch in one line; the caller must still close the catch
     * with endParenthesis.
     */
    public void endTryCatchInit(String exception, String ref) {
        endParenthesisWith("catch (" + exception + " " + ref + ") {");
        tab();
    }

    /**
     * Create an if statement checking ref != null
     * @param ref
     */
    public void createIfCheckNotNull(String ref) {
        createIf(ref + " != null");
    }

    /**
     * Create an if statement checking ref == null
     * @param ref
     */
    public void createIfCheckNull(String ref) {
        createIf(ref + " == null");
    }

    /**
     * Create a private member variable
     * @param type
     * @param ref
     * @param primitive - if primitive do not set to null
     */
    public void declarePrivateMemberVariable(String type, String ref, boolean primitive) {
        // Primitive fields get no initializer, since "= null" would not compile for them.
        printlnStateMent("private " + type + " " + ref + (primitive ? "" : " = null"));
    }

    /**
     * Create a private member variable but do not assign a value to it
     * @param type
     * @param ref
     */
    public void declarePrivateMemberVariableNoAssign(String type, String ref) {
        printlnStateMent("private " + type + " " + ref);
    }

    /**
     * Create a private member variable and assign a value to it
     *"private String m = \"value\""
     * @param type
     * @param ref
     * @param val
     */
    public void declarePrivateMemberVariableAndAssign(String type, String ref, String val) {
        printlnStateMent("private " + type + " " + ref + " = " + val);
    }

    /**
     * Add else to the previous statement
     * e.g "} else if (ref == null) {"
     * @param ref
     */
    public void createElseCheckNull(String ref) {
        createElseIf(ref + " == null");
    }

    /**
     * Add else to the previous statement
     * e.g "} else if (ref != null) {"
     * @param ref
     */
    public void createElseCheckNotNull(String ref) {
        createElseIf(ref + " != null");
    }

    /**
     * Return null
     */
    public void returnNull() {
        returnRef("null");
    }

    /**
     * Return ref
     * @param ref
     */
    public void returnRef(String ref) {
        printlnStateMent("return " + ref);
    }

    /**
     * Create an else - if condition
     * @param condition
     */
    public void createElseIf(String condition) {
        // Closes the open if block before opening the next one, so it must follow createIf or
        // another else-if.
        endParenthesisWith(" else if (" + condition + ") {");
        tab();
    }

    /**
     * Create an if condition
     * @param condition
     */
    public void createIf(String condition) {
        startParenthesisWith("if (" + condition + ")");
    }

    /**
     * End the current statement with parentheis
     */
    public void endParenthesis() {
        endParenthesisWith("");
    }

    /**
     * End the current statement with parentheis and continue with the given statement
     * e.g : endParenthesisWith(" else {") results in } else {
     * @param postParanthesis -the current statement.
     */
    public void endParenthesisWith(String postParanthesis) {
        // Outdent comes first so the closing brace lines up with the line that opened the block.
        shiftTab();
        println("}" + postParanthesis);
    }

    /**
     * Add a no arg constructor
     * e.g output will be public ClassName(){
     * @param className - name of the class for which the cosntructor has to be declared
     */
    public void declareNoArgConstructor(String className) {
        startParenthesisWith("public " + className + "()");
    }

    public void declareStaticBlock() {
        startParenthesisWith("static ");
    }

    /**
     * ref.methodName()
     * @param ref
     * @param methodName
     */
    public void invokeVoidVoidMethod(String ref, String methodName) {
        printlnStateMent(ref + "." + methodName + "()");
    }

    /**
     *  ref.methodName(arg)
     * @param ref
     * @param methodName
     * @param arg
     */
    public void invokeVoidReferenceMethod(String ref, String methodName, String arg) {
        printlnStateMent(ref + "." + methodName + "(" + arg + ")");
    }

    /**
     *  ref.methodName("arg")
     * @param ref
     * @param methodName
     * @param arg
     */
    public void invokeVoidStringMethod(String ref, String methodName, String arg) {
        printlnStateMent(ref + "." + methodName + "(\"" + arg + "\")");
    }

    /**
     * Declare a class
     * @param className
     * @param baseClass
     * @param interfaces
     */
    public void declareClassDefinition(String className, String baseClass, Set<String> interfaces) {
        // A null or empty interface set writes no implements clause; the order of names follows
        // the set's iteration order.
        StringBuffer buffer = new StringBuffer("public class " + className +
                                               ((baseClass == null) ? "" : " extends " + baseClass));
        if (interfaces != null && !interfaces.isEmpty()) {
            buffer.append(" implements ");
            boolean start = true;
            for (String inter : interfaces) {
                if (!start) {
                    buffer.append(", ");
                }
                buffer.append(inter);
                start = false;
            }
        }
        startParenthesisWith(buffer.toString());
    }

    /**
     * print a string to System
     * @param s
     */
    public void printlnToSystem(String s) {
        printlnStateMent("System.out.println(" + s + ")");
    }

}
