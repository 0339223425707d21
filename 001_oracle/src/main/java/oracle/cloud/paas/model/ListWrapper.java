/*
 * Wraps any list for JAXB, writing each entry as an item element under a list root in the PaaS
 * namespace.
 */
package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents a list of resources
 * 
 */
@XmlRootElement(name = "list", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "EntriesType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class ListWrapper<T> {
    /**
     * T is erased at run time, so JAXB sees the entries as Object. Their concrete classes have to
     * be known to the JAXBContext for the entries to marshal and unmarshal as those types.
     */
    @XmlElement(name = "item", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
    private List<T> entries = new ArrayList<T>();

    public ListWrapper() {
        super();
    }

    public ListWrapper(final List<T> entries) {
        this.setEntries(entries);
    }

    public List<T> getEntries() {
        return entries;
    }

    public void setEntries(final List<T> entries) {
        this.entries = entries;
    }

}
