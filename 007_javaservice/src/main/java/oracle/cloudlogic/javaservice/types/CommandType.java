package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A command for the remote configuration shell. A command with no name asks the shell for a
 * new prompt.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommandType", propOrder = {
    "name",
    "arguments"
})
public class CommandType {

    protected String name;
    // A list, so argument order is kept and the same name may appear more than once.
    protected List<NameValuePairType> arguments;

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
        // Leaving name null sends a command with no name element.
        this.name = value;
    }

    /**
     * Gets the value of the arguments property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the arguments property.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NameValuePairType }
     *
     */
    public List<NameValuePairType> getArguments() {
        // The list is created on first access, so the getter never returns null. An empty list
        // writes no arguments.
        if (arguments == null) {
            arguments = new ArrayList<NameValuePairType>();
        }
        return this.arguments;
    }

}
