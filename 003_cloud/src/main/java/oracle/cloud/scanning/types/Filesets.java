/*
 * Binds the filesets root element, which holds at most one default file set followed by any number
 * of archive entries.
 */
package oracle.cloud.scanning.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "defaultFileSet",
        "archive" })
@XmlRootElement(name = "filesets")
public class Filesets {

    // Maps the hyphenated default-file-set element; null when absent, since no getter creates it.
    @XmlElement(name = "default-file-set")
    protected DefaultFileSetDescription defaultFileSet;
    protected List<ArchiveDescription> archive;

    public DefaultFileSetDescription getDefaultFileSet() {
        return defaultFileSet;
    }

    public void setDefaultFileSet(DefaultFileSetDescription value) {
        this.defaultFileSet = value;
    }

    // Created on first call and returned live; each archive element becomes one entry, in order.
    public List<ArchiveDescription> getArchive() {
        if (archive == null) {
            archive = new ArrayList<>();
        }
        return this.archive;
    }

}
