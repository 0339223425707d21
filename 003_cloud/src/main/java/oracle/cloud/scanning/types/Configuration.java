/*
 * Binds the configuration root element, which holds one optional child object per kind of set,
 * plus a version attribute. With field access, each protected field maps to a child element of the
 * same name, and propOrder fixes the order in which they are written. The getters and setters only
 * read and replace these references. Nothing here creates a missing child, so a getter returns
 * null when its element was absent.
 */
package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty type name makes this an anonymous type whose only entry point is the configuration
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "properties",
    "apisets",
    "annotationsets",
    "scansets",
    "xmlsets",
    "filesets",
    "propertysets",
    "filesetsdefinition" })
@XmlRootElement(name = "configuration")
public class Configuration {

    protected Properties properties;
    protected ApiSetsType apisets;
    protected Annotationsets annotationsets;
    protected ScanSetsType scansets;
    protected Xmlsets xmlsets;
    protected Filesets filesets;
    protected Propertysets propertysets;
    protected Filesetsdefinition filesetsdefinition;
    // Read from the version attribute of the root element rather than from a child; null when
    // absent.
    @XmlAttribute
    protected String version;

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties value) {
        this.properties = value;
    }

    public ApiSetsType getApisets() {
        return apisets;
    }

    public void setApisets(ApiSetsType value) {
        this.apisets = value;
    }

    public Annotationsets getAnnotationsets() {
        return annotationsets;
    }

    public void setAnnotationsets(Annotationsets value) {
        this.annotationsets = value;
    }

    public ScanSetsType getScansets() {
        return scansets;
    }

    public void setScansets(ScanSetsType value) {
        this.scansets = value;
    }

    public Xmlsets getXmlsets() {
        return xmlsets;
    }

    public void setXmlsets(Xmlsets value) {
        this.xmlsets = value;
    }

    public Filesets getFilesets() {
        return filesets;
    }

    public void setFilesets(Filesets value) {
        this.filesets = value;
    }

    public Propertysets getPropertysets() {
        return propertysets;
    }

    public void setPropertysets(Propertysets value) {
        this.propertysets = value;
    }

    public Filesetsdefinition getFilesetsdefinition() {
        return filesetsdefinition;
    }

    public void setFilesetsdefinition(Filesetsdefinition value) {
        this.filesetsdefinition = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

}
