/*
 * Binds a shared shape of exclude and include string lists plus a message id and severity, which
 * several subclasses extend.
 */
package oracle.cloud.scanning.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IncludesAndExcludes", propOrder = {
        "exclude",
        "include" })
@XmlSeeAlso({
        // Listing the subclasses here means a JAXB context created from this class can also bind
        // them.
        XmlElementValueType.class,
        PropertyValueType.class,
        ScanSetIncludesAndExcludes.class,
        XmlSetIncludesAndExcludes.class })
public class IncludesAndExcludes {

    // Excludes are written before includes, in the order propOrder gives.
    protected List<String> exclude;
    protected List<String> include;
    @XmlAttribute
    protected String messageId;
    @XmlAttribute
    protected Severity severity;

    public List<String> getExclude() {
        if (exclude == null) {
            exclude = new ArrayList<>();
        }
        return this.exclude;
    }

    public List<String> getInclude() {
        if (include == null) {
            include = new ArrayList<>();
        }
        return this.include;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String value) {
        this.messageId = value;
    }

    // Null when absent; this base class applies no default severity.
    public Severity getSeverity() {
        return severity;
    }

    public void setSeverity(Severity value) {
        this.severity = value;
    }

}
