/**
 * Applies the same namespace rule to the model package: elements are qualified and attributes are
 * not.
 */
@XmlSchema(namespace = "http://xmlns.oracle.com/cloud/paas/1.0", elementFormDefault = XmlNsForm.QUALIFIED, attributeFormDefault = XmlNsForm.UNQUALIFIED)
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
