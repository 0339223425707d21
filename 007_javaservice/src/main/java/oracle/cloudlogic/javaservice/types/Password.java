package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A password: its bytes as the base64 text content, and whether they are encrypted.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Password")
public class Password {

    @XmlValue
    protected byte[] value;
    /**
     * Boolean rather than boolean, so a null value leaves the attribute out entirely.
     */
    @XmlAttribute(name = "encrypted")
    protected Boolean encrypted;

    /**
     * Gets the value of the value property.
     *
     * @return
     *     possible object is
     *     byte[]
     *
     */
    public byte[] getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *     allowed object is
     *     byte[]
     *
     */
    public void setValue(byte[] value) {
        this.value = value;
    }

    /**
     * Sets the value of the encrypted property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setEncrypted(Boolean value) {
        this.encrypted = value;
    }

}
