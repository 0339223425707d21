package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Archive type of an application; the lower-cased name is its file extension.
 */
@XmlType(name = "AppType")
@XmlEnum
public enum AppType {

    /**
     * Marshalled by name, so renaming a constant changes the XML value.
     */
    EAR,
    WAR;

}
