/*
 * JAXB-bound record of one identity domain, holding only its required Name element; FIELD access
 * lets JAXB fill the private field directly, so no accessor is needed for binding.
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An identity domain a user has access to.
 */
@XmlRootElement(name = "IdentityDomain", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "IdentityDomainType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class IdentityDomain {

    @XmlElement(name = "Name", required = true)
    private String name;

    /**
     * JAXB needs this no-argument constructor to create the object while unmarshalling.
     */
    public IdentityDomain() {
        super();
    }
}
