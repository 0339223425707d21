package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of JNDI names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JndiNamesType", propOrder = {
    "jndiname"
})
public class JndiNamesType {

    // Each entry is written as a jndiname element, in list order.
    protected List<JndiNameType> jndiname;

    /**
     * Gets the value of the jndiname property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the jndiname property.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JndiNameType }
     *
     */
    public List<JndiNameType> getJndiname() {
        // The list is created on first access, so the getter never returns null.
        if (jndiname == null) {
            jndiname = new ArrayList<JndiNameType>();
        }
        return this.jndiname;
    }

}
