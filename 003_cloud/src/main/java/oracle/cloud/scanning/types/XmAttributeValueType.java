/*
 * Adds an attribute named attribute to XmlAttributeType, so one instance carries the inherited
 * element and location-validator values as well as this name. All of them map to XML attributes.
 */
package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmAttributeValueType")
public class XmAttributeValueType extends XmlAttributeType {

	@XmlAttribute
	protected String attribute;

	/**
	 * @return the attribute
	 */
	public String getAttribute() {
		return attribute;
	}

	/**
	 * @param attribute the attribute to set
	 */
	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

}
