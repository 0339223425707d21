/**
 * Qualifies every element in this package with the shared PaaS namespace and leaves attributes
 * unqualified.
 */
@XmlSchema(namespace = "http://xmlns.oracle.com/cloud/paas/1.0", elementFormDefault = XmlNsForm.QUALIFIED, attributeFormDefault = XmlNsForm.UNQUALIFIED)
package oracle.cloud.paas.model.java;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
