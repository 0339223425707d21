package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for ApiSetExcludeDescription complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ApiSetExcludeDescription">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="messageId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="severity" type="Severity" />
 *       &lt;attribute name="whenexempted" type="Severity" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApiSetExcludeDescription", propOrder = {
    "value"
})
public class ApiSetExcludeDescription {

    @XmlValue
    protected String value;
    @XmlAttribute
    protected String messageId;
    @XmlAttribute
    protected Severity severity;
    // A second Severity attribute, separate from severity. It is null when absent, with no
    // default.
    @XmlAttribute
    protected Severity whenexempted;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the messageId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessageId() {
        return messageId;
    }

    /**
     * Sets the value of the messageId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessageId(String value) {
        this.messageId = value;
    }

    /**
     * Gets the value of the severity property.
     * 
     * @return
     *     possible object is
     *     {@link Severity }
     *     
     */
    public Severity getSeverity() {
        // May be null. This class applies no default severity.
        return severity;
    }

    /**
     * Sets the value of the severity property.
     * 
     * @param value
     *     allowed object is
     *     {@link Severity }
     *     
     */
    public void setSeverity(Severity value) {
        this.severity = value;
    }

    /**
     * Gets the value of the whenexempted property.
     * 
     * @return
     *     possible object is
     *     {@link Severity }
     *     
     */
    public Severity getWhenexempted() {
        // Null when absent. The caller decides what that means.
        return whenexempted;
    }

    /**
     * Sets the value of the whenexempted property.
     * 
     * @param value
     *     allowed object is
     *     {@link Severity }
     *     
     */
    public void setWhenexempted(Severity value) {
        this.whenexempted = value;
    }

}
