/*
 * Extends a method description with a checkArgs attribute.
 */
package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MethodIncludeDescription")
 public class MethodIncludeDescription
 extends MethodDescription {

    @XmlAttribute
    protected Boolean checkArgs;
 
    /**
     * Reads as true when the attribute is absent; Methods keeps its own checkArgs with the same
     * default.
     */
    public boolean getCheckArgs() {
        if (checkArgs == null) {
            return true;
        } else {
            return checkArgs;
        }
    }
 
    public void setCheckArgs(Boolean value) {
        this.checkArgs = value;
    }

}
