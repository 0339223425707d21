/*
 * Stand-in: part of a plain in-memory server that takes the place of the remote Java service,
 * which can't be had here. It is not the service.
 */
package standin.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * What the stand-in reads from an uploaded archive: its kind, its web modules (context root and
 * servlet names from the deployment descriptors) and the shared libraries it references.
 */
final class Archive {

    /** A web module of an application: its URI in the archive, context root and servlets. */
    static final class Module {
        final String uri;
        final String contextRoot;
        final List<String> servlets;

        Module(String uri, String contextRoot, List<String> servlets) {
            this.uri = uri;
            this.contextRoot = contextRoot.startsWith("/") ? contextRoot : "/" + contextRoot;
            this.servlets = servlets;
        }
    }

    /** Entry names in order, with the bytes of descriptors and nested web archives. */
    private final Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();

    private Archive() {
    }

    /**
     * Reads a zip archive; null when the bytes hold no zip entries.
     */
    static Archive open(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        Archive a = new Archive();
        try {
            ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes));
            for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
                String name = e.getName();
                boolean keep = name.endsWith(".xml") || name.endsWith(".war");
                a.entries.put(name, keep ? CloudUtil.readAllFrom(zip, false) : null);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return a.entries.isEmpty() ? null : a;
    }

    boolean isEar() {
        if (entries.containsKey("META-INF/application.xml")) {
            return true;
        }
        for (String name : entries.keySet()) {
            if (name.endsWith(".war")) {
                return true;
            }
        }
        return false;
    }

    boolean isWar() {
        for (String name : entries.keySet()) {
            if (name.startsWith("WEB-INF/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A web archive is one module at its weblogic.xml context root, or at the application name; an
     * enterprise archive has the web modules its application.xml lists, or else its nested .war
     * entries.
     */
    List<Module> webModules(String appName) {
        List<Module> list = new ArrayList<Module>();
        if (isWar()) {
            String root = first(parse(entries.get("WEB-INF/weblogic.xml")), "context-root");
            list.add(new Module(appName, root == null ? appName : root, servlets(this)));
            return list;
        }
        Document app = parse(entries.get("META-INF/application.xml"));
        if (app != null) {
            NodeList webs = app.getElementsByTagNameNS("*", "web");
            for (int n = 0; n < webs.getLength(); n++) {
                Element web = (Element) webs.item(n);
                String uri = text(web, "web-uri");
                String root = text(web, "context-root");
                list.add(new Module(uri, root == null ? base(uri) : root, servlets(open(entries.get(uri)))));
            }
            return list;
        }
        for (Map.Entry<String, byte[]> e : entries.entrySet()) {
            if (e.getKey().endsWith(".war")) {
                list.add(new Module(e.getKey(), base(e.getKey()), servlets(open(e.getValue()))));
            }
        }
        return list;
    }

    /**
     * The library-ref elements of WEB-INF/weblogic.xml and META-INF/weblogic-application.xml, each
     * as {name, specification version, implementation version}, the versions null when absent.
     */
    List<String[]> libraryRefs() {
        List<String[]> refs = new ArrayList<String[]>();
        for (String descriptor : new String[] { "WEB-INF/weblogic.xml", "META-INF/weblogic-application.xml" }) {
            Document d = parse(entries.get(descriptor));
            if (d == null) {
                continue;
            }
            NodeList list = d.getElementsByTagNameNS("*", "library-ref");
            for (int n = 0; n < list.getLength(); n++) {
                Element ref = (Element) list.item(n);
                refs.add(new String[] { text(ref, "library-name"), text(ref, "specification-version"),
                        text(ref, "implementation-version") });
            }
        }
        return refs;
    }

    private static List<String> servlets(Archive war) {
        List<String> names = new ArrayList<String>();
        Document web = war == null ? null : parse(war.entries.get("WEB-INF/web.xml"));
        if (web != null) {
            NodeList list = web.getElementsByTagNameNS("*", "servlet");
            for (int n = 0; n < list.getLength(); n++) {
                names.add(text((Element) list.item(n), "servlet-name"));
            }
        }
        return names;
    }

    private static String base(String uri) {
        String name = uri.substring(uri.lastIndexOf('/') + 1);
        return name.endsWith(".war") ? name.substring(0, name.length() - 4) : name;
    }

    private static Document parse(byte[] xml) {
        if (xml == null) {
            return null;
        }
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
        } catch (Exception e) {
            return null;
        }
    }

    private static String first(Document d, String name) {
        return d == null ? null : text(d.getDocumentElement(), name);
    }

    private static String text(Element parent, String name) {
        NodeList list = parent.getElementsByTagNameNS("*", name);
        return list.getLength() == 0 ? null : list.item(0).getTextContent().trim();
    }
}
