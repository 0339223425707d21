package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One property, written as &lt;property name=".." value=".."/&gt;; both attributes may be null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "namevaluepair")
public class Namevaluepair {

    @XmlAttribute
    protected String name;
    @XmlAttribute
    protected String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

}
