/*
 * Binds a method description: a required method name, argument type strings in order, and three
 * optional attributes whose getters turn an absent value into a default. The fields are boxed, so
 * an absent attribute stays null and is not written back, while the getters return primitives or a
 * concrete policy. Subclasses add attributes specific to include or exclude entries.
 */
package oracle.cloud.scanning.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MethodDescription", propOrder = {
    "methodname",
    "arg" })
@XmlSeeAlso({
    // Registers the two subclasses with any JAXB context built from this type.
    MethodIncludeDescription.class,
    MethodExcludeDescription.class
})
public class MethodDescription {

    @XmlElement(required = true)
    protected String methodname;
    protected List<String> arg;
    @XmlAttribute
    protected Boolean constructor;
    @XmlAttribute
    protected Boolean allOverloads;
    @XmlAttribute
    protected ArgTypeMatchPolicy argsMatchPolicy;

    public String getMethodname() {
        return methodname;
    }
    
    public void setMethodname(String value) {
        this.methodname = value;
    }
    
    public List<String> getArg() {
        if (arg == null) {
            arg = new ArrayList<>();
        }
        return this.arg;
    }
 
    // An absent constructor attribute reads as false.
    public boolean getConstructor() {
        if (constructor == null) {
            return false;
        } else {
            return constructor;
        }
    }
 
    public void setConstructor(Boolean value) {
        this.constructor = value;
    }
 
    // An absent allOverloads attribute reads as true.
    public boolean getAllOverloads() {
        if (allOverloads == null) {
            return true;
        } else {
            return allOverloads;
        }
    }
 
    public void setAllOverloads(Boolean value) {
        this.allOverloads = value;
    }
 
    // Defaults to EXACT when the attribute is absent.
    public ArgTypeMatchPolicy getArgsMatchPolicy() {
        if (argsMatchPolicy == null) {
            return ArgTypeMatchPolicy.EXACT;
        } else {
            return argsMatchPolicy;
        }
    }
 
    public void setArgsMatchPolicy(ArgTypeMatchPolicy value) {
        this.argsMatchPolicy = value;
    }

}
