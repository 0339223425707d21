package oracle.cloudlogic.javaservice.utils.pem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Reads the PEM objects of a text one after the other, as PemFileWriter writes them. Text outside
 * the BEGIN and END lines is skipped; "Name: value" lines before the content are its headers.
 */
public class PemFileReader extends BufferedReader {

    private static final String BEGIN = "-----BEGIN ";
    private static final String DASHES = "-----";

    public PemFileReader(Reader in) {
        super(in);
    }

    /**
     * @return the next object, or null when there is none left
     * @throws IOException when the object has no END line or its content is not base64
     * @throws RuntimeException when the BEGIN line names a type PemFileObject doesn't know
     */
    public PemFileObject readPemObject() throws IOException {
        String line = readLine();
        // Trimming lets a BEGIN line surrounded by whitespace count. Everything before it is
        // skipped.
        while (line != null && !(line.trim().startsWith(BEGIN) && line.trim().endsWith(DASHES))) {
            line = readLine();
        }
        if (line == null) {
            return null;
        }
        line = line.trim();
        // The type is the text between the markers; for example, "-----BEGIN CERTIFICATE-----"
        // gives "CERTIFICATE".
        String type = line.substring(BEGIN.length(), line.length() - DASHES.length());
        // The END line must name the same type exactly. An END line of another type does not match
        // and is taken as content.
        String end = "-----END " + type + DASHES;

        List<PemFileHeader> headers = new ArrayList<PemFileHeader>();
        StringBuilder content = new StringBuilder();
        for (line = readLine(); line != null; line = readLine()) {
            line = line.trim();
            if (line.equals(end)) {
                break;
            }
            // base64 has no ':', so such a line ahead of the content is a header
            int colon = line.indexOf(':');
            // Headers are recognised only before the first content line. After that, a line with
            // ':' counts as content and makes base64 decoding fail. The blank line after the
            // headers has no colon, so it appends nothing.
            if (content.length() == 0 && colon > 0) {
                headers.add(new PemFileHeader(line.substring(0, colon).trim(), line.substring(colon + 1).trim()));
            } else {
                content.append(line);
            }
        }
        // Reaching the end of input without the END line leaves line null.
        if (line == null) {
            throw new IOException("Missing " + end);
        }
        try {
            // The basic decoder rejects line breaks, which is why the lines were joined without
            // separators.
            return new PemFileObject(type, headers, Base64.getDecoder().decode(content.toString()));
        } catch (IllegalArgumentException e) {
            throw new IOException("Invalid content of " + type, e);
        }
    }
}
