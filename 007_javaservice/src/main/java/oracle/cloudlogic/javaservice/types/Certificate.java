package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A trusted certificate: its description and its DER encoded content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Certificate", propOrder = {
    "description",
    "contents"
})
public class Certificate {

    protected CertificateDescription description;
    // As byte[], contents marshals as base64 text.
    protected byte[] contents;

    /**
     * Gets the value of the description property.
     *
     * @return
     *     possible object is
     *     {@link CertificateDescription }
     *
     */
    public CertificateDescription getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value
     *     allowed object is
     *     {@link CertificateDescription }
     *
     */
    public void setDescription(CertificateDescription value) {
        this.description = value;
    }

    /**
     * Gets the value of the contents property.
     *
     * @return
     *     possible object is
     *     byte[]
     *
     */
    public byte[] getContents() {
        // Returns the stored array itself, so changes made by the caller show in this object.
        return contents;
    }

    /**
     * Sets the value of the contents property.
     *
     * @param value
     *     allowed object is
     *     byte[]
     *
     */
    public void setContents(byte[] value) {
        // Keeps the given array without copying it.
        this.contents = value;
    }

}
