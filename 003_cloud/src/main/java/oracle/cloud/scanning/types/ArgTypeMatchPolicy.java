/*
 * Two argument-matching policies, written in XML as the constant names.
 */
package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ArgTypeMatchPolicy")
@XmlEnum
public enum ArgTypeMatchPolicy {

    EXACT,
    PARTIAL;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf, so unknown or differently cased text throws IllegalArgumentException.
     */
    public static ArgTypeMatchPolicy fromValue(String v) {
        return valueOf(v);
    }

}
