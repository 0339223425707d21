/*
 * Binds a methods root element. It holds one required class name, an optional methodset name, then
 * include and exclude method descriptions, plus checkArgs, message id and severity attributes.
 * Include entries are MethodIncludeDescription and exclude entries are MethodExcludeDescription,
 * so each side carries its own extra attributes on top of the shared method fields. Both list
 * getters create their lists lazily and return them live, with no setters.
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
    "methodset",
    "include",
    "exclude" })
@XmlRootElement(name = "methods")
public class Methods {

    @XmlElement(required = true)
    protected String classname;
    // Optional; null when the methodset element is missing.
    protected String methodset;
    protected List<MethodIncludeDescription> include;
    protected List<MethodExcludeDescription> exclude;
    @XmlAttribute
    protected Boolean checkArgs;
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

    
    public String getMethodset() {
        return methodset;
    }

    
    public void setMethodset(String value) {
        this.methodset = value;
    }


    public List<MethodIncludeDescription> getInclude() {
        if (include == null) {
            include = new ArrayList<>();
        }
        return this.include;
    }

    
    public List<MethodExcludeDescription> getExclude() {
        if (exclude == null) {
            exclude = new ArrayList<>();
        }
        return this.exclude;
    }

    
    // A missing checkArgs attribute reads as true; each include entry also has its own checkArgs
    // with the same default.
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


    public String getMessageId() {
        return messageId;
    }

    
    public void setMessageId(String value) {
        this.messageId = value;
    }

    
    // No default; null when the attribute is absent.
    public Severity getSeverity() {
        return severity;
    }

    
    public void setSeverity(Severity value) {
        this.severity = value;
    }

}
