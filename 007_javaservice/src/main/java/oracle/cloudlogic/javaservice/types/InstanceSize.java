package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Size of a service instance; the XML values are the constant names.
 */
@XmlType(name = "InstanceSize")
@XmlEnum
public enum InstanceSize {

    BASIC,
    STANDARD,
    ENTERPRISE;

    public static InstanceSize fromValue(String v) {
        // valueOf is case-sensitive. It throws IllegalArgumentException for an unknown name and
        // NullPointerException for null.
        return valueOf(v);
    }

}
