package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The certificates of a trust store.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertificateListType", propOrder = {
    "certificatetype"
})
public class CertificateListType {

    // Each entry is written as a certificatetype element. Entries are descriptions only, without
    // certificate contents.
    protected List<CertificateDescription> certificatetype;

    /**
     * Gets the value of the certificatetype property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the certificatetype property.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CertificateDescription }
     *
     */
    public List<CertificateDescription> getCertificatetype() {
        // The list is created on first access, so the getter never returns null.
        if (certificatetype == null) {
            certificatetype = new ArrayList<CertificateDescription>();
        }
        return this.certificatetype;
    }

}
