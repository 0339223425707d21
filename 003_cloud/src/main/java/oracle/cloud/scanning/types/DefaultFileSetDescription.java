/*
 * Binds the default file set: plain include strings, exclude entries that each carry their own
 * message id and severity, and a message id and severity for the set itself.
 */
package oracle.cloud.scanning.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DefaultFileSetDescription", propOrder = {
    "include",
    "exclude" })
public class DefaultFileSetDescription {

    protected List<String> include;
    // Unlike include, each exclude element keeps its own attributes, so it binds to
    // FileSetExcludeDescription rather than to a String.
    protected List<FileSetExcludeDescription> exclude;
    @XmlAttribute
    protected String messageId;
    @XmlAttribute
    protected Severity severity;

    
    // Created on first call and returned live; adding to this list is the only way to change the
    // includes.
    public List<String> getInclude() {
        if (include == null) {
            include = new ArrayList<>();
        }
        return this.include;
    }

    
    public List<FileSetExcludeDescription> getExclude() {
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

    // No default is applied here; null is returned when the attribute is absent.
    public Severity getSeverity() {
        return severity;
    }

    public void setSeverity(Severity value) {
        this.severity = value;
    }

}
