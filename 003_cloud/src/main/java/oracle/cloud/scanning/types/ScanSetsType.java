package oracle.cloud.scanning.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScanSetsType", propOrder = { "scanset" })
public class ScanSetsType {

	// Order of items is kept when marshalling, as scanset children in sequence.
	protected List<ScanSetType> scanset;

	/**
	 * Gets the value of the scanset property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the scanset property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getScanset().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ScanSetType }
	 * 
	 * 
	 */
	public List<ScanSetType> getScanset() {
		// Never returns null; an empty ScanSetsType gives an empty, live list.
		if (scanset == null) {
			scanset = new ArrayList<ScanSetType>();
		}
		return this.scanset;
	}

}
