/*
 * JAXB-bound name and value pair. It has no setters, so its values come only from the two-argument
 * constructor or from JAXB filling the fields directly on unmarshal.
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A name and value pair; the elements that hold it are named "Property" by their containers.
 */
@XmlRootElement(name = "Property", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "PropertyType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class Property {

    @XmlElement(name = "Name", required = true)
    private String name;
    @XmlElement(name = "Value")
    private String value;

    /**
     * JAXB needs this no-argument constructor to create the object before setting fields.
     */
    public Property() {
        super();
    }

    /**
     * Used when building properties in code; either argument may be null.
     */
    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
