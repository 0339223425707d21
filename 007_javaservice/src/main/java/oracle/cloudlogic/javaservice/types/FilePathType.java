package oracle.cloudlogic.javaservice.types;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Fields map straight to XML elements, emitted in propOrder order; the name, modifiedOn and
 * mimeType elements are declared required in the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilePathType", propOrder = {
    "name",
    "modifiedOn",
    "mimeType",
    "size"
})
public class FilePathType
    extends PathType
{

    @XmlElement(required = true)
    protected String name;
    // The date is bound as an xs:dateTime string, so DateTimeAdapter converts between the text and
    // Date in both directions.
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(DateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected Date modifiedOn;
    @XmlElement(required = true)
    protected String mimeType;
    // Unlike the other fields, size carries no @XmlElement, so it is optional and may be null
    // after unmarshalling.
    protected String size;

    /**
     * Gets the value of the name property.
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the modifiedOn property.
     * 
     */
    public Date getModifiedOn() {
        return modifiedOn;
    }

    /**
     * Sets the value of the modifiedOn property.
     * 
     */
    public void setModifiedOn(Date value) {
        this.modifiedOn = value;
    }

    /**
     * Gets the value of the mimeType property.
     * 
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Sets the value of the mimeType property.
     * 
     */
    public void setMimeType(String value) {
        this.mimeType = value;
    }

    /**
     * Gets the value of the size property.
     * 
     */
    public String getSize() {
        return size;
    }

    /**
     * Sets the value of the size property.
     * 
     */
    public void setSize(String value) {
        this.size = value;
    }

}
