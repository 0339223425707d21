package oracle.cloud.paas.client.cli.bean;

import java.util.Comparator;

/**
 * Orders application log records on the field named by -sorton, ascending unless descending is
 * set. Severities are ordered as the SEVERITY enum lists them, the most severe first.
 */
public class LogRecordComparator implements Comparator<ApplicationLogRecord> {

    /**
     * The values accepted by -sorton for log records.
     */
    public static enum FIELD {
        time, severity, application, messageid
    }

    private final FIELD field;
    private final boolean descending;

    public LogRecordComparator(String sorton, boolean descending) {
        // Only the exact, case-sensitive FIELD names are accepted; anything else makes valueOf
        // throw.
        this.field = FIELD.valueOf(sorton);
        this.descending = descending;
    }

    @Override
    public int compare(ApplicationLogRecord r1, ApplicationLogRecord r2) {
        int result;
        switch (field) {
        case severity:
            // Compares the severity level rather than the severity text.
            result = BeanUtils.compare(r1.getSeverityLevel(), r2.getSeverityLevel());
            break;
        case application:
            result = BeanUtils.compare(r1.getApplication(), r2.getApplication());
            break;
        case messageid:
            result = BeanUtils.compare(r1.getMessageId(), r2.getMessageId());
            break;
        // Time covers both the time field and any field without its own case.
        default:
            result = BeanUtils.compare(r1.getTime(), r2.getTime());
        }
        // Negating reverses the order for descending, and equal records still compare as zero.
        return descending ? -result : result;
    }
}
