/*
 * Describes a link to a target service instance, by instance name and service type, with a list of
 * name-value properties marshalled inside a Properties wrapper. addProperty appends entries to
 * that list and getProperty reads them back by name.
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

@XmlRootElement(name = "Association", namespace = Constants.NAMESPACE)
@XmlType(name = "AssociationType", namespace = Constants.NAMESPACE)
@XmlAccessorType(XmlAccessType.FIELD)

public class Association {

  @XmlElement(name = "TargetInstanceName")
  private String targetInstanceName;

  @XmlElement(name = "TargetServiceType")
  private ServiceType targetServiceType;

  @XmlElementWrapper(name = "Properties")
  @XmlElement(name = "Property")
  private List<Property> properties = new ArrayList<Property>();

  public String getTargetInstanceName() {
    return targetInstanceName;
  }

  public void setTargetInstanceName(String targetInstanceName) {
    this.targetInstanceName = targetInstanceName;
  }

  public ServiceType getTargetServiceType() {
    return targetServiceType;
  }

  public void setTargetServiceType(ServiceType targetServiceType) {
    this.targetServiceType = targetServiceType;
  }

  public List<Property> getProperties() {
    return properties;
  }
 
  /**
   * Scans in list order and returns the first match, so with duplicate names added by addProperty
   * the earliest value wins; returns null when no name matches, and calls equals on each stored
   * name, so stored names must not be null.
   */
  public String getProperty(String name) {
    for (Property p : getProperties()) {
      if (p.getName().equals(name)) {
        return p.getValue();
      }
    }
    return null;
  }

  public void setProperties(List<Property> properties) {
    this.properties = properties;
  }
  
  public void addProperty(String name, String value) {
    getProperties().add(new Property(name, value));
  }
}
