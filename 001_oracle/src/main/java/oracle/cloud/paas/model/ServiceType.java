/*
 * JAXB enum of the kinds of service, each constant bound to its own XML text value.
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlRootElement(name = "ServiceType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "ServiceTypeType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
public enum ServiceType {

    /**
     * DATABASE, STORAGE and WEBLOGIC use capitalised words such as WebLogic, while IDM, CRM, EM
     * and TRUST match their constant names exactly; editing a value changes the XML text accepted.
     */
    @XmlEnumValue(value = "IDM")
    IDM, @XmlEnumValue(value = "WebLogic")
    WEBLOGIC, @XmlEnumValue(value = "Database")
    DATABASE, @XmlEnumValue(value = "CRM")
    CRM, @XmlEnumValue(value = "EM")
    EM, @XmlEnumValue(value = "Storage")
    STORAGE, @XmlEnumValue(value = "TRUST")
    TRUST
}
