package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The service's error document, {@code <Exception>}: Type holds an error code such as "NQ-1001"
 * (see exception.ExceptionType), Message the text shown to the user. Not a Throwable, so that JAXB
 * can bind it.
 */
@XmlRootElement(name = "Exception", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "ExceptionType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0", propOrder = { "type", "message", "args", "stackTrace" })
@XmlAccessorType(XmlAccessType.FIELD)
public class ExceptionWrapper {

    // Type, Message, Args and StackTrace are written in propOrder's order, whatever order the
    // fields are declared in.
    @XmlElement(name = "Type", required = true)
    private String type;
    @XmlElement(name = "Message")
    private String message;
    // Starts as an empty list, so reading it never meets null unless it is set to null. Each Args
    // element adds one entry.
    @XmlElement(name = "Args")
    private List<String> args = new ArrayList<String>();
    // There is a setter but no getter. JAXB reads the field directly through FIELD access.
    @XmlElement(name = "StackTrace")
    private String stackTrace;

    /**
     * JAXB needs this no-argument constructor for unmarshalling.
     */
    public ExceptionWrapper() {
        super();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }
}
