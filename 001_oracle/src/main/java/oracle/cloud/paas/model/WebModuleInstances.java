/*
 * JAXB root wrapper for a list of WebModuleInstance entries.
 */
package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "WebModuleInstances", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "WebModuleInstancesType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class WebModuleInstances {

    /**
     * Unlike Properties, Servers and ServiceInstances, the entries sit under an extra
     * WebModuleInstances wrapper inside the root of the same name, so the XML nests as
     * WebModuleInstances/WebModuleInstances/WebModuleInstance.
     */
    @XmlElementWrapper(name = "WebModuleInstances")
    @XmlElement(name = "WebModuleInstance")
    private List<WebModuleInstance> instances = new ArrayList<WebModuleInstance>();

    /**
     * Stores the caller's list directly; after a null, getInstances returns null.
     */
    public WebModuleInstances(List<WebModuleInstance> instances) {
        super();
        this.instances = instances;
    }
    
    public WebModuleInstances() {
        super();
    }

    public void setInstances(List<WebModuleInstance> instances) {
        this.instances = instances;
    }

    public List<WebModuleInstance> getInstances() {
        return instances;
    }
}
