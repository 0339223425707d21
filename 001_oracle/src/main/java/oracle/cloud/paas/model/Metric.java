/*
 * Holds a single measurement for JAXB: the server and component it came from, a name, a numeric
 * value, and an optional unit, category and description. Besides the accessors, setParentComponent
 * builds a component path separated by slashes. Four predicates match the name against fixed lists
 * to classify the value as milliseconds, an average, bytes or a count.
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Metric", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "MetricType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class Metric {

    @XmlElement(name = "Server")
    private String server;
    
    @XmlElement(name = "Component")
    private String component;
    
    @XmlElement(name = "Name", required = true)
    private String name;
    
    @XmlElement(name = "Value")
    private double value;
    
    @XmlElement(name = "Unit")
    private String unit;
    
    @XmlElement(name = "Category")
    private String category;
    
    @XmlElement(name = "Description")
    private String description;
    
    public Metric() {
        super();
    }

    /**
     * Leaves unit, category and description null.
     */
    public Metric(final String server, final String component, final String name, final double value) {
        this.server = server;
        this.component = component;
        this.name = name;
        this.value = value;
    }

    public String getServer() {
        return server;
    }

    public void setServer(final String server) {
        this.server = server;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(final String component) {
        this.component = component;
    }
    
    /**
     * Puts a parent in front of the component path, so component "servletA" with parent "webapp"
     * becomes "webapp/servletA". A null component simply takes the parent, and a null parent
     * leaves an existing component unchanged. Each further call adds another level to the front.
     */
    public void setParentComponent(final String parentComponent) {
        if (this.component == null)
            this.component = parentComponent;
        else {
            if (parentComponent != null)
                this.component = parentComponent + "/" + this.component;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(final double value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(final String unit) {
        this.unit = unit;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * Name matching is exact and case-sensitive. A null name makes every predicate return false,
     * because equals is called on the literal.
     */
    public boolean isValueMiliSeconds() {
    	return "ServletExecutionTimeHigh".equals(name) ||  "ServletExecutionTimeLow".equals(name) || "ServletExecutionTimeTotal".equals(name);
    }

    public boolean isValueAverage() {
    	return "ServletExecutionTimeAverage".equals(name);    
    }

    public boolean isValueByte() {
    	return "JVMHeapFree".equals(name) ||  "JVMHeapMaxSize".equals(name) || "JVMHeapSize".equals(name);
    }
    
    /**
     * The four name lists do not overlap, so at most one predicate is true for any name, and a
     * name outside all lists matches none of them.
     */
    public boolean isValueCount() {
    	return "WebModuleActiveSessions".equals(name) ||  "WebModuleActiveSessionsHigh".equals(name) || "WebModuleTotalOpenedSessions".equals(name) 
    			||"ServletExecutions".equals(name) ||  "WorkManagerPendingRequests".equals(name) || "WorkManagerCompletedRequests".equals(name)
    			||"DatasourceActiveConnections".equals(name) ||  "DatasourceConnections".equals(name);    
    }
    
}
