package oracle.cloudlogic.javaservice.types;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A log of a job.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogType", propOrder = {
    "name",
    "contenttype",
    "updatetime"
})
public class LogType {

    // These fields have only setters, so they are read back only through JAXB field access.
    protected String name;
    protected String contenttype;
    // The adapter turns the Date into the text of an xs:dateTime and back. type = String.class
    // tells JAXB that the element holds the adapted string, not a Date.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(DateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected Date updatetime;

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Sets the value of the contenttype property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setContenttype(String value) {
        this.contenttype = value;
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
