package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ApiSetIncludesAndExcludes complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ApiSetIncludesAndExcludes">
 *   &lt;complexContent>
 *     &lt;extension base="ApiSetIncludesAndExcludeBase">
 *       &lt;attribute name="whenexempted" type="Severity" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApiSetIncludesAndExcludes")
@XmlSeeAlso({
    // Registers ApiSetType as a further subclass for JAXB binding.
    ApiSetType.class
})
public class ApiSetIncludesAndExcludes
    extends ApiSetIncludesAndExcludeBase
{

    // Adds a set-level whenexempted alongside the per-exclude one in ApiSetExcludeDescription. It
    // is null when absent.
    @XmlAttribute
    protected Severity whenexempted;

    /**
     * Gets the value of the whenexempted property.
     * 
     * @return
     *     possible object is
     *     {@link Severity }
     *     
     */
    public Severity getWhenexempted() {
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
