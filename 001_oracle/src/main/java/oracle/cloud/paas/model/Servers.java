/*
 * JAXB root wrapper for a list of Server entries, written as a Servers element with one Server
 * child per entry and no inner wrapper element.
 */
package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Servers", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "ServersType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class Servers {

    @XmlElement(name = "Server")
    private List<Server> servers = new ArrayList<Server>();

    public Servers() {
        super();
    }

    /**
     * Goes through setServers, so the caller's list replaces the default empty one by reference.
     */
    public Servers(List<Server> servers) {
        setServers(servers);
    }

    public List<Server> getServers() {
        return servers;
    }

    public void setServers(List<Server> servers) {
        this.servers = servers;
    }
}
