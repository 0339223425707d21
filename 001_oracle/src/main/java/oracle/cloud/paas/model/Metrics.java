/*
 * Wraps a list of Metric objects for JAXB, writing each one as a Metric element directly under the
 * Metrics root. The list-taking constructor keeps the caller's reference instead of copying it.
 */
package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Metrics", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "MetricsType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class Metrics {
    /**
     * This field is package-private rather than private, but with FIELD access JAXB still binds it
     * as repeated Metric elements.
     */
    @XmlElement(name = "Metric")
    List<Metric> metrics = new ArrayList<Metric>();

    public Metrics() {
        super();
    }

    public List<Metric> getMetrics() {
        return metrics;
    }

    public void setMetrics(final List<Metric> metrics) {
        this.metrics = metrics;
    }

    public Metrics(final List<Metric> metrics) {
        this.metrics = metrics;
    }
}
