package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * State of an application; the XML values are the constant names.
 */
@XmlType(name = "AppStatus")
@XmlEnum
public enum AppStatus {

    /**
     * Marshalled by constant name, so renaming a constant changes the XML value.
     */
    STATE_ACTIVE,
    STATE_ADMIN,
    STATE_FAILED,
    STATE_NEW,
    STATE_PREPARED,
    STATE_RETIRED,
    STATE_UPDATE_PENDING;

}
