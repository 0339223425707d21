/*
 * Adds an element XML attribute to XmlSetIncludesAndExcludes. @XmlSeeAlso registers
 * XmAttributeValueType, so JAXB can bind that subclass where only this type is referenced.
 */
package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlAttributeType")
@XmlSeeAlso({ XmAttributeValueType.class })
public class XmlAttributeType extends XmlSetIncludesAndExcludes {

	// Stored as given and null when the attribute is missing from the XML.
	@XmlAttribute
	protected String element;

	/**
	 * @return the element
	 */
	public String getElement() {
		return element;
	}

	/**
	 * @param element the element to set
	 */
	public void setElement(String element) {
		this.element = element;
	}

}
