/*
 * JAXB-bound description of one log. FIELD access binds Name, ContentType and LastModified
 * straight into the fields, and the date passes through DatePropertyAdapter.
 */
package oracle.cloud.paas.model;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * One log of a job or service instance; its name is the last path segment(s) of the log's URL.
 */
@XmlRootElement(name = "Log", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "LogType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class Log {

    /**
     * The only required element; the other two may be absent and stay null.
     */
    @XmlElement(name = "Name", required = true)
    private String name;
    /**
     * Kept as free text, not parsed into a media type.
     */
    @XmlElement(name = "ContentType")
    private String contentType;
    /**
     * Same text form as the dates of Job.
     */
    @XmlElement(name = "LastModified")
    @XmlJavaTypeAdapter(DatePropertyAdapter.class)
    private Date lastModified;

    /**
     * JAXB needs this no-argument constructor to unmarshal.
     */
    public Log() {
        super();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Returns the stored Date object itself, so changing it changes this log.
     */
    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }
}
