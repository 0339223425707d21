/*
 * Binds one exclude element whose text content is the value and whose attributes give a message id
 * and severity.
 */
package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileSetExcludeDescription", propOrder = {
    "value" })
public class FileSetExcludeDescription {

    // XmlValue maps the element's text, so this type can carry attributes but no child elements.
    @XmlValue
    protected String value;
    @XmlAttribute
    protected String messageId;
    @XmlAttribute
    protected Severity severity;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String value) {
        this.messageId = value;
    }

    // A missing severity attribute reads as Severity.ERROR, but the field stays null, so
    // marshalling still omits the attribute.
    public Severity getSeverity() {
        if (severity == null) {
            return Severity.ERROR;
        } else {
            return severity;
        }
    }

    public void setSeverity(Severity value) {
        this.severity = value;
    }

}
