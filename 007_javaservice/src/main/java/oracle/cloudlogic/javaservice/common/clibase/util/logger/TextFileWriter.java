package oracle.cloudlogic.javaservice.common.clibase.util.logger;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import oracle.cloudlogic.javaservice.common.clibase.util.StringUtils;

/**
 * Collects text in a buffer and writes it to the target writer on commit. Lines are indented
 * by one tab per tab() not yet undone by shiftTab(). Key/value lines can be gathered between
 * initMapText and endMapText and are then printed with the values aligned.
 */
public class TextFileWriter {

    /**
     * Text printed and not yet committed.
     */
    protected StringBuffer br = new StringBuffer();

    /**
     * Where commit writes to; may be null.
     */
    protected PrintWriter actual;

    /**
     * Current indent depth; never below zero.
     */
    private int tabs = 0;

    /**
     * True when the next character starts a line. It starts true so the first line is indented
     * too.
     */
    private boolean lineStart = true;

    /**
     * Pending {key, value} pairs, emptied by initMapText and endMapText.
     */
    private final List<String[]> mapText = new ArrayList<String[]>();

    public TextFileWriter(PrintWriter pr) {
        this.actual = pr;
    }

    public synchronized void print(String s) {
        // A null argument prints as "null".
        String text = String.valueOf(s);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Tabs are added before the first character of a line, using the depth at that moment.
            // Empty lines get none, and a tab() mid-line takes effect from the next line.
            if (lineStart && c != '\n') {
                for (int t = 0; t < tabs; t++) {
                    br.append('\t');
                }
            }
            br.append(c);
            lineStart = c == '\n';
        }
    }

    public synchronized void println(String s) {
        print(s);
        print("\n");
    }

    public synchronized void println() {
        print("\n");
    }

    /**
     * Starts a comment; printlnComment writes the comment text after it.
     */
    public void printCommentStart() {
        print("# ");
    }

    public synchronized void printlnComment(String comment) {
        printCommentStart();
        println(comment);
    }

    public synchronized void tab() {
        tabs++;
    }

    /**
     * Extra calls at depth zero are ignored.
     */
    public synchronized void shiftTab() {
        if (tabs > 0) {
            tabs--;
        }
    }

    /**
     * Starts a new set of key/value lines. The returned object, the writer itself, is the lock
     * callers hold while they add to the set.
     */
    public synchronized Object initMapText() {
        // Pairs added without a matching endMapText are dropped here.
        mapText.clear();
        return this;
    }

    /**
     * Adds a key/value line; a null value prints empty, a value with line breaks on several
     * lines. Keys may repeat.
     */
    public synchronized void addMapText(String key, Object value) {
        mapText.add(new String[] {String.valueOf(key), value == null ? "" : value.toString() });
    }

    public void endMapText() {
        endMapText(0);
    }

    /**
     * Prints the key/value lines added since initMapText, values aligned after the longest key
     * and wrapped so lines stay within width (no wrapping when width is 0 or less).
     */
    public synchronized void endMapText(int width) {
        String caption = getMapCaption();
        if (caption != null) {
            println(caption);
        }
        int keyWidth = 0;
        for (String[] pair : mapText) {
            keyWidth = Math.max(keyWidth, pair[0].length());
        }
        // 3 is the width of " : ". With keys "a" and "name", keyWidth is 4, so the lines start "a
        // : " and "name : ", and continuation lines start with 7 spaces.
        String pad = spaces(keyWidth + 3);
        for (String[] pair : mapText) {
            boolean first = true;
            // The -1 limit keeps trailing empty strings, so a value ending in a line break gives a
            // final empty line.
            for (String valueLine : pair[1].split("\n", -1)) {
                // Room left for the value: width 80 with keyWidth 10 gives 67.
                for (String part : StringUtils.wrap(valueLine, width - keyWidth - 3)) {
                    println((first ? pair[0] + spaces(keyWidth - pair[0].length()) + " : " : pad) + part);
                    first = false;
                }
            }
        }
        mapText.clear();
    }

    /**
     * The heading printed above a set of key/value lines; none here.
     */
    String getMapCaption() {
        return null;
    }

    static String spaces(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * Writes the buffered text to the target writer and empties the buffer.
     */
    public synchronized void commit() {
        // With no target writer the buffered text is discarded.
        if (actual != null) {
            actual.print(br);
            actual.flush();
        }
        br.setLength(0);
    }

    /**
     * Flushes the target writer; buffered text stays until commit.
     */
    public synchronized void flush() {
        if (actual != null) {
            actual.flush();
        }
    }

    /**
     * Commits the buffered text and closes the target writer.
     */
    public synchronized void close() {
        // Commits first so buffered text reaches the writer before it closes.
        commit();
        if (actual != null) {
            actual.close();
        }
    }
}
