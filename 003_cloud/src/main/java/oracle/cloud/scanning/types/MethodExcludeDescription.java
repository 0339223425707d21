/*
 * Extends a method description with a message id and severity for exclude entries.
 */
package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MethodExcludeDescription")

 public class MethodExcludeDescription
 extends MethodDescription {

    @XmlAttribute
    protected String messageId;
    @XmlAttribute
    protected Severity severity;
 
    public String getMessageId() {
        return messageId;
    }
    
    public void setMessageId(String value) {
        this.messageId = value;
    }
    
    /**
     * Unlike the file-set exclude type, an absent severity here stays null rather than reading as
     * ERROR.
     */
    public Severity getSeverity() {
        return severity;
    }
    
    public void setSeverity(Severity value) {
        this.severity = value;
    }

}
