package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Usage figures for one data source on one server; the int fields default to 0 when their elements
 * are absent.
 */
@XmlRootElement(name = "DataSourceInstance", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "DataSourceInstanceType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class DataSourceInstance {
    /**
     * Node name.
     */
    @XmlElement(name = "Server", required = true)
    private String server;
	
	/**
	 * The XML element name differs from the field name, so renaming the field leaves the wire
	 * format unchanged.
	 */
	@XmlElement(name = "ActiveConnectionsCount")
    private int activeConnectionsCurrentCount;
	
	/**
	 * Both counts are plain ints; a missing element is read as 0, not as unknown, so absence and
	 * zero look the same.
	 */
	@XmlElement(name = "ConnectionsTotalCount")
	private int connectionsTotalCount;
	
	/**
     * @return current number of active connections
     */
    public int getActiveConnectionsCurrentCount() {
        return activeConnectionsCurrentCount;
    }
    
    /**
     * @param activeConnectionsCurrentCount sets current number of active connections
     */
    public void setActiveConnectionsCurrentCount(final int activeConnectionsCurrentCount) {
        this.activeConnectionsCurrentCount = activeConnectionsCurrentCount;
    }
    
    /**
     * @return associated server name.
     */
    public String getServer() {
        return server;
    }

    /**
     * @param server name
     */
    public void setServer(String server) {
        this.server = server;
    }
    
    /**
     * @return the total of the open connections.
     */
    public int getConnectionsTotalCount() {
        return connectionsTotalCount;
    }

    /**
     * @param connectionsTotalCount the total of the open connections
     */
    public void setConnectionsTotalCount(final int connectionsTotalCount) {
        this.connectionsTotalCount = connectionsTotalCount;
    }
}
