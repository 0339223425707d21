/*
 * Holds one deployed application as a JAXB data object: group, domain and instance names,
 * application name, archive type, state, URLs and name-value properties, each bound by field to an
 * XML element. Group and domain name act as one value, since each of their setters writes both
 * fields. Beyond accessors it derives a file name from the name and type and builds a multi-line
 * debug string.
 */
package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Application", namespace = Constants.NAMESPACE)
@XmlType(name = "ApplicationType", namespace = Constants.NAMESPACE)
@XmlAccessorType(XmlAccessType.FIELD)

public class Application {
  /**
   * JAXB field access reads and writes these fields directly and skips the setters, so
   * unmarshalled XML may leave GroupName and DomainName with different values.
   */
  @XmlElement(name = "GroupName", required=true)
  private String groupName;
  @XmlElement(name = "DomainName")
  private String domainName;
  @XmlElement(name = "InstanceName", required=true)
  private String instanceName;
  @XmlElement(name = "ApplicationName", required = true)
  private String applicationName;
  @XmlElement(name = "Type", required=true)
  private ApplicationType type;
  @XmlElement(name = "State", required=false)
  private ApplicationState state;
  /**
   * Marshalled as an ApplicationUrls wrapper holding one Url element per entry; properties follows
   * the same wrapper pattern.
   */
  @XmlElementWrapper(name = "ApplicationUrls")
  @XmlElement(name = "Url", required=false)
  private List<String> appUrls = new ArrayList<String>();
  @XmlElementWrapper(name = "Properties")
  @XmlElement(name = "Property", required=false)
  private List<Property> properties = new ArrayList<Property>();

  public String getGroupName() {
	return groupName;
}

/**
 * Also copies the value into domainName, and setDomainName does the reverse, so after either call
 * the two getters agree.
 */
public void setGroupName(String groupName) {
	this.groupName = groupName;
    this.domainName = groupName;	
}

public String getDomainName() {
	return domainName;
}

public void setDomainName(String domainName) {
	this.domainName = domainName;
    this.groupName = domainName;	
}

public String getInstanceName() {
    return instanceName;
  }

  public void setInstanceName(String instanceName) {
    this.instanceName = instanceName;
  }  
  
public String getApplicationName() {
    return applicationName;
  }

  public void setApplicationName(String applicationId) {
    this.applicationName = applicationId;
  }
  
  public ApplicationType getType() {
    return type;
  }

  public void setType(ApplicationType type) {
    this.type = type;
  }
  
  public ApplicationState getState() {
    return state;
  }

  public void setState(ApplicationState state) {
    this.state = state;
  }
  
  /**
   * Returns the field itself, not a copy, so changes made through it alter this object; the setter
   * likewise keeps the caller's list.
   */
  public List<String> getApplicationUrls() {
    return appUrls;
  }
  
  public void setApplicationUrls(List<String> applicationUrls) {
    this.appUrls = applicationUrls;
  }

  public List<Property> getProperties() {
    return properties;
  }

  public void setProperties(List<Property> properties) {
    this.properties = properties;
  }
  
  /**
   * Turns each character outside A-Z, a-z and 0-9 into an underscore and appends the lower-case
   * type, e.g. "my app-1" with WAR gives "my_app_1.war"; applicationName and type must be
   * non-null.
   */
  public String createNormalizedFileName() {
    return getApplicationName().replaceAll("[^A-Za-z0-9]", "_")+ "." + getType().name().toLowerCase();
  }

  public String toStringFull() {
    StringBuffer dp = new StringBuffer("ApplicationDeploymentType(");
    dp.append("instanceName=");
    dp.append(instanceName);
    dp.append("; ");

    dp.append("applicationId=");
    dp.append(applicationName);
    dp.append("; ");
      
    dp.append("; ");
    dp.append("state=");
    dp.append(state);
    if (!properties.isEmpty()) {
      dp.append("\n\tProperties [");
      for (Property property : properties) {
        dp.append(property.getName());
        dp.append("=");
        dp.append(property.getValue());
        dp.append("; ");
      }
      // Removes the semicolon after the last property but keeps its space, so properties a=1 and
      // b=2 end as "a=1; b=2 ]".
      dp.deleteCharAt(dp.lastIndexOf(";"));
      dp.append("]");
    }
    dp.append(")");
    return dp.toString();
  }
}
