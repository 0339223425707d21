package oracle.cloud.paas.client.cli.bean;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One application log record, as returned by the service log query in plain text. A record starts
 * with a line of bracketed fields followed by the message:
 *
 * <pre>
 * [2013-01-31T10:15:30.123+05:30] [server1] [WARNING] [BEA-000000] [myapp] The message text
 * </pre>
 *
 * Lines that do not start with "[" continue the message of the record before them. The time uses
 * the format the log query takes for its before/after bounds.
 */
public class ApplicationLogRecord {

    /**
     * The severities a log record can carry, the most severe first.
     */
    public static enum SEVERITY {
        INCIDENT_ERROR, ERROR, WARNING, NOTIFICATION, TRACE
    }

    public static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    private Date time;
    private String server;
    private String severity;
    private String messageId;
    private String application;
    private String message;
    private String text;

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    /**
     * The position of the severity in SEVERITY, or the number of severities for a value outside
     * it, so that unknown severities sort last.
     */
    public Integer getSeverityLevel() {
        for (SEVERITY s : SEVERITY.values()) {
            if (s.toString().equalsIgnoreCase(severity)) {
                return s.ordinal();
            }
        }
        return SEVERITY.values().length;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The record as it was read, all of its lines included.
     */
    @Override
    public String toString() {
        return text;
    }

    /**
     * Reads every record from the reader. A line before the first record starts a record of its
     * own holding only a message.
     */
    public static List<ApplicationLogRecord> readAll(BufferedReader reader) throws IOException {
        List<ApplicationLogRecord> records = new ArrayList<ApplicationLogRecord>();
        ApplicationLogRecord current = null;
        String line;
        while ((line = reader.readLine()) != null) {
            if (current != null && !line.startsWith("[")) {
                current.message = current.message + "\n" + line;
                current.text = current.text + "\n" + line;
            } else {
                current = parse(line);
                records.add(current);
            }
        }
        return records;
    }

    /**
     * Parses the first line of a record: the bracketed fields in order time, server, severity,
     * message id and application, then the message.
     */
    static ApplicationLogRecord parse(String line) {
        ApplicationLogRecord r = new ApplicationLogRecord();
        r.text = line;
        List<String> fields = new ArrayList<String>();
        int pos = 0;
        while (fields.size() < 5 && line.startsWith("[", pos)) {
            int end = line.indexOf(']', pos);
            if (end < 0) {
                break;
            }
            fields.add(line.substring(pos + 1, end).trim());
            pos = end + 1;
            while (pos < line.length() && line.charAt(pos) == ' ') {
                pos++;
            }
        }
        r.message = line.substring(pos);
        if (fields.size() > 0) {
            try {
                r.time = new SimpleDateFormat(TIME_FORMAT).parse(fields.get(0));
            } catch (ParseException e) {
                r.time = null;
            }
        }
        if (fields.size() > 1) {
            r.server = fields.get(1);
        }
        if (fields.size() > 2) {
            r.severity = fields.get(2);
        }
        if (fields.size() > 3) {
            r.messageId = fields.get(3);
        }
        if (fields.size() > 4) {
            r.application = fields.get(4);
        }
        return r;
    }
}
