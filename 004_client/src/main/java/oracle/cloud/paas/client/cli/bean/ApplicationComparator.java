/*
 * Sorts applications by one attribute: the constructor resolves the -sorton text to a FIELD
 * constant once, and compare reads that attribute from both applications, orders it with
 * BeanUtils.compare and negates the result for descending order.
 */
package oracle.cloud.paas.client.cli.bean;

import java.util.Comparator;

import oracle.cloud.paas.model.Application;

/**
 * Orders applications on the field named by -sorton, ascending unless descending is set.
 */
public class ApplicationComparator implements Comparator<Application> {

    /**
     * The values accepted by -sorton for applications.
     */
    public static enum FIELD {
        name, type, state
    }

    private final FIELD field;
    private final boolean descending;

    public ApplicationComparator(String sorton, boolean descending) {
        // The match is exact and case-sensitive, so "Name" throws IllegalArgumentException here,
        // before any sorting starts.
        this.field = FIELD.valueOf(sorton);
        this.descending = descending;
    }

    @Override
    public int compare(Application a1, Application a2) {
        int result;
        switch (field) {
        case type:
            result = BeanUtils.compare(a1.getType(), a2.getType());
            break;
        case state:
            result = BeanUtils.compare(a1.getState(), a2.getState());
            break;
        default:
            result = BeanUtils.compare(a1.getApplicationName(), a2.getApplicationName());
        }
        // Negating also moves null values, which BeanUtils.compare puts first, to the end.
        return descending ? -result : result;
    }
}
