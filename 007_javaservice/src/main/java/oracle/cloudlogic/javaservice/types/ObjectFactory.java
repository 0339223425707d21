package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for the element declarations of the
 * oracle.cloudlogic.javaservice.types package.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * This namespace matches the one in package-info, so the command root and its qualified
     * children share one namespace. The QName is built once and shared by every element created.
     */
    private final static QName _Command_QNAME = new QName("http://xmlns.oracle.com/cloudlogic/javaservice/types", "command");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes
     * for package: oracle.cloudlogic.javaservice.types
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CommandType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/cloudlogic/javaservice/types", name = "command")
    public JAXBElement<CommandType> createCommand(CommandType value) {
        // A null scope marks a global element, so the command can be sent as a document root.
        return new JAXBElement<CommandType>(_Command_QNAME, CommandType.class, null, value);
    }

}
