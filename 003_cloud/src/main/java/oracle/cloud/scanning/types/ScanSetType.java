package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One scanset: the class pattern in name, with the inherited include, exclude and
 * exclude-dependency lists.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScanSetType")
public class ScanSetType extends ScanSetIncludesAndExcludes {

	/**
	 * Class pattern; ConfigurationImpl rewrites it in place into a regular expression.
	 */
	@XmlAttribute
	protected String name;

	/**
	 * Returns the pattern as it currently stands, which is the regular expression once
	 * ConfigurationImpl has rewritten it, not the XML value.
	 */
	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

}
