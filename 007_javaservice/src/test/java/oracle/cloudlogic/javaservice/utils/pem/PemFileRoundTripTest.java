/*
 * Writes two PEM objects with PemFileWriter and reads them back with PemFileReader: a trusted
 * certificate with an alias header, and an RSA key without headers. It checks that type, alias and
 * content survive, that the reader skips text before the first BEGIN line, and that it returns
 * null once no object is left.
 */
package oracle.cloudlogic.javaservice.utils.pem;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

class PemFileRoundTripTest {

    @Test
    void whatTheWriterWritesTheReaderReadsBack() throws Exception {
        // 100 bytes encode to 136 base64 characters, which the writer splits into lines of 64, 64
        // and 8, so line wrapping is exercised.
        byte[] cert = new byte[100];
        for (int i = 0; i < cert.length; i++) {
            cert[i] = (byte) (i * 7);
        }
        PemFileObject withAlias = new PemFileObject("TRUSTED CERTIFICATE", cert);
        withAlias.addAliasHeader("my cert");
        PemFileObject plain = new PemFileObject("RSA PRIVATE KEY", new byte[] {1, 2, 3});

        StringWriter out = new StringWriter();
        PemFileWriter writer = new PemFileWriter(out);
        writer.writeObject(withAlias);
        writer.writeObject(plain);
        // The writer buffers, so out may miss text until this flush.
        writer.flush();
        assertTrue(out.toString().startsWith("-----BEGIN TRUSTED CERTIFICATE-----"), out.toString());

        PemFileReader reader = new PemFileReader(new StringReader("text before\n" + out));
        PemFileObject first = reader.readPemObject();
        assertTrue(first.isCertificate());
        assertEquals("my cert", first.getAliasFromHeader());
        assertArrayEquals(cert, first.getContent());

        PemFileObject second = reader.readPemObject();
        assertEquals(PemFileObject.FILE_TYPE.RSA_PRIVATE_KEY, second.getType());
        assertNull(second.getAliasFromHeader());
        assertArrayEquals(new byte[] {1, 2, 3}, second.getContent());

        assertNull(reader.readPemObject());
    }
}
