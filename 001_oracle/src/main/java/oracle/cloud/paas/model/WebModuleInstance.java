/*
 * JAXB-bound statistics for one web module on one server: session counts plus wrapped lists of its
 * ServletInstance and WorkManagerInstance entries. Both lists start empty and their setters
 * replace them by reference; toString reports only the list sizes, not the nested entries.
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

@XmlRootElement(name = "WebModuleInstance", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "WebModuleInstanceType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class WebModuleInstance {

    /**
     * moduleURI and server are required only in the generated schema; unmarshalling does not
     * reject XML that lacks them.
     */
    @XmlElement(name = "ModuleURI", required = true)
    private String moduleURI;
    @XmlElement(name = "Server", required = true)
    private String server;
    @XmlElement(name = "ActiveSessionsCount")
    private int activeSessionsCount;
    /**
     * activeSessionsHighCount binds to ActiveSessionHighCount, and totalOpenedSessionsCount to
     * TotalOpenedSessionCount, both with singular Session; the XML must match the annotation
     * names, not the field names.
     */
    @XmlElement(name = "ActiveSessionHighCount")
    private int activeSessionsHighCount;
    @XmlElement(name = "TotalOpenedSessionCount")
    private int totalOpenedSessionsCount;
    /**
     * Servlets appear as ServletInstances/ServletInstance; the Servlet root name declared on
     * ServletInstance applies only when it is a document root, not here.
     */
    @XmlElementWrapper(name = "ServletInstances")
    @XmlElement(name = "ServletInstance")
    private List<ServletInstance> servlets = new ArrayList<ServletInstance>();
    @XmlElementWrapper(name = "WorkManagerInstances")
    @XmlElement(name = "WorkManagerInstance")
    private List<WorkManagerInstance> workManagers = new ArrayList<WorkManagerInstance>();

    public String getModuleURI() {
        return moduleURI;
    }

    public void setModuleURI(String moduleURI) {
        this.moduleURI = moduleURI;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public int getActiveSessionsCount() {
        return activeSessionsCount;
    }

    public void setActiveSessionsCount(int activeSessionsCount) {
        this.activeSessionsCount = activeSessionsCount;
    }

    public int getActiveSessionsHighCount() {
        return activeSessionsHighCount;
    }

    public void setActiveSessionsHighCount(int activeSessionsHighCount) {
        this.activeSessionsHighCount = activeSessionsHighCount;
    }

    public List<ServletInstance> getServlets() {
        return servlets;
    }

    /**
     * Passing null stores null, after which toString throws NullPointerException at
     * servlets.size().
     */
    public void setServlets(List<ServletInstance> servlets) {
        this.servlets = servlets;
    }

    public int getTotalOpenedSessionsCount() {
        return totalOpenedSessionsCount;
    }

    public void setTotalOpenedSessionsCount(int totalOpenedSessionsCount) {
        this.totalOpenedSessionsCount = totalOpenedSessionsCount;
    }

    public List<WorkManagerInstance> getWorkManagers() {
        return workManagers;
    }

    public void setWorkManagers(List<WorkManagerInstance> workManagers) {
        this.workManagers = workManagers;
    }

    /**
     * Prints the scalar figures and the sizes of both lists; two servlets and no work managers
     * give "servlets = 2" and "workManagers = 0".
     */
    @Override
    public String toString() {
        String result = "WebModuleInstance\n";
        
        result += "  moduleUri = " + moduleURI + "\n";
        result += "  server = " + server + "\n";
        result += "  activeSessions = " + activeSessionsCount + "\n";
        result += "  activeSessionsHigh = " + activeSessionsHighCount + "\n";
        result += "  totalOpenedSessions = " + totalOpenedSessionsCount + "\n";
        result += "  servlets = " + servlets.size() + "\n";
        result += "  workManagers = " + workManagers.size() + "\n";
        
        return result;
    }
}
