/*
 * Binds a fields element that names one class and lists include and exclude strings for it, with
 * an optional message id and severity.
 */
package oracle.cloud.scanning.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "classname",
    "include",
    "exclude" })
@XmlRootElement(name = "fields")
public class Fields {

    // Marked required and written first, ahead of include and exclude, as propOrder fixes.
    @XmlElement(required = true)
    protected String classname;
    protected List<String> include;
    protected List<String> exclude;
    @XmlAttribute
    protected String messageId;
    @XmlAttribute
    protected Severity severity;

    public String getClassname() {
        return classname;
    }

    public void setClassname(String value) {
        this.classname = value;
    }

    // Both list getters create an empty list on first call and return it live; repeated include
    // elements become entries in document order.
    public List<String> getInclude() {
        if (include == null) {
            include = new ArrayList<>();
        }
        return this.include;
    }

    public List<String> getExclude() {
        if (exclude == null) {
            exclude = new ArrayList<>();
        }
        return this.exclude;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String value) {
        this.messageId = value;
    }

    // Returns null when the severity attribute is missing; no default is substituted.
    public Severity getSeverity() {
        return severity;
    }

    public void setSeverity(Severity value) {
        this.severity = value;
    }

}
