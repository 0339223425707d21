package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds a data source's name and one entry per server instance; JAXB binds the fields directly, so
 * renaming a field needs no change to the XML names.
 */
@XmlRootElement(name = "DataSource", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "DataSourceType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class DataSource {
	//representation of data source
	@XmlElement(name = "Name")
	private String name;
		
	/**
	 * Instances are nested inside a DataSourceInstances wrapper element; the list starts empty so
	 * an unmarshalled document without instances still yields a non-null list.
	 */
	@XmlElementWrapper(name = "DataSourceInstances")
	@XmlElement(name = "DataSourceInstance")
	private List<DataSourceInstance>instances=new ArrayList<DataSourceInstance>();
	

    /**
     * @return name of datasource name, for example: jdbc/EmployeeDS
     */
    public String getName() {
        return name;
    }

    /**
     * @param name of datasource
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * @return a collection of all data source instances associated with current data source
     */
    public List<DataSourceInstance> getInstances() {
        return instances;
    }

    /**
     * @param instances of data source instances
     */
    public void setInstances(final List<DataSourceInstance> instances) {
        // Replaces the list reference as given, so passing null makes getInstances return null.
        this.instances = instances;
    }


}
