/*
 * Binds a namespace element that carries a prefix and a namespace string as attributes.
 */
package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * With no XmlRootElement, this type is not a root element itself and binds only where another type
 * declares it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "namespace")
public class Namespace {

    @XmlAttribute
    protected String prefix;
    @XmlAttribute
    protected String namespace;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String value) {
        this.prefix = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String value) {
        this.namespace = value;
    }

}
