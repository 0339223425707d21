/*
 * Binds an XML element that names an archive and lists its include-must entries, each with its own
 * message id and severity.
 */
package oracle.cloud.scanning.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArchiveDescription", propOrder = {
    "includeMust" })
public class ArchiveDescription {

    // Each include-must child element becomes one list entry, in document order; the element is
    // marked required.
    @XmlElement(name = "include-must", required = true)
    protected List<FileSetIncludeMustDescription> includeMust;
    @XmlAttribute
    protected String name;

    // Creates the list on first call and returns it live, so callers add entries through it; there
    // is no setter.
    public List<FileSetIncludeMustDescription> getIncludeMust() {
        if (includeMust == null) {
            includeMust = new ArrayList<>();
        }
        return this.includeMust;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
