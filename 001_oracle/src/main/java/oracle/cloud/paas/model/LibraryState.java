/*
 * Lists the lifecycle states of a library. JAXB maps each state to a short XML string without the
 * STATE_ prefix; for example, STATE_UPDATE_PENDING appears as "UpdatePending" and STATE_ACTIVE as
 * "Active".
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlRootElement(name = "LibraryState", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "LibraryStateType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
public enum LibraryState {
    @XmlEnumValue("Active")
    STATE_ACTIVE,
    @XmlEnumValue("Admin")
    STATE_ADMIN,
    @XmlEnumValue("Failed")
    STATE_FAILED,
    @XmlEnumValue("New")
    STATE_NEW,
    @XmlEnumValue("Prepared")
    STATE_PREPARED,
    @XmlEnumValue("Retired")
    STATE_RETIRED,
    @XmlEnumValue("UpdatePending")
    STATE_UPDATE_PENDING;
}
