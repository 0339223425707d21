/*
 * Converts xs:dateTime text to java.util.Date and back for the JAXB date fields, using
 * DatatypeConverter, and passes null through unchanged.
 */
package oracle.cloudlogic.javaservice.types;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Binds xs:dateTime text, such as "2013-05-01T10:15:30.000Z", to java.util.Date both ways.
 */
public class DateTimeAdapter
    extends XmlAdapter<String, Date>
{

    public Date unmarshal(String value) {
        if (value == null) {
            return null;
        }
        // Parsing gives a Calendar with the text's offset; getTime keeps only the instant.
        return DatatypeConverter.parseDateTime(value).getTime();
    }

    public String marshal(Date value) {
        if (value == null) {
            return null;
        }
        // The new calendar uses the default time zone, so the printed text carries the local
        // offset.
        Calendar c = new GregorianCalendar();
        c.setTime(value);
        return DatatypeConverter.printDateTime(c);
    }

}
