/*
 * JAXB-bound snapshot of one server's heap figures (current size, maximum and free amount), read
 * and written as a Server element.
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Server", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "ServerType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class Server {

    @XmlElement(name = "Name")
    private String name;
    /**
     * These primitive longs stay 0 when their element is absent, so a missing figure looks the
     * same as a zero.
     */
    @XmlElement(name = "HeapSize")
    private long heapSize;
    /**
     * The field is heapMax but the accessors say HeapMaxSize; with field access the element name
     * comes from this annotation alone, so renaming the field or the accessors leaves the XML
     * unchanged.
     */
    @XmlElement(name = "HeapMaxSize")
    private long heapMax;
    @XmlElement(name = "HeapFree")
    private long heapFree;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getHeapSize() {
        return heapSize;
    }

    public void setHeapSize(long heapSize) {
        this.heapSize = heapSize;
    }

    public long getHeapMaxSize() {
        return heapMax;
    }

    public void setHeapMaxSize(long heapMax) {
        this.heapMax = heapMax;
    }

    public long getHeapFree() {
        return heapFree;
    }

    public void setHeapFree(long heapFree) {
        this.heapFree = heapFree;
    }

}
