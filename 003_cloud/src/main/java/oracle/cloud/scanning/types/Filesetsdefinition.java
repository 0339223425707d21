/*
 * Binds the filesetsdefinition root element as a list of named file sets. Each Fileset holds an
 * optional extensions wrapper and an optional paths wrapper, and each wrapper in turn holds a list
 * of strings. A path is therefore reached as getFileset().get(i).getPaths().getPath(). The nested
 * static classes are anonymous XML types that appear only inside their parent element.
 */
package oracle.cloud.scanning.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fileset" })
@XmlRootElement(name = "filesetsdefinition")
public class Filesetsdefinition {

    // Marked required; each fileset child element becomes one entry, in document order.
    @XmlElement(required = true)
    protected List<Fileset> fileset;

    // Creates the list on first call and returns it live; there is no setter.
    public List<Fileset> getFileset() {
        if (fileset == null) {
            fileset = new ArrayList<>();
        }
        return this.fileset;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "extensions",
        "paths" })
    public static class Fileset {

        // Null when the extensions element is absent; unlike the inner lists, nothing creates it
        // on demand.
        protected Extensions extensions;
        protected Paths paths;
        @XmlAttribute
        protected String name;

        public Extensions getExtensions() {
            return extensions;
        }

        public void setExtensions(Extensions value) {
            this.extensions = value;
        }

        public Paths getPaths() {
            return paths;
        }

        public void setPaths(Paths value) {
            this.paths = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "extension" })
        public static class Extensions {

            // Each extension element becomes one string; the getter lazily supplies an empty list.
            @XmlElement(required = true)
            protected List<String> extension;

            public List<String> getExtension() {
                if (extension == null) {
                    extension = new ArrayList<>();
                }
                return this.extension;
            }

        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "path" })
        public static class Paths {

            @XmlElement(required = true)
            protected List<String> path;

            public List<String> getPath() {
                if (path == null) {
                    path = new ArrayList<>();
                }
                return this.path;
            }

        }

    }

}
