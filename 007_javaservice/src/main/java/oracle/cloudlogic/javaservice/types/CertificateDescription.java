package oracle.cloudlogic.javaservice.types;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Alias, subject DN and expiry of a trusted certificate.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertificateDescription", propOrder = {
    "alias",
    "dn",
    "expiry"
})
public class CertificateDescription {

    protected String alias;
    protected String dn;
    // The adapter turns expiry into xs:dateTime text. type = String.class gives the element the
    // adapter's string form.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(DateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected Date expiry;

    /**
     * Gets the value of the alias property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Sets the value of the alias property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAlias(String value) {
        this.alias = value;
    }

    /**
     * Gets the value of the dn property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDn() {
        return dn;
    }

    /**
     * Sets the value of the dn property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDn(String value) {
        this.dn = value;
    }

    /**
     * Gets the value of the expiry property.
     *
     * @return
     *     possible object is
     *     {@link Date }
     *
     */
    public Date getExpiry() {
        // Returns the stored mutable Date, so changing it changes this object.
        return expiry;
    }

    /**
     * Sets the value of the expiry property.
     *
     * @param value
     *     allowed object is
     *     {@link Date }
     *
     */
    public void setExpiry(Date value) {
        // Keeps the given Date without copying it.
        this.expiry = value;
    }

}
