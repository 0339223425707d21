/*
 * Holds a list of key store entries for JAXB, marshalled under a keyStoreEntryList root.
 */
package oracle.cloud.paas.model.java;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "keyStoreEntryList", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "KeyStoreEntryListType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class KeyStoreEntryInfoList {
    /**
     * There is no wrapper element: each entry appears directly as a repeated certificate element
     * under the root, and an empty list gives a root with no children.
     */
    @XmlElement(name = "certificate", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
    private List<KeyStoreEntryInfo> certs = new ArrayList<KeyStoreEntryInfo>();

    public KeyStoreEntryInfoList() {
        super();
    }
    
    /**
     * Goes through setCerts, so the given list is kept by reference and a null argument leaves
     * certs null instead of empty.
     */
    public KeyStoreEntryInfoList(List<KeyStoreEntryInfo> certs) {
        super();
        setCerts(certs);
    }
    
    public List<KeyStoreEntryInfo> getCerts() {
        return certs;
    }
    
    public void setCerts(List<KeyStoreEntryInfo> certs) {
        this.certs = certs;
    }
}
