package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A credential map and its credentials.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CredentialMapType", propOrder = {
    "name",
    "credentials"
})
public class CredentialMapType {

    protected String name;
    // Credentials are written one element each, in list order.
    protected List<CredentialType> credentials;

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
     * Gets the value of the credentials property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the credentials property.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CredentialType }
     *
     */
    public List<CredentialType> getCredentials() {
        // The list is created on first access, so the getter never returns null. Adding to the
        // returned list changes this map directly.
        if (credentials == null) {
            credentials = new ArrayList<CredentialType>();
        }
        return this.credentials;
    }

}
