/*
 * Lists the states of a job. JAXB reads and writes the XmlEnumValue strings, not the constant
 * names, so RETRY_WAIT appears in XML as "Retry Wait" with a space, and renaming a constant leaves
 * the XML unchanged.
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlRootElement(name = "JobStatus", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "JobStatusType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
public enum JobStatus {
     @XmlEnumValue("New")
    NEW,     
     @XmlEnumValue("Submitted")
    SUBMITTED,
     @XmlEnumValue("Running")
    RUNNING, 
     @XmlEnumValue("Retry Wait")
    RETRY_WAIT,     
     @XmlEnumValue("Paused")
    PAUSED,     
    @XmlEnumValue("Complete")
    COMPLETE, 
    @XmlEnumValue("Failed")
    FAILED, 
    @XmlEnumValue("Cancelled")
    CANCELLED;
}
