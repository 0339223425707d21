package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A JNDI name of a data source; read-only names can't be removed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JndiNameType", propOrder = {
    "name",
    "readonly"
})
public class JndiNameType {

    protected String name;
    // Boxed Boolean: null means the element is absent, unlike false. Unboxing isReadonly() then
    // throws NullPointerException.
    protected Boolean readonly;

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
     * Gets the value of the readonly property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isReadonly() {
        return readonly;
    }

    /**
     * Sets the value of the readonly property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setReadonly(Boolean value) {
        this.readonly = value;
    }

}
