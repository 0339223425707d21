package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StringListType", propOrder = {
    "item"
})
public class StringListType {

    // Each string is marshalled as its own item element, in list order.
    protected List<String> item;

    /**
     * Gets the value of the item property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the item property.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     */
    public List<String> getItem() {
        // Never returns null: an absent list reads as empty, and strings added to the returned
        // list are marshalled.
        if (item == null) {
            item = new ArrayList<String>();
        }
        return this.item;
    }

}
