/*
 * Adds a repeated exclude-dependency child of strings to the inherited content. @XmlSeeAlso makes
 * JAXB also bind the ScanSetType subclass whenever this class is bound.
 */
package oracle.cloud.scanning.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScanSetIncludesAndExcludes", propOrder = { "excludeDependency" })
@XmlSeeAlso({ ScanSetType.class })
public class ScanSetIncludesAndExcludes extends IncludesAndExcludes {

	@XmlElement(name = "exclude-dependency")
	protected List<String> excludeDependency;

	public List<String> getExcludeDependency() {
		// A document with no exclude-dependency entries yields an empty list here, not null.
		if (excludeDependency == null) {
			excludeDependency = new ArrayList<String>();
		}
		return excludeDependency;
	}

}
