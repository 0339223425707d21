/*
 * JAXB enum of service sizes, each constant bound to a capitalised XML text value.
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlRootElement(name = "ServiceSize", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "ServiceSizeType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
public enum ServiceSize {

    @XmlEnumValue(value = "Basic")
    BASIC, @XmlEnumValue(value = "Standard")
    STANDARD, @XmlEnumValue(value = "Enterprise")
    ENTERPRISE
}
