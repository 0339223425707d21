/**
 * Puts every element of this package in the service namespace, with qualified local elements.
 */
@XmlSchema(namespace = "http://xmlns.oracle.com/cloud/paas/1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.cloud.paas.javaservice.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
