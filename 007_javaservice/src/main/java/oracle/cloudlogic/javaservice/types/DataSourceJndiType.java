package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The JNDI names of a data source.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSourceJndiType", propOrder = {
    "jndinames"
})
public class DataSourceJndiType {

    // A single jndinames element wraps the jndiname list. null leaves the element out.
    protected JndiNamesType jndinames;

    /**
     * Gets the value of the jndinames property.
     *
     * @return
     *     possible object is
     *     {@link JndiNamesType }
     *
     */
    public JndiNamesType getJndinames() {
        return jndinames;
    }

    /**
     * Sets the value of the jndinames property.
     *
     * @param value
     *     allowed object is
     *     {@link JndiNamesType }
     *
     */
    public void setJndinames(JndiNamesType value) {
        this.jndinames = value;
    }

}
