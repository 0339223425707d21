package oracle.cloud.paas.client.cli.bean;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One application log record, as the service log query returns it in plain text. A record starts
 * with "####" and its fields in angle brackets, the message last:
 *
 * <pre>
 * ####&lt;2013-01-31T10:15:30.123+05:30&gt; &lt;Error&gt; &lt;myapp&gt; &lt;BEA-000000&gt; &lt;The message text&gt;
 * </pre>
 *
 * Lines that do not start with "####" continue the message of the record before them. The time
 * has the format the log query takes for its before/after bounds.
 */
public class ApplicationLogRecord {

    /**
     * The severities a log record can carry, the most severe first.
     */
    public static enum SEVERITY {
        INCIDENT_ERROR, ERROR, WARNING, INFO
    }

    /**
     * Example: 2013-01-31T10:15:30.123+05:30. XXX is the offset with a colon, or Z for UTC.
     */
    public static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    private static final String RECORD_START = "####";

    private Date time;
    private String severity;
    private String application;
    private String messageId;
    private String message;
    private String text;

    public Date getTime() {
        return time;
    }

    public String getSeverity() {
        return severity;
    }

    /**
     * The position of the severity in SEVERITY, whatever its case, or the number of severities
     * for a value outside it, so that unknown severities sort last.
     */
    public Integer getSeverityLevel() {
        for (SEVERITY s : SEVERITY.values()) {
            if (s.toString().equalsIgnoreCase(severity)) {
                return s.ordinal();
            }
        }
        return SEVERITY.values().length;
    }

    public String getApplication() {
        return application;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The record as it was read, all of its lines included.
     */
    @Override
    public String toString() {
        return text;
    }

    /**
     * Reads every record from the reader. Text before the first record makes a record of its
     * own holding only a message.
     */
    public static List<ApplicationLogRecord> readAll(BufferedReader reader) throws IOException {
        List<ApplicationLogRecord> records = new ArrayList<ApplicationLogRecord>();
        StringBuilder text = null;
        String line;
        while ((line = reader.readLine()) != null) {
            // The first line always starts a record, even without ####, so leading text is kept.
            // An empty reader gives an empty list.
            if (text == null || line.startsWith(RECORD_START)) {
                if (text != null) {
                    records.add(parse(text.toString()));
                }
                text = new StringBuilder(line);
            } else {
                text.append('\n').append(line);
            }
        }
        // The last record is added here, because only a following #### line ends a record inside
        // the loop.
        if (text != null) {
            records.add(parse(text.toString()));
        }
        return records;
    }

    /**
     * Parses one record: the bracketed time, severity, application and message id, then the
     * message, which may hold line breaks and angle brackets of its own.
     */
    static ApplicationLogRecord parse(String text) {
        ApplicationLogRecord r = new ApplicationLogRecord();
        r.text = text;
        // Leading text without the marker is parsed as it is.
        String rest = text.startsWith(RECORD_START) ? text.substring(RECORD_START.length()) : text;
        List<String> fields = new ArrayList<String>();
        // At most four bracketed fields are read, so brackets inside the message stay in the
        // message. indexOf('>') > 0 requires a closing bracket after the opening one.
        while (fields.size() < 4 && rest.startsWith("<") && rest.indexOf('>') > 0) {
            int end = rest.indexOf('>');
            fields.add(rest.substring(1, end).trim());
            rest = rest.substring(end + 1).trim();
        }
        // The message's own brackets are stripped only when it is wrapped in both.
        if (rest.startsWith("<") && rest.endsWith(">")) {
            rest = rest.substring(1, rest.length() - 1);
        }
        r.message = rest;
        if (fields.size() > 0) {
            try {
                // A new format is made per call because SimpleDateFormat is not thread-safe. An
                // unparsable time leaves time null.
                r.time = new SimpleDateFormat(TIME_FORMAT).parse(fields.get(0));
            } catch (ParseException e) {
                r.time = null;
            }
        }
        // Fields missing from a short record stay null.
        if (fields.size() > 1) {
            r.severity = fields.get(1);
        }
        if (fields.size() > 2) {
            r.application = fields.get(2);
        }
        if (fields.size() > 3) {
            r.messageId = fields.get(3);
        }
        return r;
    }
}
