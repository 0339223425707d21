package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ApiSetType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ApiSetType">
 *   &lt;complexContent>
 *     &lt;extension base="ApiSetIncludesAndExcludes">
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApiSetType")
public class ApiSetType
    extends ApiSetIncludesAndExcludes
{

    /**
     * Maps to the XML attribute "name": the class pattern the set applies to. ConfigurationImpl
     * rewrites it in place into a regular expression.
     */
    @XmlAttribute
    protected String name;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        // Once ConfigurationImpl has rewritten the field, this returns the regular expression, not
        // the pattern read from XML.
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
        // Marshalling after that rewrite writes the regular expression back into the "name"
        // attribute, since @XmlAttribute takes the field name.
        this.name = value;
    }

}
