package oracle.cloud.paas.client.cli.bean;

import java.util.Comparator;

import oracle.cloud.paas.model.Log;

/**
 * Orders the logs of a job on the field named by -sorton, ascending unless descending is set.
 */
public class JobLogComparator implements Comparator<Log> {

    /**
     * The values accepted by -sorton for job logs.
     */
    public static enum FIELD {
        name, contenttype, lastmodified
    }

    private final FIELD field;
    private final boolean descending;

    public JobLogComparator(String sorton, boolean descending) {
        // valueOf needs the exact lowercase name. Other values throw IllegalArgumentException, and
        // null throws NullPointerException.
        this.field = FIELD.valueOf(sorton);
        this.descending = descending;
    }

    @Override
    public int compare(Log l1, Log l2) {
        int result;
        switch (field) {
        case contenttype:
            result = BeanUtils.compare(l1.getContentType(), l2.getContentType());
            break;
        case lastmodified:
            result = BeanUtils.compare(l1.getLastModified(), l2.getLastModified());
            break;
        default:
            result = BeanUtils.compare(l1.getName(), l2.getName());
        }
        // Negation reverses the order, so null values sort last when descending.
        return descending ? -result : result;
    }
}
