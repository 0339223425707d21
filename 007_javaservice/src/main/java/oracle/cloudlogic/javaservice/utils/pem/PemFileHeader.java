package oracle.cloudlogic.javaservice.utils.pem;

/**
 * A "Name: value" header line of a PEM object, written between its BEGIN line and its content.
 */
public class PemFileHeader {

    /**
     * The name is fixed at construction; only the value can be replaced.
     */
    private String name;
    private String value;

    public PemFileHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
