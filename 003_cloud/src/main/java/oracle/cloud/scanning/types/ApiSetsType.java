package oracle.cloud.scanning.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ApiSetsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ApiSetsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="apiset" type="ApiSetType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="methods" type="Methods" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="fields" type="Fields" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApiSetsType", propOrder = {
    "apiset",
    "methods",
    "fields"
})
public class ApiSetsType {

    // The propOrder on this class fixes the XML order: apiset, then methods, then fields.
    protected List<ApiSetType> apiset;
    protected List<Methods> methods;
    protected List<Fields> fields;

    /**
     * Gets the value of the apiset property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the apiset property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getApiset().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ApiSetType }
     * 
     * 
     */
    public List<ApiSetType> getApiset() {
        // An absent list becomes an empty, live list. Additions go straight into this object.
        if (apiset == null) {
            apiset = new ArrayList<ApiSetType>();
        }
        return this.apiset;
    }

    /**
     * Gets the value of the methods property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the methods property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMethods().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Methods }
     * 
     * 
     */
    public List<Methods> getMethods() {
        // Same lazy creation as getApiset.
        if (methods == null) {
            methods = new ArrayList<Methods>();
        }
        return this.methods;
    }

    /**
     * Gets the value of the fields property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fields property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFields().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Fields }
     * 
     * 
     */
    public List<Fields> getFields() {
        // Same lazy creation, so this never returns null.
        if (fields == null) {
            fields = new ArrayList<Fields>();
        }
        return this.fields;
    }

}
