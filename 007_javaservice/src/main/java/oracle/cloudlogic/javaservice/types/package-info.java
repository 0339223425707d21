/**
 * XML types of the service API. QUALIFIED puts every local element, not just the roots, in this
 * namespace; attributes stay unqualified.
 */
@XmlSchema(namespace = "http://xmlns.oracle.com/cloudlogic/javaservice/types", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
