package oracle.nuviaq.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XmlUtil {

    /**
     * Rewrites a prefixed binding of the paas namespace into the default namespace and drops that
     * prefix from names.
     */
    public static String fixXml(String xml) {
        if (xml == null) {
            return null;
        }
        // The paas namespace may be bound to a prefix, e.g. <service:blah xmlns:service ...>;
        // turn it into the default namespace and strip the prefix.

        String hallmark = "xmlns:(\\w+)=\"http://xmlns.oracle.com/cloud/paas/1.0\"";
        // The leading and trailing ".*" cross line breaks, so the binding may appear anywhere in
        // the document.
        Pattern pattern = Pattern.compile(".*" + hallmark + ".*", Pattern.DOTALL);
        Matcher matcher = pattern.matcher(xml);

        if (matcher.matches()) {
            String prefix = matcher.group(1);
            xml = xml.replaceAll(hallmark, "xmlns=\"http://xmlns.oracle.com/cloud/paas/1.0\"");
            // The prefix followed by a colon is removed anywhere in the text, including text
            // content and attribute values.
            xml = xml.replaceAll(prefix + ":", "");
        }
        return xml;
    }



    /**
     * Reverses fixXml by binding the namespace to the prefix "ns2".
     */
    public static String unfixXml(String xml) {
        if (xml == null) {
            return null;
        }

        String hallmark = "xmlns=\"http://xmlns.oracle.com/cloud/paas/1.0\"";
        if (!xml.contains(hallmark)) {
            // do nothing
            return xml;
        }

        // Every default namespace declaration becomes an ns2 binding, not just the paas one.
        xml = xml.replaceAll("xmlns=", "xmlns:ns2=");
        // Prefixes only the first element found after "><", which assumes the root follows a
        // prolog.
        xml = xml.replaceFirst("><", "><ns2:");

        int pos = xml.lastIndexOf('/');
        // Prefixes the closing tag found after the last slash unless that slash belongs to "/>".
        if (xml.charAt(pos+1)!='>') {
            // add missing prefix here "</_name_>" -> add ns2
            xml = xml.substring(0, pos) + "/ns2:" + xml.substring(pos+1);
        }

        return xml;
    }
}
