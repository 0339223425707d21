/*
 * Wraps a list of Log objects for JAXB, writing each one as a Log element directly under the Logs
 * root. The no-argument constructor is there for JAXB.
 */
package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Logs", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "LogsType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class Logs {
    @XmlElement(name = "Log")
    private List<Log> logs = new ArrayList<Log>();

    public Logs() {
        super();
    }

    /**
     * Stores the given list reference itself, not a copy, so later changes by the caller show up
     * here.
     */
    public Logs(final List<Log> logs) {
        super();
        this.setLogs(logs);
    }

    public List<Log> getLogs() {
        return logs;
    }

    public void setLogs(final List<Log> logs) {
        this.logs = logs;
    }
}
