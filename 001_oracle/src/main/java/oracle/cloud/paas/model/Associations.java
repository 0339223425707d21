/*
 * Wraps a list of Association objects so it can be marshalled as one Associations root element,
 * with one Association element per entry.
 */
package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Associations", namespace = Constants.NAMESPACE)
@XmlType(name = "AssociationsType", namespace = Constants.NAMESPACE)
@XmlAccessorType(XmlAccessType.FIELD)
public class Associations {

  public Associations() {
  }

  /**
   * The field initializer runs first, so the given list then replaces the default empty one and is
   * kept by reference.
   */
  public Associations(List<Association> associations) {
    setAssociations(associations);
  }

  @XmlElement(name = "Association")
  private List<Association> associations = new ArrayList<Association>();

  public List<Association> getAssociations() {
    return associations;
  }

  public void setAssociations(List<Association> associations) {
    this.associations = associations;
  }

}
