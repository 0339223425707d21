/*
 * Wraps a list of Library objects for JAXB. The no-argument constructor is there for JAXB, and the
 * other constructor keeps the caller's list reference rather than a copy.
 */
package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Libraries", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "LibrariesType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class Libraries {
	/**
	 * Each Library is written as a LibraryDeployment element rather than a Library element, placed
	 * directly under the root with no wrapper.
	 */
	@XmlElement(name = "LibraryDeployment")
	private List<Library> libraries = new ArrayList<Library>();

	public Libraries() {
		super();
	}

    public Libraries(final List<Library> libraries) {
        this.setLibraries(libraries);
    }

    public List<Library> getLibraries() {
        return libraries;
    }

    public void setLibraries(final List<Library> libraries) {
        this.libraries = libraries;
    }

}
