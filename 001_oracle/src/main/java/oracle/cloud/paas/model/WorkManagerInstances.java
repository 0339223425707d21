/*
 * Wraps a list of WorkManagerInstance entries for JAXB, so a whole set of work managers can be
 * marshalled or unmarshalled as one document.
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

@XmlRootElement(name = "WorkManagerInstances", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "WorkManagerInstancesType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkManagerInstances {
    /**
     * The wrapper puts a nested WorkManagerInstances element inside the root of the same name,
     * holding one WorkManagerInstance element per list entry.
     */
    @XmlElementWrapper(name = "WorkManagerInstances")
    @XmlElement(name = "WorkManagerInstance")
    private List<WorkManagerInstance> instances = new ArrayList<WorkManagerInstance>();

    /**
     * Keeps the caller's list by reference rather than copying it, so later changes to that list
     * show through; passing null replaces the default empty list with null.
     */
    public WorkManagerInstances(List<WorkManagerInstance> instances) {
        super();
        this.instances = instances;
    }

    public WorkManagerInstances() {
        super();
    }

    public void setInstances(List<WorkManagerInstance> instances) {
        this.instances = instances;
    }

    public List<WorkManagerInstance> getInstances() {
        return instances;
    }
}
