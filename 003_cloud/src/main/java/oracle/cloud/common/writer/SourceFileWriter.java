package oracle.cloud.common.writer;

import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import oracle.cloudlogic.javaservice.common.clibase.util.logger.TextFileWriter;

/**
 * A class to write common lines of code. Mainly useful for code generation
 */
public class SourceFileWriter extends TextFileWriter {
    /**
     * Subclasses set this in their constructors; it decides whether commit joins braces.
     */
    private boolean standardStyle = true;

    public SourceFileWriter(PrintWriter pr) throws UnsupportedEncodingException {
        super(pr);
        // The plain writer keeps braces where they were printed.
        setStandardStyle(false);
    }

    /**
     * Comment explaining that file has been auto generated
     */
    public void printCodeGenCaption() {
        printMultiLineComment(new String[] { "Decompiled " });
    }

    /**
     * Writes the buffered text to the output only on commit; nothing is written when actual is
     * null.
     */
    @Override
    public void commit() {
        // eliminate all spaces and line breaks before curly brace
        // format ^\s*{ to { (in context)
        StringBuffer buf = new StringBuffer(br.toString());

        if (actual != null) {
            if (standardStyle) {
                int indexBrace = buf.indexOf("{");
                while (indexBrace >= 0) {
                    int start = indexBrace - 1;
                    while (start >= 0) {
                        // Removes spaces and line breaks before each "{"; tabs are left in place.
                        // E.g. "if (a)\n {" becomes "if (a){".
                        if (buf.charAt(start) == ' ' || buf.charAt(start) == '\n' || buf.charAt(start) == '\r') {
                            buf = buf.deleteCharAt(start);
                            start--;
                        } else {
                            break;
                        }
                    }
                    // start now points at the last kept character, so the next search begins just
                    // after the current brace; if start is -1 the search begins at 1, past a brace
                    // at index 0.
                    indexBrace = buf.indexOf("{", start + 2);
                }
            }
            actual.print(buf);
            actual.flush();
        }
    }

    public void setStandardStyle(boolean standardStyle) {
        this.standardStyle = standardStyle;
    }

    public boolean isStandardStyle() {
        return standardStyle;
    }


    @Override
    public void printCommentStart() {
        print("// ");
    }

    /**
     * Output return ref;
     * @param ref
     */
    public void printlnReturn(String ref) {
        println("return " + ref + ";");
    }

    /**
     * Output statement
     * @param statement
     */
    public void printlnStateMent(String statement) {
        // Adds the semicolon, so callers pass statements without one.
        println(statement + ";");
    }

    /**
     * Output setter e.g setValue(a);
     * @param setter
     * @param value
     */
    public void printlnSetter(String setter, String value) {
        printlnStateMent(setter + "(" + value + ")");
    }

    /**
     * Print an assignment statement
     * e.g printlnAssignment("a","b") -> a = b
     * @param left - lhs
     * @param right - rhs
     */
    public void printlnAssignment(String left, String right) {
        printlnStateMent(left + " = " + right);
    }

    /**
     * Output a multi-line comment, one line per entry
     * @param comments - comments to be added
     */
    public void printMultiLineComment(String[] comments) {
        // A null array writes nothing; an empty one writes only the comment's opening and closing
        // lines.
        if (comments != null) {
            print("/*\n");
            for (String s : comments) {
                print(" * " + s + "\n");
            }
            print(" */\n");
        }
    }
}
