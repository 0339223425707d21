/**
 * Sets the package's default XML namespace for JAXB mapping and requires elements in it to be
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://oracle.cloud.com/scanning", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
