/*
 * Maps an XML type with a repeated property child, each entry a PropertyKeyType, plus a path
 * attribute.
 */
package oracle.cloud.scanning.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertySetType", propOrder = { "property" })
public class PropertySetType {

	protected List<PropertyKeyType> property;
	@XmlAttribute
	protected String path;

	/**
	 * @return the property
	 */
	public List<PropertyKeyType> getProperty() {
		// The list is created on first access, so it is never null. With no setter, callers add or
		// remove entries through this live list.
		if (property == null) {
			property = new ArrayList<PropertyKeyType>();
		}
		return property;
	}

	/**
	 * @return the path
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @param path
	 *            the path to set
	 */
	public void setPath(String path) {
		this.path = path;
	}

}
