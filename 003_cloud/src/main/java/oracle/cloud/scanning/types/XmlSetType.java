package oracle.cloud.scanning.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child sequence: namespaces, then elements, attributes, element values and
 * attribute values. Reordering it changes the order JAXB writes and the order it expects to read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlSetType", propOrder = { "xmlnamespaces", "xmlelement",
		"xmlattribute", "xmlelementvalue", "xmlattributevalue" })
public class XmlSetType {

	// A single optional child; stays null when the XML has no xmlnamespaces element, unlike the
	// lists below.
	protected Xmlnamespaces xmlnamespaces;
	protected List<XmlElementType> xmlelement;
	// Declared as XmlAttributeType, so XmAttributeValueType items are allowed too through
	// @XmlSeeAlso on that class.
	protected List<XmlAttributeType> xmlattribute;
	// May also hold XmlAttributeValueType items, since that class extends XmlElementValueType.
	protected List<XmlElementValueType> xmlelementvalue;
	protected List<XmlAttributeValueType> xmlattributevalue;
	// Maps to the XML attribute "path"; null omits it.
	@XmlAttribute
	protected String path;

	/**
	 * Gets the value of the xmlnamespaces property.
	 * 
	 * @return possible object is {@link Xmlnamespaces }
	 * 
	 */
	public Xmlnamespaces getXmlnamespaces() {
		// May return null, unlike the list getters, which never do.
		return xmlnamespaces;
	}

	/**
	 * Sets the value of the xmlnamespaces property.
	 * 
	 * @param value
	 *            allowed object is {@link Xmlnamespaces }
	 * 
	 */
	public void setXmlnamespaces(Xmlnamespaces value) {
		this.xmlnamespaces = value;
	}

	/**
	 * Gets the value of the xmlelement property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the xmlelement property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getXmlelement().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link XmlElementType }
	 * 
	 * 
	 */
	public List<XmlElementType> getXmlelement() {
		// Created on first access; the list is live, so adding to it is the only way to set
		// xmlelement children.
		if (xmlelement == null) {
			xmlelement = new ArrayList<XmlElementType>();
		}
		return this.xmlelement;
	}

	/**
	 * Gets the value of the xmlattribute property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the xmlattribute property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getXmlattribute().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link XmlAttributeType }
	 * 
	 * 
	 */
	public List<XmlAttributeType> getXmlattribute() {
		// Created on first access so callers never see null when no xmlattribute children were
		// read.
		if (xmlattribute == null) {
			xmlattribute = new ArrayList<XmlAttributeType>();
		}
		return this.xmlattribute;
	}

	/**
	 * Gets the value of the xmlelementvalue property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the xmlelementvalue property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getXmlelementvalue().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link XmlElementValueType }
	 * 
	 * 
	 */
	public List<XmlElementValueType> getXmlelementvalue() {
		// Created on first access; items added here are written as xmlelementvalue children in
		// list order.
		if (xmlelementvalue == null) {
			xmlelementvalue = new ArrayList<XmlElementValueType>();
		}
		return this.xmlelementvalue;
	}

	/**
	 * Gets the value of the xmlattributevalue property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the xmlattributevalue property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getXmlattributevalue().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link XmlAttributeValueType }
	 * 
	 * 
	 */
	public List<XmlAttributeValueType> getXmlattributevalue() {
		// Created on first access; items added here are written as xmlattributevalue children,
		// last in the sequence.
		if (xmlattributevalue == null) {
			xmlattributevalue = new ArrayList<XmlAttributeValueType>();
		}
		return this.xmlattributevalue;
	}

	/**
	 * Gets the value of the path property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Sets the value of the path property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPath(String value) {
		this.path = value;
	}

}
