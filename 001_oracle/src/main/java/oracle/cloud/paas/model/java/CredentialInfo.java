/*
 * JAXB data holder for a credential's user and description, marshalled as a namespaced credential
 * element and read and written field by field.
 */
package oracle.cloud.paas.model.java;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "credential", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "CrendentialType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class CredentialInfo {
    /**
     * Both elements name the shared namespace explicitly, matching the package schema default;
     * neither is marked required, so either may be null after unmarshalling.
     */
    @XmlElement(name = "user", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
    private String user;
    
    @XmlElement(name = "description", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
    private String description;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
