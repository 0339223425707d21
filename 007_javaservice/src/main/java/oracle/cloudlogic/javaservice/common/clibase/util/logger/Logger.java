package oracle.cloudlogic.javaservice.common.clibase.util.logger;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.EnumSet;
import java.util.Set;

import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;

/**
 * Writes the messages of the programs. Errors, warnings, hints, tips and infos are always
 * written, each after its label; debug messages and stack traces only once DEBUG or TRACE is
 * allowed. Messages are word-wrapped unless wrapping is disabled; plain println text is not.
 */
public class Logger extends TextFileWriter {

    /**
     * The kinds of output that are off until allowed.
     */
    public enum LOG_MESSAGE_TYPES {
        DEBUG,
        TRACE
    }

    private static final int WRAP_WIDTH = 120;

    /**
     * The console logger. It writes to whatever System.out is at the time of writing.
     */
    private static final Logger DEFAULT = new Logger(new PrintWriter(new OutputStream() {
        @Override
        public void write(int b) {
            System.out.write(b);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            System.out.write(b, off, len);
        }

        @Override
        public void flush() {
            System.out.flush();
        }
    }), true);

    private final boolean autoFlush;

    /**
     * Starts empty, so DEBUG and TRACE stay off until addAllowed.
     */
    private final Set<LOG_MESSAGE_TYPES> allowed = EnumSet.noneOf(LOG_MESSAGE_TYPES.class);

    private boolean wrapEnabled = true;

    private String caption = null;

    /**
     * @param autoFlush when true every complete line is written through at once, otherwise text
     *            waits for commit
     */
    public Logger(PrintWriter pr, boolean autoFlush) {
        super(pr);
        this.autoFlush = autoFlush;
    }

    public static Logger getDEFAULT() {
        return DEFAULT;
    }

    public synchronized void addAllowed(LOG_MESSAGE_TYPES type) {
        allowed.add(type);
    }

    public synchronized void setWrapEnabled(boolean wrapEnabled) {
        this.wrapEnabled = wrapEnabled;
    }

    /**
     * Sets the heading printed above the next grid or key/value lines, until reSetCaption.
     */
    public synchronized void setCaption(String caption) {
        this.caption = caption;
    }

    public synchronized void reSetCaption() {
        this.caption = null;
    }

    public synchronized String getCaption() {
        return caption;
    }

    @Override
    String getMapCaption() {
        return caption;
    }

    @Override
    public synchronized void println(String s) {
        super.println(s);
        // With autoFlush each line is committed right away; otherwise it waits for commit.
        if (autoFlush) {
            commit();
        }
    }

    @Override
    public synchronized void println() {
        super.println();
        if (autoFlush) {
            commit();
        }
    }

    private synchronized void printlnMessage(String label, String message) {
        String text = label + message;
        // Continuation lines are indented by the label's length, so they line up under the
        // message: after "WARNING: " (9 characters) they start with 9 spaces.
        println(wrapEnabled ? CloudUtil.convertToHelpText(text, WRAP_WIDTH, label.length()) : text);
    }

    public void printlnDebug(String message) {
        if (allowed.contains(LOG_MESSAGE_TYPES.DEBUG)) {
            printlnMessage("DEBUG: ", message);
        }
    }

    public void printlnInfo(String message) {
        // With an empty label the text is wrapped at 120 with no indent.
        printlnMessage("", message);
    }

    public void printlnWarning(String message) {
        printlnMessage("WARNING: ", message);
    }

    public void printlnError(String message) {
        printlnMessage("ERROR: ", message);
    }

    public void printlnHint(String message) {
        printlnMessage("HINT: ", message);
    }

    public void printlnTip(String message) {
        printlnMessage("TIP: ", message);
    }

    public void printlnDebugI18n(String key, Object... args) {
        // Tested before localizing, so no message is built while DEBUG is off.
        if (allowed.contains(LOG_MESSAGE_TYPES.DEBUG)) {
            printlnDebug(NLSUtil.localizeMessage(key, args));
        }
    }

    public void printlnInfoI18n(String key, Object... args) {
        printlnInfo(NLSUtil.localizeMessage(key, args));
    }

    public void printlnWarningI18n(String key, Object... args) {
        printlnWarning(NLSUtil.localizeMessage(key, args));
    }

    public void printlnErrorI18n(String key, Object... args) {
        printlnError(NLSUtil.localizeMessage(key, args));
    }

    public void printlnHintI18n(String key, Object... args) {
        printlnHint(NLSUtil.localizeMessage(key, args));
    }

    public void printlnTipI18n(String key, Object... args) {
        printlnTip(NLSUtil.localizeMessage(key, args));
    }

    /**
     * Prints the message of the key as a plain line.
     */
    public void printlnI18n(String key, Object... args) {
        // Same output as printlnInfoI18n.
        printlnMessage("", NLSUtil.localizeMessage(key, args));
    }

    /**
     * Prints the stack trace of t, only when TRACE is allowed.
     */
    public synchronized void printlnThrowable(Throwable t) {
        if (t != null && allowed.contains(LOG_MESSAGE_TYPES.TRACE)) {
            StringWriter sw = new StringWriter();
            // Includes the causes of t as printStackTrace lists them.
            t.printStackTrace(new PrintWriter(sw));
            // trim drops the trailing line break of the trace. The trace is not wrapped, so long
            // frames stay on one line.
            println(sw.toString().trim());
        }
    }
}
