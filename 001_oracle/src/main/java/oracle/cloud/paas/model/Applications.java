/*
 * Wraps a list of Application objects so it can be marshalled as one Applications root element,
 * with each entry written as an ApplicationDeployment element.
 */
package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Applications", namespace = Constants.NAMESPACE)
@XmlType(name = "ApplicationsType", namespace = Constants.NAMESPACE)
@XmlAccessorType(XmlAccessType.FIELD)
public class Applications {

  public Applications() {
  }

  /**
   * The field initializer runs before this body, so the given list then replaces the default empty
   * one and is kept by reference, not copied.
   */
  public Applications(List<Application> deployments) {
    setApplications(deployments);
  }

  @XmlElement(name = "ApplicationDeployment")
  private List<Application> applications = new ArrayList<Application>();

  public List<Application> getApplications() {
    return applications;
  }

  public void setApplications(List<Application> applications) {
    this.applications = applications;
  }
}
