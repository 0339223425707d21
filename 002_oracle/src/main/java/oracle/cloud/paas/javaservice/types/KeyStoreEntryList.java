package oracle.cloud.paas.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;sequence>
 *           &lt;element ref="{http://xmlns.oracle.com/cloud/paas/1.0}certificate" maxOccurs="unbounded"/>
 *         &lt;/sequence>
 *       &lt;/restriction>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD )
@XmlType(name = "", propOrder = { "certificate" })
@XmlRootElement(name = "keyStoreEntryList")
public class KeyStoreEntryList {
	// Holds the certificate entries in document order. It stays null until first read through the
	// getter.
	protected List<Certificate> certificate;

    /**
     * Gets the value of the certificate property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the certificate property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getCertificate().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Certificate }
     *
     *
     */
    public List<Certificate> getCertificate() {
        // Lazily created, so loops over the result never see null, even when the response held no
        // certificate elements.
        if (certificate == null) {
            certificate = new ArrayList<Certificate>();
        }
        return this.certificate;
    }
    
    // Nested static so JAXB can instantiate it without an outer instance. It is used by the
    // certificate listing to read alias, dn and expiry.
    @XmlAccessorType(XmlAccessType.FIELD )
    @XmlType(name = "", propOrder = { "link", "alias", "dn", "expiryDate"})
    public static class Certificate {

        @XmlElement(required = true )
        protected String link;
        @XmlElement(required = true )
        protected String alias;
        @XmlElement(required = true )
        protected String dn;
        // Marked required, yet it may still be null without schema validation, which is why the
        // listing code checks it before converting.
        @XmlElement(required = true )
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar expiryDate;


        /**
         * Gets the value of the link property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getLink() {
            return link;
        }

        /**
         * Sets the value of the link property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setLink( String value ) {
            this.link = value;
        }

        /**
         * Gets the value of the alias property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getAlias() {
            return alias;
        }

        /**
         * Sets the value of the alias property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setAlias( String value ) {
            this.alias = value;
        }

        /**
         * Gets the value of the dn property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getDn() {
            return dn;
        }

        /**
         * Sets the value of the dn property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setDn( String value ) {
            this.dn = value;
        }
        
        /**
         * Gets the value of the expiryDate property.
         *
         * @return possible object is {@link XMLGregorianCalendar }
         *
         */
        public XMLGregorianCalendar getExpiryDate() {
            return expiryDate;
        }

        /**
         * Sets the value of the expiryDate property.
         *
         * @param value allowed object is {@link XMLGregorianCalendar }
         *
         */
        public void setExpiryDate( XMLGregorianCalendar value ) {
            this.expiryDate = value;
        }

    }
   

}
