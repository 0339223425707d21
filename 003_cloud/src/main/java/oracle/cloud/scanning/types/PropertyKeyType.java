/*
 * PropertyKeyType maps an XML element with a required values child and optional key and
 * include-must attributes. Field access means JAXB reads and writes the fields directly, not
 * through these accessors.
 */
package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyKeyType", propOrder = { "values" })
public class PropertyKeyType {

	@XmlElement(required = true)
	protected PropertyValueType values;
	@XmlAttribute
	protected String key;
	@XmlAttribute(name = "include-must")
	protected Boolean includeMust;

	/**
	 * @return the values
	 */
	public PropertyValueType getValues() {
		return values;
	}

	/**
	 * @param values
	 *            the values to set
	 */
	public void setValues(PropertyValueType values) {
		this.values = values;
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @param key
	 *            the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}

	// When the include-must attribute is absent the field stays null and this returns false, so a
	// false result does not tell an explicit false apart from a missing attribute.
	public boolean getIncludeMust() {
		if (includeMust == null) {
			return false;
		} else {
			return includeMust.booleanValue();
		}
	}

	public void setIncludeMust(Boolean value) {
		this.includeMust = value;
	}
}
