/*
 * Converts Date fields for JAXB, writing them through Helper.printDate and reading them with a
 * date, space, 24-hour time and time-zone-name pattern; an unparsable string throws
 * ParseException.
 */
package oracle.cloud.paas.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import oracle.cloud.paas.internal.Helper;

public class DatePropertyAdapter extends XmlAdapter<String, Date> {
	public static TimeZone PRESENTATION_TIMEZONE;

	@Override
	public String marshal(Date date) throws Exception {
		return Helper.printDate(date);
	}

	@Override
	public Date unmarshal(String v) throws Exception {
		return new SimpleDateFormat( "yyyy-MM-dd' 'HH:mm:ss z" ).parse(v);
	}
}
