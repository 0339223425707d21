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
 *           &lt;element ref="{http://xmlns.oracle.com/cloud/paas/1.0}file" maxOccurs="unbounded"/>
 *         &lt;/sequence>
 *       &lt;/restriction>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD )
@XmlType(name = "", propOrder = { "file" })
@XmlRootElement(name = "files")
public class Files {
	
	// No element annotation, so JAXB maps this to the element named file in the package namespace.
	// The schema requires at least one, but nothing here enforces it.
	protected List<File> file;


    /**
     * Gets the value of the file property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the file property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getFile().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link File }
     *
     *
     */
    public List<File> getFile() {
        // Lazily created, so callers always get a live list and can add to it directly. An empty
        // list marshals as no file elements.
        if ( file == null ) {
            file = new ArrayList<File>();
        }
        return this.file;
    }


    /**
     * <p>
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     *
     * <pre>
     *   &lt;complexType>
     *     &lt;complexContent>
    	<restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
    	  &lt;sequence>
    	    &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
    	    &lt;element name="modifiedOn" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
    	    &lt;element name="path" type="{http://www.w3.org/2001/XMLSchema}string"/>
    	    &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}string"/>
    	    &lt;element name="size" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
    	  &lt;/sequence>
    	&lt;/restriction>
    	      &lt;/complexContent>
    	  &lt;/complexType>
    </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD )
    @XmlType(name = "", propOrder = { "name", "modifiedOn", "path", "type", "size" })
    public static class File {

        // The first four elements are required by the schema and appear in propOrder order when
        // marshalled. Reordering propOrder changes the output sequence.
        @XmlElement(required = true )
        protected String name;
        @XmlElement(required = true )
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar modifiedOn;
        @XmlElement(required = true )
        protected String path;
        @XmlElement(required = true )
        protected String type;
        // Size is kept as a string and is optional, so it can be null. It is never parsed as a
        // number here.
        protected String size;


        /**
         * Gets the value of the name property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the value of the name property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setName( String value ) {
            this.name = value;
        }

        /**
         * Gets the value of the modifiedOn property.
         *
         * @return possible object is {@link XMLGregorianCalendar }
         *
         */
        public XMLGregorianCalendar getModifiedOn() {
            return modifiedOn;
        }

        /**
         * Sets the value of the modifiedOn property.
         *
         * @param value allowed object is {@link XMLGregorianCalendar }
         *
         */
        public void setModifiedOn( XMLGregorianCalendar value ) {
            this.modifiedOn = value;
        }

        /**
         * Gets the value of the path property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getPath() {
            return path;
        }

        /**
         * Sets the value of the path property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setPath( String value ) {
            this.path = value;
        }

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
        public void setType( String value ) {
            this.type = value;
        }

        /**
         * Gets the value of the size property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getSize() {
            return size;
        }

        /**
         * Sets the value of the size property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setSize( String value ) {
            this.size = value;
        }

    }

}
