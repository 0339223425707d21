/*
 * Wraps a list of DataSource objects for JAXB, writing each one as a DataSource element directly
 * under the DataSources root with no inner wrapper element. The no-argument constructor is there
 * for JAXB; the other constructor stores the caller's list reference itself.
 */
package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "DataSources", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "DataSourcesType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class DataSources {
	@XmlElement(name = "DataSource")
	private List<DataSource> datasources = new ArrayList<DataSource>();

	public DataSources() {
		super();
	}

    public DataSources(final List<DataSource> datasources) {
        this.setDataSources(datasources);
    }

    public List<DataSource> getDataSources() {
        return datasources;
    }
    
    /**
     * Replaces the list reference; passing null makes getDataSources return null.
     */
    public void setDataSources(final List<DataSource> datasources) {
        this.datasources = datasources;
    }

}
