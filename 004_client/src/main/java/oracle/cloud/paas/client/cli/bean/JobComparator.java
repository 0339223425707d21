package oracle.cloud.paas.client.cli.bean;

import java.util.Comparator;

import oracle.cloud.paas.model.Job;

/**
 * Orders jobs on the field named by -sorton, ascending unless descending is set. Job ids are
 * numeric, so they are compared as numbers.
 */
public class JobComparator implements Comparator<Job> {

    /**
     * The values accepted by -sorton for jobs.
     */
    public static enum FIELD {
        id, operation, status, starttime, endtime, updatetime
    }

    private final FIELD field;
    private final boolean descending;

    public JobComparator(String sorton, boolean descending) {
        // valueOf needs the exact lowercase name. Other values throw IllegalArgumentException, and
        // null throws NullPointerException.
        this.field = FIELD.valueOf(sorton);
        this.descending = descending;
    }

    @Override
    public int compare(Job j1, Job j2) {
        int result;
        switch (field) {
        case operation:
            result = BeanUtils.compare(j1.getOperation(), j2.getOperation());
            break;
        case status:
            result = BeanUtils.compare(j1.getStatus(), j2.getStatus());
            break;
        case starttime:
            // A job not yet started or ended has a null time, which sorts first when ascending.
            result = BeanUtils.compare(j1.getStartedOn(), j2.getStartedOn());
            break;
        case endtime:
            result = BeanUtils.compare(j1.getEndedOn(), j2.getEndedOn());
            break;
        case updatetime:
            result = BeanUtils.compare(j1.getUpdatedOn(), j2.getUpdatedOn());
            break;
        default:
            // Ids are compared as numbers, so job 9 sorts before job 10. A non-numeric id falls
            // back to text order.
            result = BeanUtils.compareNumbers(j1.getJobId(), j2.getJobId());
        }
        // Negation reverses the order, so null values sort last when descending.
        return descending ? -result : result;
    }
}
