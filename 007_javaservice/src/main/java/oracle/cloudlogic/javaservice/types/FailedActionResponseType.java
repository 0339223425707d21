package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * What the admin server answers when an action failed: the messages of the failure, the main
 * one first.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FailedActionResponseType", propOrder = {
    "message"
})
public class FailedActionResponseType {

    // Each message is a separate element in list order, which keeps the main message first.
    protected List<String> message;

    /**
     * Gets the value of the message property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the message property.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     */
    public List<String> getMessage() {
        // The list is created on first access, so the getter never returns null.
        if (message == null) {
            message = new ArrayList<String>();
        }
        return this.message;
    }

}
