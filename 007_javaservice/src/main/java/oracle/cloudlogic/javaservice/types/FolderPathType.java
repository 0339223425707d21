package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A directory of a file system.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderPathType", propOrder = {
    "name"
})
public class FolderPathType
    extends PathType
{

    // required only marks the element as mandatory in the schema. Marshalling a null name does not
    // fail and simply omits the element.
    @XmlElement(required = true)
    protected String name;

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

}
