/*
 * Stand-in: part of a plain in-memory server that takes the place of the remote Java service,
 * which can't be had here. It is not the service.
 */
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import oracle.cloud.paas.exception.ExceptionType;
import oracle.cloud.paas.model.ExceptionWrapper;

/**
 * Reading and writing the wire format with the project's own JAXB classes, and the error document
 * both clients read.
 */
final class Wire {

    /** Exactly this, with no charset: the 001 client compares the whole media type. */
    static final String XML = "application/xml";
    static final String TEXT = "text/plain";
    static final String OCTETS = "application/octet-stream";

    private static final Map<Class<?>, JAXBContext> CONTEXTS = new ConcurrentHashMap<Class<?>, JAXBContext>();

    private Wire() {
    }

    private static JAXBContext context(Class<?> type) throws JAXBException {
        JAXBContext c = CONTEXTS.get(type);
        if (c == null) {
            c = JAXBContext.newInstance(type);
            CONTEXTS.put(type, c);
        }
        return c;
    }

    /**
     * Writes entity as XML. A class without a root element (the generated-style types) is written
     * under an element named after it, in its namespace; the clients read such bodies by declared
     * type and ignore the root name.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    static void xml(HttpServletResponse resp, int status, Object entity) throws IOException {
        Object root = entity;
        Class<?> type = entity instanceof JAXBElement ? ((JAXBElement) entity).getDeclaredType() : entity.getClass();
        if (!(entity instanceof JAXBElement) && type.getAnnotation(XmlRootElement.class) == null) {
            String name = type.getSimpleName().replaceAll("Type$", "");
            name = Character.toLowerCase(name.charAt(0)) + name.substring(1);
            root = new JAXBElement(new QName(namespace(type), name), type, entity);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            context(type).createMarshaller().marshal(root, out);
        } catch (JAXBException e) {
            throw new IllegalStateException("Cannot write " + type.getName(), e);
        }
        send(resp, status, XML, out.toByteArray());
    }

    private static String namespace(Class<?> type) {
        XmlType t = type.getAnnotation(XmlType.class);
        if (t != null && !"##default".equals(t.namespace())) {
            return t.namespace();
        }
        XmlSchema s = type.getPackage().getAnnotation(XmlSchema.class);
        return s == null ? "" : s.namespace();
    }

    /**
     * Reads a body as the given type; a body that does not bind is an invalid request.
     */
    static <T> T read(InputStream in, Class<T> type) {
        try {
            return context(type).createUnmarshaller().unmarshal(new StreamSource(in), type).getValue();
        } catch (JAXBException e) {
            throw Fault.invalid("The request body is not a valid " + type.getSimpleName() + " document: " + e);
        }
    }

    static void text(HttpServletResponse resp, int status, String text) throws IOException {
        send(resp, status, TEXT, text.getBytes("UTF-8"));
    }

    static void send(HttpServletResponse resp, int status, String contentType, byte[] body) throws IOException {
        resp.setStatus(status);
        resp.setContentType(contentType);
        resp.setContentLength(body.length);
        resp.getOutputStream().write(body);
    }

    /**
     * The error document: {@code <Exception xmlns="http://xmlns.oracle.com/cloud/paas/1.0">} with
     * Type and Message, read by the 001 client as ExceptionWrapper and by 002 as ExceptionType.
     */
    static void error(HttpServletResponse resp, Fault fault) throws IOException {
        error(resp, fault, null);
    }

    static void error(HttpServletResponse resp, Fault fault, String stackTrace) throws IOException {
        ExceptionWrapper e = new ExceptionWrapper();
        e.setType(fault.type);
        e.setMessage(fault.getMessage());
        e.setStackTrace(stackTrace);
        xml(resp, fault.status, e);
    }

    /**
     * The decoded segments of a raw request path, empty segments dropped ("/a//b%20c" gives [a,
     * b c]). A "+" in a path is a plus sign.
     */
    static List<String> segments(String rawPath) {
        List<String> list = new ArrayList<String>();
        for (String s : rawPath.split("/")) {
            if (!s.isEmpty()) {
                list.add(decode(s));
            }
        }
        return list;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A request that can't be served, with the HTTP status and the error type code the clients
     * map to their exceptions.
     */
    static final class Fault extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String type;

        Fault(int status, String type, String message) {
            super(message);
            this.status = status;
            this.type = type;
        }

        static Fault unknown(String message) {
            return new Fault(404, ExceptionType.UNKNOWN_RESOURCE, message);
        }

        static Fault duplicate(String message) {
            return new Fault(409, ExceptionType.DUPLICATE_RESOURCE, message);
        }

        static Fault invalid(String message) {
            return new Fault(400, ExceptionType.INVALID_DESCRIPTOR, message);
        }

        static Fault denied(String message) {
            return new Fault(403, ExceptionType.PERMISSION_DENIED, message);
        }
    }
}
