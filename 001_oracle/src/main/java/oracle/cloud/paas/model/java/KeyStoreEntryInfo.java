/*
 * JAXB data holder for one key store entry: a link, an alias, a distinguished name and an expiry
 * date. Several of these sit inside KeyStoreEntryInfoList. DateTimeXmlAdapter converts the expiry
 * date to and from XML text.
 */
package oracle.cloud.paas.model.java;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import oracle.cloud.paas.model.DateTimeXmlAdapter;

@XmlRootElement(name = "keyStoreEntry", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "KeyStoreEntryType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class KeyStoreEntryInfo {
    @XmlElement(name = "link", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
    private String link;
    
    @XmlElement(name = "alias", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
    private String alias;
    
    @XmlElement(name = "dn", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
    private String dn;
    
    /**
     * The text form of this date depends entirely on DateTimeXmlAdapter, so changing that adapter
     * changes this element for every entry.
     */
    @XmlElement(name = "expiryDate",namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
    @XmlJavaTypeAdapter(DateTimeXmlAdapter.class)
    private Date expiryDate;
    
    public String getLink() {
        return link;
    }
    public void setLink(String link) {
        this.link = link;
    }
    public String getAlias() {
        return alias;
    }
    public void setAlias(String alias) {
        this.alias = alias;
    }
    public String getDn() {
        return dn;
    }
    public void setDn(String dn) {
        this.dn = dn;
    }
    /**
     * Returns the stored Date object itself, so a caller that mutates it also alters this entry.
     */
    public Date getExpiryDate() {
        return expiryDate;
    }
    public void setExpiryDate(Date date) {
        this.expiryDate = date;
    }
}
