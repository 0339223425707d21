/*
 * JAXB root wrapper listing ServiceInstance entries as a ServiceInstances element with one
 * ServiceInstance child each.
 */
package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "ServiceInstances", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "ServiceInstancesType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceInstances {

    /**
     * The field is named deployments while its element and accessors say ServiceInstance; with
     * field access only the annotation decides the XML name.
     */
    @XmlElement(name = "ServiceInstance")
    private List<ServiceInstance> deployments = new ArrayList<ServiceInstance>();

    public ServiceInstances() {
        super();
    }

    /**
     * Delegates to setServiceInstances, which stores the caller's list by reference.
     */
    public ServiceInstances(List<ServiceInstance> deployments) {
        setServiceInstances(deployments);
    }

    public List<ServiceInstance> getServiceInstances() {
        return deployments;
    }

    public void setServiceInstances(List<ServiceInstance> deployments) {
        this.deployments = deployments;
    }
}
