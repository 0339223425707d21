package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Archive type of a shared library; the lower-cased name is its file extension.
 */
@XmlType(name = "LibType")
@XmlEnum
public enum LibType {

    EAR,
    WAR,
    JAR;

}
