/*
 * Holds one PEM block: a type parsed from its printable label, an optional list of name/value
 * headers, and the raw content bytes. The object serializes itself through PemFileWriter. The
 * headers list is created on first use, and at most one header named "alias" is maintained by the
 * alias methods.
 */
package oracle.cloudlogic.javaservice.utils.pem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class PemFileObject {


    /**
     * Returns the first header named "alias", or null when the list has not been created yet.
     */
    private PemFileHeader findAliasFromHeader() {
        if (headers == null) {
            return null;
        }

        for (PemFileHeader h : headers) {
            if ("alias".equals(h.getName())) {
                return h;
            }
        }
        return null;
    }

    /**
     * An existing alias header has its value replaced, so repeated calls never add a duplicate.
     * getHeaders creates the list if needed.
     */
    public void addAliasHeader(String alias) {
        PemFileHeader h = findAliasFromHeader();
        if (h == null) {
            getHeaders().add(new PemFileHeader("alias", alias));
        } else {
            h.setValue(alias);
        }
    }

    public enum FILE_TYPE {
        RSA_PRIVATE_KEY, PRIVATE_KEY, CERTIFICATE, PUBLIC_KEY, TRUSTED_CERTIFICATE;

        /**
         * For example, RSA_PRIVATE_KEY prints as "RSA PRIVATE KEY", and fromPrintableName reverses
         * this. An unknown or null label is wrapped in a RuntimeException that carries the name.
         */
        public String getPrintableName() {
            return toString().replaceAll("_", " ");
        }

        public static FILE_TYPE fromPrintableName(String name) {
            try {
                return valueOf(name.replaceAll(" ", "_"));
            } catch (Exception e) {
                throw new RuntimeException("Unsupported type:" + name, e);
            }
        }
    };

    public boolean isCertificate() {
        return type == FILE_TYPE.CERTIFICATE ||
            type == FILE_TYPE.TRUSTED_CERTIFICATE;
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            PemFileWriter writer = new PemFileWriter(new OutputStreamWriter(out));
            writer.writeObject(this);
            // The writer must be flushed before the buffer is read, or characters still held by
            // OutputStreamWriter would be missing from the returned bytes.
            writer.flush();
            out.flush();
            out.close();
            return out.toByteArray();
        } catch (IOException io) {
            throw new RuntimeException(io);
        }
    }

    public PemFileObject(String type, byte[] content) {
        this(type, null, content);
    }

    public PemFileObject(String type, List<PemFileHeader> headers,
                         byte[] content) {
        // The label is converted here, so an unsupported type fails at construction. The headers
        // list is stored as given, not copied.
        this.type = FILE_TYPE.fromPrintableName(type);
        this.headers = headers;
        this.content = content;
    }

    private FILE_TYPE type;
    private List<PemFileHeader> headers;
    byte[] content;

    public FILE_TYPE getType() {
        return type;
    }

    public List<PemFileHeader> getHeaders() {
        if (headers == null) {
            headers = new ArrayList<PemFileHeader>();
        }
        return headers;
    }

    public byte[] getContent() {
        return content;
    }

    public PemFileObject generate() {
        // Returns this same instance; nothing new is built.
        return this;
    }


    public String getAliasFromHeader() {
        PemFileHeader h =findAliasFromHeader();
        if (h==null) {
            return null;
        }
        return h.getValue();
    }
}
