package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents a list of files, directories and streams supported by PaaS
 * services
 * 
 */
@XmlRootElement(name = "files", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "FilesType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class Files {

    /**
     * Paas files listing
     */
    @XmlElement(name = "file", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
    private List<PaasFile> files = new ArrayList<PaasFile>();

    /**
     * JAXB needs this no-argument constructor for unmarshalling.
     */
    public Files() {
        super();
    }

    /**
     * Creates new list of files
     * 
     * @param docFiles
     *            List<PaasFile>
     * 
     */
    public Files(final List<PaasFile> docFiles) {
        // Keeps the given list reference; a null argument leaves files null.
        this.setFiles(docFiles);
    }

    /**
     * Returns list of files
     * 
     * @return List<PaasFile> Get as java.util.List.
     */
    public List<PaasFile> getFiles() {
        return files;
    }

    /**
     * Sets List of Files
     * 
     * @param docFiles
     *            List<PaasFile>
     */
    public void setFiles(final List<PaasFile> docFiles) {
        // Assigns the reference directly, so later changes to the caller's list show up here.
        this.files = docFiles;
    }

}
