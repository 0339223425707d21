package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlElementValueType", propOrder = { "properties" })
@XmlSeeAlso({ XmlAttributeValueType.class })
public class XmlElementValueType extends IncludesAndExcludes {

	// Optional single child; null means no properties element is written.
	protected Properties properties;
	@XmlAttribute
	protected String element;
	// The XML attribute name is hyphenated, so the Java field name alone would not match it.
	@XmlAttribute(name = "location-validator")
	protected String locationValidator;

	/**
	 * @return the properties
	 */
	public Properties getProperties() {
		return properties;
	}

	/**
	 * @param properties
	 *            the properties to set
	 */
	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	/**
	 * @return the element
	 */
	public String getElement() {
		return element;
	}

	/**
	 * @param element
	 *            the element to set
	 */
	public void setElement(String element) {
		this.element = element;
	}

	/**
	 * @return the locationValidator
	 */
	public String getLocationValidator() {
		return locationValidator;
	}

	/**
	 * @param locationValidator
	 *            the locationValidator to set
	 */
	public void setLocationValidator(String locationValidator) {
		this.locationValidator = locationValidator;
	}

}
