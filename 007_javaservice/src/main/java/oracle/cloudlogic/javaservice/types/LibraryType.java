package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A shared library on the service instance.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LibraryType", propOrder = {
    "name",
    "specversion",
    "implversion",
    "type",
    "status"
})
public class LibraryType {

    // With FIELD access JAXB reads and writes these fields directly, so the accessors below play
    // no part in XML. propOrder fixes the element order: name, specversion, implversion, type,
    // status.
    protected String name;
    // Both versions are free text; nothing here parses or compares them.
    protected String specversion;
    protected String implversion;
    protected LibType type;
    // status has only a setter in Java, but it is still written to and read from XML through the
    // field.
    protected LibStatus status;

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
     * Gets the value of the specversion property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSpecversion() {
        return specversion;
    }

    /**
     * Sets the value of the specversion property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSpecversion(String value) {
        this.specversion = value;
    }

    /**
     * Gets the value of the implversion property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getImplversion() {
        return implversion;
    }

    /**
     * Sets the value of the implversion property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setImplversion(String value) {
        this.implversion = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return
     *     possible object is
     *     {@link LibType }
     *
     */
    public LibType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link LibType }
     *
     */
    public void setType(LibType value) {
        this.type = value;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value
     *     allowed object is
     *     {@link LibStatus }
     *
     */
    public void setStatus(LibStatus value) {
        this.status = value;
    }

}
