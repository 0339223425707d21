/*
 * Jersey client filter that adds the owning manager's request ID and identity domain as headers to
 * each outgoing request. When the manager's simv1 flag is set, it also rewrites bodies. Request
 * entities other than raw data and a few listed model types are marshalled to XML text with JAXB
 * and passed through XmlUtil.unfixXml. XML responses are read fully, passed through XmlUtil.fixXml
 * and handed back as a new stream. The manager is read on every request, so changes to its values
 * apply to the next call.
 */
package oracle.cloud.paas.internal;

import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.filter.ClientFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.logging.Logger;

import javax.ws.rs.core.MediaType;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import oracle.cloud.paas.model.Files;
import oracle.cloud.paas.model.ListWrapper;
import oracle.cloud.paas.model.PaasFile;
import oracle.cloud.paas.model.java.CredentialInfo;
import oracle.cloud.paas.model.java.KeyStoreEntryInfo;
import oracle.cloud.paas.model.java.KeyStoreEntryInfoList;
import oracle.nuviaq.common.XmlUtil;

public class RequestIdFilter extends ClientFilter {

    private static Logger logger = Logger.getLogger("oracle.nuviaq");

    private final AbstractManagerImpl manager;

    public RequestIdFilter(AbstractManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public ClientResponse handle(ClientRequest cr) throws ClientHandlerException {
        // Each header is added only when its value is non-null, so a request may carry neither.
        String requestId = manager.getRequestId();
        if (requestId != null) {
            cr.getHeaders().add("X-OPC-Request-Id", requestId);
        }
        String idDomain = manager.getIdentityDomain();
        if (idDomain != null) {
            cr.getHeaders().add("X-ID-TENANT-NAME", idDomain);
        }

        // if simv1
        if (manager.simv1) {
            Object obj = cr.getEntity();
            // Strings, byte arrays, streams and the listed model classes go out unchanged; any
            // other non-null entity is replaced by its XML text.
            if (obj != null && !(obj instanceof String) && !(obj instanceof byte[]) && !(obj instanceof InputStream)
                    && !(obj instanceof KeyStoreEntryInfoList)
                    && !(obj instanceof KeyStoreEntryInfo)
                    && !(obj instanceof ListWrapper)
                    && !(obj instanceof CredentialInfo)
                    && !(obj instanceof Files)
                    && !(obj instanceof PaasFile)) {
                try {
                    // A new JAXBContext is built per request for the entity's runtime class; if
                    // marshalling fails, the stack trace is printed and the original entity is
                    // sent as is.
                    JAXBContext jc = JAXBContext.newInstance(obj.getClass());
                    Marshaller marshaller = jc.createMarshaller();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    marshaller.marshal(obj, bos);
                    // The marshaller writes UTF-8, and a String entity is sent as UTF-8.
                    String xml = new String(bos.toByteArray(), Charset.forName("UTF-8"));
                    xml = XmlUtil.unfixXml(xml);
                    cr.setEntity(xml);
                } catch (JAXBException ex) {
                    ex.printStackTrace();
                }
            }
        }
        ClientResponse r = getNext().handle(cr);

        // simv1 response
        if (manager.simv1) {
            // MediaType.equals compares type, subtype and parameters, so only a response typed
            // exactly application/xml is rewritten.
            if (MediaType.APPLICATION_XML_TYPE.equals(r.getType())) {
                // The original entity stream is consumed here, so the rewritten bytes must be set
                // as a new stream for later reads.
                byte[] bytes = readEntity(r);
                String xml = XmlUtil.fixXml(new String(bytes, Charset.forName("UTF-8")));
                r.setEntityInputStream(new ByteArrayInputStream(xml.getBytes(Charset.forName("UTF-8"))));
            }
        }

        return r;
    }

    /**
     * Reads the whole entity in 2048-byte chunks, turns an IOException into a RuntimeException,
     * and closes both streams in finally.
     */
    private byte[] readEntity(ClientResponse r) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        InputStream input = r.getEntityInputStream();
        try {
            // read the contents of inputstream and write it to the output stream (byte array)
            byte[] buffer = new byte[2048];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
            return output.toByteArray();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        } finally {
            Helper.safeClose(input, logger);
            Helper.safeClose(output, logger);
        }
    }

}
