/*
 * Extends XmlElementValueType, inheriting its properties child and its element and
 * location-validator attributes, and adds an attribute XML attribute. XmlSetType keeps these in
 * its xmlattributevalue list.
 */
package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlAttributeValueType")
public class XmlAttributeValueType extends XmlElementValueType {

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
