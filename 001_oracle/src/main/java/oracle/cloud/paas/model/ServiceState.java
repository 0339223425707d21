/*
 * JAXB enum of the lifecycle states a service instance can report, each bound to a camel-case XML
 * text value.
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlRootElement(name = "ServiceState", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "ServiceStateType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
public enum ServiceState {

    /**
     * For the pending states the XML text differs from the constant: UPDATE_PENDING is written as
     * UpdatePending, while toString, as used by ServiceInstance.toStringFull, gives the constant
     * name.
     */
    @XmlEnumValue(value = "New")
    NEW, @XmlEnumValue(value = "Active")
    ACTIVE, @XmlEnumValue(value = "Admin")
    ADMIN, @XmlEnumValue(value = "UpdatePending")
    UPDATE_PENDING, @XmlEnumValue(value = "DestroyPending")
    DESTROY_PENDING
}
