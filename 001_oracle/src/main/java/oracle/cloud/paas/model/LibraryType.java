/*
 * Lists library packaging types, written in XML as their upper-case names.
 * Library.createNormalizedFileName lower-cases the constant name for the file extension, so EAR
 * yields ".ear".
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlRootElement(name = "LibraryType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "LibraryTypeType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
public enum LibraryType {
	@XmlEnumValue("EAR")EAR,
	@XmlEnumValue("WAR")WAR,
	@XmlEnumValue("JAR")JAR;
}
