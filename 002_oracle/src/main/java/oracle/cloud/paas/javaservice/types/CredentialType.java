package oracle.cloud.paas.javaservice.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for credentialType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD )
@XmlType(name = "credentialType", propOrder = {})
public class CredentialType {

    // JAXB requires the user element when validating against the schema, but the field itself is
    // not checked, so it can still be null after unmarshalling without validation.
    @XmlElement(required = true)
    protected String user;
    // Optional element, so null when absent. With propOrder empty, the child elements may appear
    // in any order.
    protected String description;


    /**
     * Gets the value of the user property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setUser( String value ) {
        user = value;
    }


    /**
     * Gets the value of the description property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDescription( String value ) {
        this.description = value;
    }

}
