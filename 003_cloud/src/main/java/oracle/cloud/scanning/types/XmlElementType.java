/*
 * Extends XmlSetIncludesAndExcludes with an xpath XML attribute, stored as a plain string without
 * checks. XmlSetType keeps these in its xmlelement list.
 */
package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlElementType")
public class XmlElementType extends XmlSetIncludesAndExcludes {


	@XmlAttribute
	protected String xpath;

	/**
	 * @return the xpath
	 */
	public String getXpath() {
		return xpath;
	}

	/**
	 * @param xpath the xpath to set
	 */
	public void setXpath(String xpath) {
		this.xpath = xpath;
	}

}
