/*
 * JAXB-bound description of one service instance: group or domain name, instance name, size,
 * state, and wrapped lists of properties and associations. groupName and domainName are two fields
 * that each setter writes together, so a caller using either name sets both elements. getProperty
 * and getAssociation scan their lists for a first match, and toStringFull renders the instance,
 * including each association's properties, as one text.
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

@XmlRootElement(name = "ServiceInstance", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "ServiceInstanceType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceInstance {

    @XmlElement(name = "GroupName")
    private String groupName;
    @XmlElement(name = "DomainName")
    private String domainName;
    @XmlElement(name = "InstanceName")
    private String instanceName;
    @XmlElement(name = "Size")
    private ServiceSize size;
    @XmlElement(name = "State")
    private ServiceState state;
    /**
     * The wrapper puts properties under Properties/Property; the list starts empty, so the lookups
     * and toStringFull see null only after setProperties(null).
     */
    @XmlElementWrapper(name = "Properties")
    @XmlElement(name = "Property")
    private List<Property> properties = new ArrayList<Property>();
    @XmlElementWrapper(name = "Associations")
    @XmlElement(name = "Association")
    private List<Association> associations = new ArrayList<Association>();

    public String getGroupName() {
        return groupName;
    }

    /**
     * Also writes domainName, so setGroupName("g") then getDomainName() gives "g"; unmarshalling
     * sets the fields directly, so XML with different group and domain values keeps both.
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
        this.domainName = groupName;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
        this.groupName = domainName;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public ServiceSize getSize() {
        return size;
    }

    public void setSize(ServiceSize size) {
        this.size = size;
    }

    public ServiceState getState() {
        return state;
    }

    public void setState(ServiceState state) {
        this.state = state;
    }

    public List<Property> getProperties() {
        return properties;
    }

    /**
     * Returns the value of the first property whose name equals the argument, or null if none
     * does; a null result can also mean a matching property holds a null value, and a property
     * with a null name throws NullPointerException.
     */
    public String getProperty(String name) {
        for (Property property : getProperties()) {
            if (property.getName().equals(name)) {
                return property.getValue();
            }
        }
        return null;
    }

    public void setProperties(List<Property> properties) {
        this.properties = properties;
    }

    public List<Association> getAssociations() {
        return associations;
    }

    /**
     * Compares target instance names, first match wins; null when no association matches.
     */
    public Association getAssociation(String name) {
        for (Association association : getAssociations()) {
            if (association.getTargetInstanceName().equals(name)) {
                return association;
            }
        }
        return null;
    }

    public void setAssociations(List<Association> associations) {
        this.associations = associations;
    }

    /**
     * Builds a header, then optional Properties and Bindings sections. With state ACTIVE and
     * properties a=1 and b=2 it writes "state=ACTIVE; " then "\n\tProperties [a=1; b=2; ", drops
     * the last ';' and closes to "a=1; b=2 ]".
     */
    public String toStringFull() {
        StringBuffer builder = new StringBuffer("PlatformDeploymentType(");
        builder.append("groupName=");
        builder.append(groupName);
        builder.append("; ");
        builder.append("instanceName=");
        builder.append(instanceName);
        builder.append("; ");
        builder.append("state=");
        // Prints the enum constant name, such as UPDATE_PENDING, not its XML text UpdatePending.
        builder.append(state);
        builder.append("; ");
        // Each section is skipped when its list is empty, which also keeps lastIndexOf from
        // deleting the header's own last semicolon.
        if (!properties.isEmpty()) {
            builder.append("\n\tProperties [");
            for (Property property : properties) {
                builder.append(property.getName());
                builder.append("=");
                builder.append(property.getValue());
                builder.append("; ");
            }
            builder.deleteCharAt(builder.lastIndexOf(";"));
            builder.append("]");
        }

        if (!associations.isEmpty()) {
            builder.append("\n\tBindings [");
            // Each binding adds "Binding <name=" plus the target name, its optional nested
            // properties, then ">; "; one binding t with no properties ends as "Binding <name=t>
            // ]" once the last ';' is removed.
            for (Association binding : associations) {
                builder.append("Binding <");
                builder.append("name");
                builder.append("=");
                builder.append(binding.getTargetInstanceName());
                if (!binding.getProperties().isEmpty()) {
                    builder.append("\n\t\tProperties [");
                    for (Property property : binding.getProperties()) {
                        builder.append(property.getName());
                        builder.append("=");
                        builder.append(property.getValue());
                        builder.append("; ");
                    }
                    // Removes only the semicolon after this binding's last property, before the "]
                    // " and ">; " that follow.
                    builder.deleteCharAt(builder.lastIndexOf(";"));
                    builder.append("] ");
                }
                builder.append(">; ");
            }
            builder.deleteCharAt(builder.lastIndexOf(";"));
            builder.append("]");
        }
        return builder.toString();
    }
}
