/*
 * Names the two archive kinds an application can be, EAR and WAR, with XML values equal to the
 * constant names.
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlRootElement(name = "ApplicationType", namespace = Constants.NAMESPACE)
@XmlType(name = "ApplicationTypeType", namespace = Constants.NAMESPACE)
public enum ApplicationType {
  @XmlEnumValue("EAR") EAR,
  @XmlEnumValue("WAR") WAR
}
