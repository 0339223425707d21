/*
 * Sorts metrics by one attribute chosen once in the constructor from the -sorton text; compare
 * reads that attribute from both metrics and negates the result for descending order.
 */
package oracle.cloud.paas.client.cli.bean;

import java.util.Comparator;

import oracle.cloud.paas.model.Metric;

/**
 * Orders metrics on the field named by -sorton, ascending unless descending is set.
 */
public class MetricComparator implements Comparator<Metric> {

    /**
     * The values accepted by -sorton for metrics.
     */
    public static enum FIELD {
        server, component, name, value, unit, category
    }

    private final FIELD field;
    private final boolean descending;

    public MetricComparator(String sorton, boolean descending) {
        this.field = FIELD.valueOf(sorton);
        this.descending = descending;
    }

    @Override
    public int compare(Metric m1, Metric m2) {
        int result;
        switch (field) {
        case component:
            result = BeanUtils.compare(m1.getComponent(), m2.getComponent());
            break;
        case name:
            result = BeanUtils.compare(m1.getName(), m2.getName());
            break;
        case value:
            // The numeric value goes through Double.compare, which orders NaN above every number
            // and -0.0 below 0.0; the raw value is compared, not the text formatMetricValue shows.
            result = Double.compare(m1.getValue(), m2.getValue());
            break;
        case unit:
            result = BeanUtils.compare(m1.getUnit(), m2.getUnit());
            break;
        case category:
            result = BeanUtils.compare(m1.getCategory(), m2.getCategory());
            break;
        default:
            // server, the first constant, is handled by the default branch.
            result = BeanUtils.compare(m1.getServer(), m2.getServer());
        }
        return descending ? -result : result;
    }
}
