package oracle.cloud.scanning.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "propertyset" })
@XmlRootElement(name = "propertysets")
public class Propertysets {

	// Each item becomes one propertyset child element, in list order.
	protected List<PropertySetType> propertyset;

	/**
	 * Gets the value of the propertyset property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the propertyset property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPropertyset().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PropertySetType }
	 * 
	 * 
	 */
	public List<PropertySetType> getPropertyset() {
		// Created on first access so that an empty propertysets element still gives a usable empty
		// list.
		if (propertyset == null) {
			propertyset = new ArrayList<PropertySetType>();
		}
		return this.propertyset;
	}

}
