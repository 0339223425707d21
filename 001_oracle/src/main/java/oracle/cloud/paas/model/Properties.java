/*
 * JAXB root wrapper for a list of Property entries, written as a Properties element with one
 * Property child per entry.
 */
package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Properties", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "PropertiesType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class Properties {

    /**
     * Property has no namespace here, unlike the root, so these children are bound without the
     * paas namespace unless package-level settings supply one.
     */
    @XmlElement(name = "Property")
    private List<Property> properties = new ArrayList<Property>();

    public Properties() {
        super();
    }

    public Properties(List<Property> properties) {
        setProperties(properties);
    }

    public List<Property> getProperties() {
        return properties;
    }

    /**
     * Keeps the caller's list itself rather than a copy; after a null, getProperties returns null.
     */
    public void setProperties(List<Property> properties) {
        this.properties = properties;
    }
}
