package oracle.cloudlogic.javaservice.utils.pem;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Base64;

/**
 * Writes PEM objects: the BEGIN line, the headers followed by a blank line if there are any, the
 * content in base64 lines of 64 characters, and the END line. PemFileReader reads this back.
 */
public class PemFileWriter extends BufferedWriter {

    private static final int LINE_LENGTH = 64;

    public PemFileWriter(Writer out) {
        super(out);
    }

    public void writeObject(PemFileObject obj) throws IOException {
        String type = obj.getType().getPrintableName();
        write("-----BEGIN " + type + "-----");
        newLine();
        // The blank line is written only when there are headers. The reader then takes it as empty
        // content and ignores it.
        if (!obj.getHeaders().isEmpty()) {
            for (PemFileHeader h : obj.getHeaders()) {
                write(h.getName() + ": " + h.getValue());
                newLine();
            }
            newLine();
        }
        // Null content is treated as empty, so only the BEGIN and END lines are written.
        String base64 = Base64.getEncoder().encodeToString(obj.getContent() == null ? new byte[0] : obj.getContent());
        // For example, 100 bytes give 136 base64 characters, written as lines of 64, 64 and 8.
        for (int i = 0; i < base64.length(); i += LINE_LENGTH) {
            write(base64, i, Math.min(LINE_LENGTH, base64.length() - i));
            newLine();
        }
        write("-----END " + type + "-----");
        newLine();
    }
}
