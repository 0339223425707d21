package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserInstanceType", propOrder = {
    "association"
})
public class UserInstanceType {

    // Child association elements are collected here; the list is created lazily, so it stays null
    // until first read or first unmarshalled item.
    protected List<AssociationType> association;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "version")
    protected String version;
    @XmlAttribute(name = "state")
    protected String state;
    // A Boolean rather than a boolean, so a missing attribute stays null instead of reading as
    // false.
    @XmlAttribute(name = "active")
    protected Boolean active;
    @XmlAttribute(name = "size")
    protected InstanceSize size;

    /**
     * Gets the value of the association property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the association property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAssociation().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AssociationType }
     *
     *
     */
    public List<AssociationType> getAssociation() {
        // Lazy creation means callers never see null, and an untouched instance marshals with no
        // association elements.
        if (association == null) {
            association = new ArrayList<AssociationType>();
        }
        return this.association;
    }

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the version property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the state property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setState(String value) {
        this.state = value;
    }

    /**
     * Gets the value of the active property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isActive() {
        return active;
    }

    /**
     * Sets the value of the active property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setActive(Boolean value) {
        this.active = value;
    }

    // An absent size attribute reads as BASIC, so callers never get null even though the field
    // itself may be null.
    public InstanceSize getSize() {
        if (size == null) {
            return InstanceSize.BASIC;
        } else {
            return size;
        }
    }

    // Passing null clears the attribute on output, while getSize still reports BASIC.
    public void setSize(InstanceSize value) {
        this.size = value;
    }

}
