package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of names and values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NameValuePairListType", propOrder = {
    "namevaluepairtype"
})
public class NameValuePairListType {

    // Null until the getter is first called or JAXB fills it. A null list and an empty list both
    // marshal as no elements.
    protected List<NameValuePairType> namevaluepairtype;

    /**
     * Gets the value of the namevaluepairtype property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the namevaluepairtype property.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NameValuePairType }
     *
     */
    public List<NameValuePairType> getNamevaluepairtype() {
        // Created on first use, so the getter never returns null, even when the XML had no pairs.
        // Pairs added to the returned list are marshalled.
        if (namevaluepairtype == null) {
            namevaluepairtype = new ArrayList<NameValuePairType>();
        }
        return this.namevaluepairtype;
    }

}
