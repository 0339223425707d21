/*
 * Adds a repeated include-must child of strings, an optional properties child and a
 * location-validator attribute to the inherited content. propOrder writes the include-must entries
 * before properties. @XmlSeeAlso lets JAXB bind XmlElementType and XmlAttributeType.
 */
package oracle.cloud.scanning.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlSetIncludesAndExcludes", propOrder = { "includeMust",
		"properties" })
@XmlSeeAlso({ XmlElementType.class, XmlAttributeType.class })
public class XmlSetIncludesAndExcludes extends IncludesAndExcludes {

	@XmlElement(name = "include-must")
	protected List<String> includeMust;
	protected Properties properties;
	@XmlAttribute(name = "location-validator")
	protected String locationValidator;

	/**
	 * @return the includeMust
	 */
	public List<String> getIncludeMust() {
		// The list is created on first call so callers can add entries without a setter. Here
		// include-must is a list of strings, unlike the Boolean attribute in PropertyKeyType.
		if (includeMust == null) {
			includeMust = new ArrayList<String>();
		}
		return includeMust;
	}

	/**
	 * @return the properties
	 */
	public Properties getProperties() {
		// Returns null when the properties child was absent, unlike the list getter above.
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
