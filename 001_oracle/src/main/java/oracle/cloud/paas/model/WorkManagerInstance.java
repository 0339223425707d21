/*
 * JAXB-bound data holder for one work manager's request counts on a named server, marshalled as a
 * namespaced root element. Callers fill it through setters or an unmarshaller and read it back
 * through getters or toString.
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, the XML mapping comes from the annotated private fields, not from the getters
 * and setters below.
 */
@XmlRootElement(name = "WorkManagerInstance", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "WorkManagerInstanceType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkManagerInstance
{
  @XmlElement(name = "Name", required = true)
  private String name;

  @XmlElement(name = "Server", required = true)
  private String server;

  /**
   * Primitive counts default to zero when their element is absent, so a missing count cannot be
   * told apart from a real zero.
   */
  @XmlElement(name = "PendingRequests")
  private int pendingRequests;

  @XmlElement(name = "CompletedRequests")
  private long completedRequests;

  /**
   * The no-argument constructor lets JAXB create the object during unmarshalling.
   */
  public WorkManagerInstance()
  {
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getServer()
  {
    return server;
  }

  public void setServer(String server)
  {
    this.server = server;
  }

  public int getPendingRequests()
  {
    return pendingRequests;
  }

  public void setPendingRequests(int pendingRequests)
  {
    this.pendingRequests = pendingRequests;
  }

  public long getCompletedRequests()
  {
    return completedRequests;
  }

  public void setCompletedRequests(long completedRequests)
  {
    this.completedRequests = completedRequests;
  }
  
  @Override
  public String toString() {
    // The heading reads WorkManager, each field follows on its own line indented by two spaces,
    // and a null name or server prints as null.
    String str = "WorkManager" + "\n";
    str += "  " + "name = " + this.name + "\n";
    str += "  " + "server = " + this.server + "\n";
    str += "  " + "pendingRequests = " + this.pendingRequests + "\n";
    str += "  " + "completedRequests = " + this.completedRequests + "\n";
    return str;
  }
}
