package oracle.cloudlogic.javaservice.common.spi;

/**
 * Describes a property a service manager provider needs in the properties given to it.
 */
public class Property {

    private String name;

    public Property(String name) {
        // The name is stored as given, without any check.
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
