package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The private keys of a key store.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrivateKeyListType", propOrder = {
    "privatekeytype"
})
public class PrivateKeyListType {

    // PrivateKeyType has no fields, so each entry marshals as an empty element.
    protected List<PrivateKeyType> privatekeytype;

    /**
     * Gets the value of the privatekeytype property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the privatekeytype property.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PrivateKeyType }
     *
     */
    public List<PrivateKeyType> getPrivatekeytype() {
        // Created lazily, so callers always get a list to add to. On unmarshal, JAXB fills this
        // same field.
        if (privatekeytype == null) {
            privatekeytype = new ArrayList<PrivateKeyType>();
        }
        return this.privatekeytype;
    }

}
