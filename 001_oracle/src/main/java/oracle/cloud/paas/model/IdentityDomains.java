package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents a list of identity domains a user has access to 
 * 
 */
@XmlRootElement(name = "IdentityDomains", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "IdentityDomainsType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class IdentityDomains {

    /**
     * Paas identity domains
     */
    @XmlElement(name = "IdentityDomain")
    private List<IdentityDomain> identityDomains = new ArrayList<IdentityDomain>();

    /**
     * JAXB needs this no-argument constructor for unmarshalling.
     */
    public IdentityDomains() {
        super();
    }

    /**
     * Creates new list of paas identity domains
     * 
     * @param identityDomains
     *            List<IdentityDomain>
     * 
     */
    public IdentityDomains(final List<IdentityDomain> identityDomains) {
        // Keeps the given list reference; a null argument replaces the default empty list with
        // null.
        this.setIdentityDomains(identityDomains);
    }

    /**
     * Returns list of identity domains
     * 
     * @return List<IdentityDomain> Get as java.util.List.
     */
    public List<IdentityDomain> getIdentityDomains() {
        return identityDomains;
    }

    /**
     * Sets List of identity domains
     * 
     * @param identityDomains
     *            List<IdentityDomain>
     */
    public void setIdentityDomains(final List<IdentityDomain> identityDomains) {
        // Assigns the reference directly, so the caller and this object share one list.
        this.identityDomains = identityDomains;
    }

}
