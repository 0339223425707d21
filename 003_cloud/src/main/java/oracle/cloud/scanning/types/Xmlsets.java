package oracle.cloud.scanning.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://oracle.cloud.com/scanning}xmlnamespaces"/>
 *         &lt;element ref="{http://oracle.cloud.com/scanning}xmlset" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmlnamespaces",
    "xmlset"
})
@XmlRootElement(name = "xmlsets")
public class Xmlsets {

    // The schema requires exactly one xmlnamespaces element before any xmlset, and propOrder keeps
    // that order when marshalling. The field itself may still be null, in which case the element
    // is omitted.
    protected Xmlnamespaces xmlnamespaces;
    // The getter is the only way to change this list, and it has no setter. Replacing the list is
    // possible only through field access, as JAXB does.
    protected List<XmlSetType> xmlset;

    /**
     * Gets the value of the xmlnamespaces property.
     * 
     * @return
     *     possible object is
     *     {@link Xmlnamespaces }
     *     
     */
    public Xmlnamespaces getXmlnamespaces() {
        return xmlnamespaces;
    }

    /**
     * Sets the value of the xmlnamespaces property.
     * 
     * @param value
     *     allowed object is
     *     {@link Xmlnamespaces }
     *     
     */
    public void setXmlnamespaces(Xmlnamespaces value) {
        this.xmlnamespaces = value;
    }

    /**
     * Gets the value of the xmlset property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmlset property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXmlset().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XmlSetType }
     * 
     * 
     */
    public List<XmlSetType> getXmlset() {
        // With lazy creation, callers can add to the result without a null check. Two calls return
        // the same list, so additions through either one appear in the object.
        if (xmlset == null) {
            xmlset = new ArrayList<XmlSetType>();
        }
        return this.xmlset;
    }

}
