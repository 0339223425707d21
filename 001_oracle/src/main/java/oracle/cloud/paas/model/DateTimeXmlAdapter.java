/*
 * Converts ISO-style timestamps with a numeric zone offset to and from Date for JAXB, writing
 * through Helper and accepting input with or without milliseconds.
 */
package oracle.cloud.paas.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import oracle.cloud.paas.internal.Helper;

public class DateTimeXmlAdapter extends XmlAdapter<String, Date>{
	@Override
	public String marshal(Date date) throws Exception {
		return Helper.printSILogFormatDate(date);
	}
	
	@Override
	public Date unmarshal(String v) throws Exception {
		if (v == null) {
			return null;
		}	
		
		// remove the colon in the timezone offset so the 'Z' pattern can parse it
		int len = v.length();
		// For example, "2013-05-01T10:20:30.123+02:00" becomes "...123+0200". A string shorter
		// than three characters throws StringIndexOutOfBoundsException here.
		if (v.charAt(len - 3) == ':') {
			v = v.substring(0, len - 3) + v.substring(len - 2);
		}
		
		// The pattern with milliseconds is tried first; if both patterns fail, the second
		// ParseException propagates.
		try{
			return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(v);
		}catch(ParseException ex){
			return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(v);
		}
	}
}
