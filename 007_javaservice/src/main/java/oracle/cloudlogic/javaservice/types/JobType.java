package oracle.cloudlogic.javaservice.types;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A job of the service: what it does, its status and when it started, ended and last changed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobType", propOrder = {
    "id",
    "action",
    "status",
    "starttime",
    "endtime",
    "updatetime"
})
public class JobType {

    // status is plain text rather than an enum, so any string marshals.
    protected String id;
    protected String action;
    protected String status;
    // All three times go through DateTimeAdapter. They are written as xs:dateTime text with the
    // JVM default zone's offset.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(DateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected Date starttime;
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(DateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected Date endtime;
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(DateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected Date updatetime;

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Sets the value of the action property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAction(String value) {
        this.action = value;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Sets the value of the starttime property.
     *
     * @param value
     *     allowed object is
     *     {@link Date }
     *
     */
    public void setStarttime(Date value) {
        // Keeps the given Date without copying it, so later changes to it show here.
        this.starttime = value;
    }

    /**
     * Sets the value of the endtime property.
     *
     * @param value
     *     allowed object is
     *     {@link Date }
     *
     */
    public void setEndtime(Date value) {
        // Leaving endtime null omits the element from the XML.
        this.endtime = value;
    }

    /**
     * Sets the value of the updatetime property.
     *
     * @param value
     *     allowed object is
     *     {@link Date }
     *
     */
    public void setUpdatetime(Date value) {
        this.updatetime = value;
    }

}
