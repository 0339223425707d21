package oracle.cloud.scanning.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AnnotationsetType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AnnotationsetType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="include-must-field" type="AnnotationFiledIncludeMustDescription" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="include-must-sibling" type="AnnotationSiblingsMustDescription" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="annotationsibling" type="AnnotationSiblingsDescription" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="annotationfieldname" type="AnnotationFieldNameType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="annotationfieldvalue" type="AnnotationFieldValueType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="annotation" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="encloser" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="location-validator" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AnnotationsetType", propOrder = {
    "includeMustField",
    "includeMustSibling",
    "annotationsibling",
    "annotationfieldname",
    "annotationfieldvalue"
})
public class AnnotationsetType {

    // The Java name differs from the XML element name, so @XmlElement supplies the hyphenated
    // name. Removing it would break binding.
    @XmlElement(name = "include-must-field")
    protected List<AnnotationFiledIncludeMustDescription> includeMustField;
    @XmlElement(name = "include-must-sibling")
    protected List<AnnotationSiblingsMustDescription> includeMustSibling;
    // Bound by field name, so the XML element is "annotationsibling". Renaming the field changes
    // the expected element.
    protected List<AnnotationSiblingsDescription> annotationsibling;
    protected List<AnnotationFieldNameType> annotationfieldname;
    protected List<AnnotationFieldValueType> annotationfieldvalue;
    @XmlAttribute
    protected String annotation;
    @XmlAttribute
    protected String encloser;
    // The attribute name has a hyphen, so it is mapped explicitly.
    @XmlAttribute(name = "location-validator")
    protected String locationValidator;

    /**
     * Gets the value of the includeMustField property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the includeMustField property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIncludeMustField().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AnnotationFiledIncludeMustDescription }
     * 
     * 
     */
    public List<AnnotationFiledIncludeMustDescription> getIncludeMustField() {
        // All list getters on this type create the list on first use, so none returns null.
        if (includeMustField == null) {
            includeMustField = new ArrayList<AnnotationFiledIncludeMustDescription>();
        }
        return this.includeMustField;
    }

    /**
     * Gets the value of the includeMustSibling property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the includeMustSibling property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIncludeMustSibling().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AnnotationSiblingsMustDescription }
     * 
     * 
     */
    public List<AnnotationSiblingsMustDescription> getIncludeMustSibling() {
        if (includeMustSibling == null) {
            includeMustSibling = new ArrayList<AnnotationSiblingsMustDescription>();
        }
        return this.includeMustSibling;
    }

    /**
     * Gets the value of the annotationsibling property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the annotationsibling property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAnnotationsibling().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AnnotationSiblingsDescription }
     * 
     * 
     */
    public List<AnnotationSiblingsDescription> getAnnotationsibling() {
        if (annotationsibling == null) {
            annotationsibling = new ArrayList<AnnotationSiblingsDescription>();
        }
        return this.annotationsibling;
    }

    /**
     * Gets the value of the annotationfieldname property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the annotationfieldname property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAnnotationfieldname().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AnnotationFieldNameType }
     * 
     * 
     */
    public List<AnnotationFieldNameType> getAnnotationfieldname() {
        if (annotationfieldname == null) {
            annotationfieldname = new ArrayList<AnnotationFieldNameType>();
        }
        return this.annotationfieldname;
    }

    /**
     * Gets the value of the annotationfieldvalue property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the annotationfieldvalue property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAnnotationfieldvalue().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AnnotationFieldValueType }
     * 
     * 
     */
    public List<AnnotationFieldValueType> getAnnotationfieldvalue() {
        if (annotationfieldvalue == null) {
            annotationfieldvalue = new ArrayList<AnnotationFieldValueType>();
        }
        return this.annotationfieldvalue;
    }

    /**
     * Gets the value of the annotation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnnotation() {
        return annotation;
    }

    /**
     * Sets the value of the annotation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnnotation(String value) {
        this.annotation = value;
    }

    /**
     * Gets the value of the encloser property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEncloser() {
        return encloser;
    }

    /**
     * Sets the value of the encloser property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEncloser(String value) {
        this.encloser = value;
    }

    /**
     * Gets the value of the locationValidator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocationValidator() {
        // May be null when the attribute is absent.
        return locationValidator;
    }

    /**
     * Sets the value of the locationValidator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocationValidator(String value) {
        this.locationValidator = value;
    }

}
