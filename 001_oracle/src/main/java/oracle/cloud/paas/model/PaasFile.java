/*
 * JAXB-bound description of one stored file (name, path, optional type, size and last-modified
 * time), read and written as a file element in the paas namespace. With field access, JAXB reads
 * and sets the private fields directly, so the getters and setters serve Java callers only and
 * nothing in them runs during marshalling.
 */
package oracle.cloud.paas.model;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement(name = "file", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "FileType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class PaasFile {

    /**
     * name and path are marked required only in the schema JAXB generates; unmarshalling does not
     * check this, so either can still be null.
     */
    @XmlElement(name = "name", namespace = "http://xmlns.oracle.com/cloud/paas/1.0", required = true)
    private String name;
    /**
     * DateTimeXmlAdapter converts this field to and from XML text, and that class fixes the
     * format; a null date leaves the element out.
     */
    @XmlElement(name = "modifiedOn", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
    @XmlJavaTypeAdapter(DateTimeXmlAdapter.class)
    private Date modifiedOn;
    @XmlElement(name = "path", namespace = "http://xmlns.oracle.com/cloud/paas/1.0", required = true)
    private String path;
    @XmlElement(name = "type", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
    private String type;
    /**
     * Starts at 0, so a file read from XML without a size element reports 0, the same as an empty
     * file; as a primitive, it is always written.
     */
    @XmlElement(name = "size", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
    private long size = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(Date updateTime) {
        this.modifiedOn = updateTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
