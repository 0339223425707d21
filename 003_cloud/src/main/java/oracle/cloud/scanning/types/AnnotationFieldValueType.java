package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AnnotationFieldValueType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AnnotationFieldValueType">
 *   &lt;complexContent>
 *     &lt;extension base="AnnotationSetIncludeExcludeDescription">
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="valueset" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AnnotationFieldValueType")
public class AnnotationFieldValueType
    extends AnnotationSetIncludeExcludeDescription
{

    /**
     * Maps to the XML attribute "name". It is null when the attribute is absent.
     */
    @XmlAttribute
    protected String name;
    /**
     * Maps to the XML attribute "valueset". It is null when absent, and this class gives it no
     * default.
     */
    @XmlAttribute
    protected String valueset;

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
     * Gets the value of the valueset property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValueset() {
        return valueset;
    }

    /**
     * Sets the value of the valueset property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValueset(String value) {
        this.valueset = value;
    }

}
