package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An application deployed on the service instance.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApplicationType", propOrder = {
    "name",
    "type",
    "status",
    "urls"
})
public class ApplicationType {

    // Fields are bound directly, so JAXB reads and writes them without the accessors. Elements are
    // written in propOrder order, and null fields are left out.
    protected String name;
    protected AppType type;
    protected AppStatus status;
    protected List<String> urls;

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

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
     * Gets the value of the type property.
     *
     * @return
     *     possible object is
     *     {@link AppType }
     *
     */
    public AppType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link AppType }
     *
     */
    public void setType(AppType value) {
        this.type = value;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value
     *     allowed object is
     *     {@link AppStatus }
     *
     */
    public void setStatus(AppStatus value) {
        this.status = value;
    }

    /**
     * Gets the value of the urls property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the urls property.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     */
    public List<String> getUrls() {
        // The list is created on first access, so the getter never returns null. An empty list
        // writes no url elements, so calling the getter alone leaves the XML unchanged.
        if (urls == null) {
            urls = new ArrayList<String>();
        }
        return this.urls;
    }

}
