/*
 * Lists how a library is deployed. JAXB reads and writes the XmlEnumValue strings, which here
 * equal the constant names, so renaming a constant alone does not change the XML.
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlRootElement(name = "LibraryDeployType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "LibraryDeployTypeType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
public enum LibraryDeployType {
	@XmlEnumValue("CUSTOM")CUSTOM,
	@XmlEnumValue("READONLY")READONLY,
	@XmlEnumValue("ONDEMAND")ONDEMAND;
}
