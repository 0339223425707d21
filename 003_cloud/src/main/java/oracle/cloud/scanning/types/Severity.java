package oracle.cloud.scanning.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * How a rule's failure is reported. The constant names are those of Result.ResultSeverity, which
 * is looked up by name, and they are also the XML literals.
 */
@XmlType(name = "Severity")
@XmlEnum
public enum Severity {

    /**
     * Renaming a constant breaks both XML binding and the lookup by name.
     */
    HINT,
    WARNING,
    ERROR
}
