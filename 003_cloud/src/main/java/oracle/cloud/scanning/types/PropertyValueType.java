/*
 * Adds no members; it only names the schema type PropertyValueType for the inherited content.
 */
package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyValueType")
public class PropertyValueType extends IncludesAndExcludes {

}
