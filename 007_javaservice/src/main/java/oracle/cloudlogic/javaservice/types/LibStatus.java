package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * State of a shared library; the XML values are the constant names.
 */
@XmlType(name = "LibStatus")
@XmlEnum
public enum LibStatus {

    STATE_ACTIVE,
    STATE_ADMIN,
    STATE_FAILED,
    STATE_NEW,
    STATE_PREPARED,
    STATE_RETIRED,
    STATE_UPDATE_PENDING;

    /**
     * valueOf matches the exact constant name: any other text throws IllegalArgumentException, and
     * null throws NullPointerException.
     */
    public static LibStatus fromValue(String v) {
        return valueOf(v);
    }

}
