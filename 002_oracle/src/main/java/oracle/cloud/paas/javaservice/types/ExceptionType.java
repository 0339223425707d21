package oracle.cloud.paas.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ExceptionType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * <complexType name="ExceptionType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="Type" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name="Message" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="Args" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="StackTrace" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD )
@XmlType(name = "ExceptionType", propOrder = { "type", "message", "args", "stackTrace" })
public class ExceptionType {
	 // Element names are capitalized in the XML, unlike the Java fields, so each field names its
	 // element explicitly. Renaming a field without keeping these names changes the wire format.
	 @XmlElement(name = "Type", required = true)
	    protected String type;
	    @XmlElement(name = "Message")
	    protected String message;
	    @XmlElement(name = "Args")
	    protected List<String> args;
	    @XmlElement(name = "StackTrace")
	    protected String stackTrace;

	    /**
	     * Gets the value of the type property.
	     *
	     * @return possible object is {@link String }
	     *
	     */
	    public String getType() {
	        return type;
	    }

	    /**
	     * Sets the value of the type property.
	     *
	     * @param value allowed object is {@link String }
	     *
	     */
	    public void setType(String value) {
	        this.type = value;
	    }

	    /**
	     * Gets the value of the message property.
	     *
	     * @return possible object is {@link String }
	     *
	     */
	    public String getMessage() {
	        return message;
	    }

	    /**
	     * Sets the value of the message property.
	     *
	     * @param value allowed object is {@link String }
	     *
	     */
	    public void setMessage(String value) {
	        this.message = value;
	    }

	    /**
	     * Gets the value of the args property.
	     *
	     * <p>
	     * This accessor method returns a reference to the live list, not a
	     * snapshot. Therefore any modification you make to the returned list will
	     * be present inside the JAXB object. This is why there is not a
	     * <CODE>set</CODE> method for the args property.
	     *
	     * <p>
	     * For example, to add a new item, do as follows:
	     *
	     * <pre>
	     * getArgs().add(newItem);
	     * </pre>
	     *
	     *
	     * <p>
	     * Objects of the following type(s) are allowed in the list
	     * {@link String }
	     *
	     *
	     */
	    public List<String> getArgs() {
	        // The list is created lazily, so this never returns null. An empty list and an absent
	        // Args element look the same to callers.
	        if (args == null) {
	            args = new ArrayList<String>();
	        }
	        return this.args;
	    }

	    /**
	     * Gets the value of the stackTrace property.
	     *
	     * @return possible object is {@link String }
	     *
	     */
	    public String getStackTrace() {
	        return stackTrace;
	    }

	    /**
	     * Sets the value of the stackTrace property.
	     *
	     * @param value allowed object is {@link String }
	     *
	     */
	    public void setStackTrace(String value) {
	        this.stackTrace = value;
	    }

	}
