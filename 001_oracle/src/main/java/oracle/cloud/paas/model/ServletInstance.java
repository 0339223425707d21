/*
 * JAXB-bound execution statistics for one servlet on one server: high and low time, total time and
 * call count, written as a Servlet element. The average is neither stored nor marshalled;
 * getExecutionTimeAverage derives it from total and count on each call, and toString prints it
 * with the raw figures.
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Servlet", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "ServletType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServletInstance {
    /**
     * name and the timing fields are package-private while server is private; field access binds
     * all of them alike.
     */
    @XmlElement(name = "Name", required = true)
    String name;
    @XmlElement(name = "Server", required = true)
    private String server;
    @XmlElement(name = "ExecutionTimeHigh")
    int executionTimeHigh;
    @XmlElement(name = "ExecutionTimeLow")
    int executionTimeLow;
    /**
     * The total is a long while the count is an int, so the summed time can pass the int range.
     */
    @XmlElement(name = "ExecutionTimeTotal")
    long executionTimeTotal;
    @XmlElement(name = "ExecutionTotalCount")
    int executionTotalCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    /**
     * Integer division truncates: a total of 1000 over 3 calls gives 333. A zero count returns 0
     * instead of throwing ArithmeticException.
     */
    public long getExecutionTimeAverage() {
        if (executionTotalCount == 0) {
            return 0;
        }

        return executionTimeTotal / executionTotalCount;
    }

    public int getExecutionTimeHigh() {
        return executionTimeHigh;
    }

    public void setExecutionTimeHigh(int executionTimeHigh) {
        this.executionTimeHigh = executionTimeHigh;
    }

    public int getExecutionTimeLow() {
        return executionTimeLow;
    }

    public void setExecutionTimeLow(int executionTimeLow) {
        this.executionTimeLow = executionTimeLow;
    }

    public long getExecutionTimeTotal() {
        return executionTimeTotal;
    }

    public void setExecutionTimeTotal(long executionTimeTotal) {
        this.executionTimeTotal = executionTimeTotal;
    }

    public int getExecutionTotalCount() {
        return executionTotalCount;
    }

    public void setExecutionTotalCount(int executionTotalCount) {
        this.executionTotalCount = executionTotalCount;
    }

    @Override
    public String toString() {
        // Builds a multi-line text with one indented line per figure, each ending in a newline,
        // including the derived average.
        String result = "ServletInstance\n";
        
        result += "  name = " + name + "\n";
        result += "  server = " + server + "\n";
        result += "  executionTimeAverage = " + getExecutionTimeAverage() + "\n";
        result += "  executionTimeHigh = " + executionTimeHigh + "\n";
        result += "  executionTimeLow = " + executionTimeLow + "\n";
        result += "  executionTimeTotal = " + executionTimeTotal + "\n";
        result += "  executionTotalCount = " + executionTotalCount + "\n";
        
        return result;
    }
}
