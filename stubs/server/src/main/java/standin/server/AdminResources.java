/*
 * Stand-in: part of a plain in-memory server that takes the place of the remote Java service,
 * which can't be had here. It is not the service.
 */
package standin.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import oracle.cloud.paas.javaservice.types.KeyStoreEntryList;
import oracle.cloud.paas.javaservice.types.ObjectFactory;
import oracle.cloud.paas.model.Association;
import oracle.cloud.paas.model.ServiceState;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.types.AssociationType;
import oracle.cloudlogic.javaservice.types.Certificate;
import oracle.cloudlogic.javaservice.types.CertificateDescription;
import oracle.cloudlogic.javaservice.types.CertificateListType;
import oracle.cloudlogic.javaservice.types.CredentialMapType;
import oracle.cloudlogic.javaservice.types.CredentialType;
import oracle.cloudlogic.javaservice.types.DataSourceJndiType;
import oracle.cloudlogic.javaservice.types.InstanceSize;
import oracle.cloudlogic.javaservice.types.JndiNameType;
import oracle.cloudlogic.javaservice.types.JndiNamesType;
import oracle.cloudlogic.javaservice.types.NameValuePairListType;
import oracle.cloudlogic.javaservice.types.NameValuePairType;
import oracle.cloudlogic.javaservice.types.PrivateKeyListType;
import oracle.cloudlogic.javaservice.types.StringListType;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

import standin.server.State.App;
import standin.server.State.Cert;
import standin.server.State.Instance;
import standin.server.State.Lib;
import standin.server.Wire.Fault;

/**
 * The instance resources 002 calls directly: the instance description, system properties, key
 * stores and trusted certificates, credentials, data-source JNDI names and artifact downloads.
 */
final class AdminResources {

    private final State state;

    AdminResources(State state) {
        this.state = state;
    }

    void handle(String m, Instance inst, String resource, List<String> s, HttpServletRequest req,
                HttpServletResponse resp) throws IOException, ServletException {
        int n = s.size();
        if (resource.equals("system") && n == 0 && m.equals("GET")) {
            Wire.xml(resp, 200, describe(inst));
        } else if (resource.equals("system") && n >= 1 && s.get(0).equals("properties")) {
            systemProperties(m, inst, s.subList(1, n), req, resp);
        } else if (resource.equals("keystorestripes")) {
            keyStores(m, inst, s, req, resp);
        } else if (resource.equals("keystore") && n >= 2 && s.get(0).equals("domaintrust")
                && s.get(1).equals("certificates")) {
            wssCertificates(m, store(inst, "owsm", "keystore"), s.subList(2, n), req, resp);
        } else if (resource.equals("keystore") && n >= 5 && s.get(0).equals("stripes") && s.get(2).equals("stores")
                && s.get(4).equals("certificates")) {
            wssCertificates(m, store(inst, s.get(1), s.get(3)), s.subList(5, n), req, resp);
        } else if (resource.equals("wlstruststore")) {
            sslCertificates(m, inst, s, req, resp);
        } else if (resource.equals("credentialstore") && n == 2 && s.get(0).equals("maps") && m.equals("GET")) {
            credentialMap(inst, s.get(1), resp);
        } else if (resource.equals("credentialmaps") && (n == 1 || (n == 3 && s.get(1).equals("credentials")))) {
            credential(m, inst, s.get(0), n == 3 ? s.get(2) : null, req, resp);
        } else if (resource.equals("datasources") && n >= 2) {
            jndiNames(m, inst, s, req, resp);
        } else if (resource.equals("artifact") && n >= 1 && s.get(0).equals("download") && m.equals("GET")) {
            download(inst, s.subList(1, n), req, resp);
        } else {
            throw PaasServlet.notFound(req);
        }
    }

    private static UserInstanceType describe(Instance inst) {
        UserInstanceType u = new UserInstanceType();
        u.setName(inst.name());
        u.setVersion(State.VERSION);
        u.setState(inst.model.getState().toString());
        u.setActive(inst.model.getState() == ServiceState.ACTIVE);
        u.setSize(InstanceSize.fromValue(inst.model.getSize().name()));
        for (Association a : inst.model.getAssociations()) {
            AssociationType t = new AssociationType();
            t.setName(a.getTargetInstanceName());
            t.setType(a.getTargetServiceType().toString());
            t.setActive(true);
            t.setState("Active");
            u.getAssociation().add(t);
        }
        return u;
    }

    // ---- system properties ------------------------------------------------------------------

    private void systemProperties(String m, Instance inst, List<String> s, HttpServletRequest req,
                                  HttpServletResponse resp) throws IOException {
        Map<String, String> props = inst.systemProperties;
        if (s.isEmpty() && m.equals("GET")) {
            NameValuePairListType list = new NameValuePairListType();
            for (Map.Entry<String, String> e : props.entrySet()) {
                list.getNamevaluepairtype().add(pair(e.getKey(), e.getValue()));
            }
            Wire.xml(resp, 200, list);
        } else if (s.isEmpty() && m.equals("DELETE")) {
            props.clear();
            resp.setStatus(202);
        } else if (s.size() == 2 && s.get(0).equals("property")) {
            String name = s.get(1);
            if (m.equals("PUT")) {
                props.put(name, new String(CloudUtil.readAllFrom(req.getInputStream(), false), "UTF-8"));
                resp.setStatus(202);
                return;
            }
            if (!props.containsKey(name)) {
                throw Fault.unknown("System property " + name + " is not set.");
            }
            if (m.equals("GET")) {
                Wire.text(resp, 200, props.get(name));
            } else if (m.equals("DELETE")) {
                props.remove(name);
                resp.setStatus(202);
            } else {
                throw PaasServlet.notFound(req);
            }
        } else {
            throw PaasServlet.notFound(req);
        }
    }

    private static NameValuePairType pair(String name, String value) {
        NameValuePairType p = new NameValuePairType();
        p.setName(name);
        p.setValue(value);
        return p;
    }

    // ---- key stores and trusted certificates --------------------------------------------------

    /**
     * Stripes and their stores; a store of a stripe ("STRIPE/keystores/STORE") is reset by a PUT,
     * and holds no private keys (the clients cannot add any).
     */
    private void keyStores(String m, Instance inst, List<String> s, HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        int n = s.size();
        if (n == 0 && m.equals("GET")) {
            Wire.xml(resp, 200, strings(inst.stripes.keySet()));
        } else if (n == 2 && s.get(0).equals("stripes") && m.equals("GET")) {
            Wire.xml(resp, 200, strings(stripe(inst, s.get(1)).keySet()));
        } else if (n == 4 && s.get(0).equals("stripes") && s.get(2).equals("stores") && m.equals("POST")) {
            Map<String, Map<String, Cert>> stripe = inst.stripes.get(s.get(1));
            if (stripe == null) {
                stripe = new TreeMap<String, Map<String, Cert>>();
                inst.stripes.put(s.get(1), stripe);
            }
            if (stripe.containsKey(s.get(3))) {
                throw Fault.duplicate("Key store " + s.get(3) + " already exists in stripe " + s.get(1) + ".");
            }
            stripe.put(s.get(3), new TreeMap<String, Cert>());
            resp.setStatus(201);
        } else if (n == 4 && s.get(0).equals("stripes") && s.get(2).equals("stores") && m.equals("DELETE")) {
            store(inst, s.get(1), s.get(3));
            stripe(inst, s.get(1)).remove(s.get(3));
            resp.setStatus(202);
        } else if (n == 3 && s.get(1).equals("keystores") && m.equals("PUT")) {
            store(inst, s.get(0), s.get(2)).clear();
            resp.setStatus(204);
        } else if (n == 4 && s.get(1).equals("keystores") && s.get(3).equals("privatekeys") && m.equals("GET")) {
            store(inst, s.get(0), s.get(2));
            Wire.xml(resp, 200, new PrivateKeyListType());
        } else if (n == 5 && s.get(1).equals("keystores") && s.get(3).equals("privatekeys")) {
            store(inst, s.get(0), s.get(2));
            throw Fault.unknown("Private key " + s.get(4) + " not found in key store " + s.get(2) + ".");
        } else {
            throw PaasServlet.notFound(req);
        }
    }

    private static StringListType strings(Set<String> items) {
        StringListType list = new StringListType();
        list.getItem().addAll(items);
        return list;
    }

    private static Map<String, Map<String, Cert>> stripe(Instance inst, String name) {
        Map<String, Map<String, Cert>> stripe = inst.stripes.get(name);
        if (stripe == null) {
            throw Fault.unknown("Key store stripe " + name + " not found.");
        }
        return stripe;
    }

    private static Map<String, Cert> store(Instance inst, String stripe, String name) {
        Map<String, Cert> store = stripe(inst, stripe).get(name);
        if (store == null) {
            throw Fault.unknown("Key store " + name + " not found in stripe " + stripe + ".");
        }
        return store;
    }

    /** The web-service trust of one store: list, then by "alias/ALIAS" describe, add and delete. */
    private void wssCertificates(String m, Map<String, Cert> store, List<String> s, HttpServletRequest req,
                                 HttpServletResponse resp) throws IOException, ServletException {
        if (s.isEmpty() && m.equals("GET")) {
            CertificateListType list = new CertificateListType();
            for (Cert c : store.values()) {
                list.getCertificatetype().add(description(c));
            }
            Wire.xml(resp, 200, list);
            return;
        }
        if (s.size() != 2 || !s.get(0).equals("alias")) {
            throw PaasServlet.notFound(req);
        }
        String alias = s.get(1);
        if (m.equals("POST")) {
            if (store.containsKey(alias)) {
                throw Fault.duplicate("Certificate alias " + alias + " already exists.");
            }
            byte[] cer = PaasServlet.bytes(PaasServlet.part(req, "cer", true));
            store.put(alias, cert(alias, cer));
            resp.setStatus(201);
            return;
        }
        Cert c = store.get(alias);
        if (c == null) {
            throw Fault.unknown("Certificate alias " + alias + " not found.");
        }
        if (m.equals("GET")) {
            Certificate cert = new Certificate();
            cert.setDescription(description(c));
            cert.setContents(encoded(c));
            Wire.xml(resp, 200, cert);
        } else if (m.equals("DELETE")) {
            store.remove(alias);
            resp.setStatus(202);
        } else {
            throw PaasServlet.notFound(req);
        }
    }

    /** The server's SSL trust store: reset, list, add from a PEM form field, export, delete. */
    private void sslCertificates(String m, Instance inst, List<String> s, HttpServletRequest req,
                                 HttpServletResponse resp) throws IOException {
        Map<String, Cert> store = inst.sslTrust;
        if (s.isEmpty() && m.equals("PUT")) {
            store.clear();
            resp.setStatus(204);
        } else if (s.isEmpty() && m.equals("GET")) {
            KeyStoreEntryList list = new KeyStoreEntryList();
            for (Cert c : store.values()) {
                KeyStoreEntryList.Certificate e = new KeyStoreEntryList.Certificate();
                e.setLink(req.getRequestURL() + (req.getRequestURI().endsWith("/") ? "" : "/") + "certificates/" + c.alias);
                e.setAlias(c.alias);
                e.setDn(c.x509.getSubjectX500Principal().toString());
                GregorianCalendar expiry = new GregorianCalendar();
                expiry.setTime(c.x509.getNotAfter());
                try {
                    e.setExpiryDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(expiry));
                } catch (DatatypeConfigurationException x) {
                    throw new IllegalStateException(x);
                }
                list.getCertificate().add(e);
            }
            Wire.xml(resp, 200, list);
        } else if (s.isEmpty() && m.equals("POST")) {
            String alias = req.getParameter("alias");
            String pem = req.getParameter("certificate");
            if (alias == null || alias.trim().isEmpty() || pem == null) {
                throw Fault.invalid("Adding a certificate takes the form fields alias and certificate.");
            }
            if (store.containsKey(alias)) {
                throw Fault.duplicate("Certificate alias " + alias + " already exists.");
            }
            store.put(alias, cert(alias, pemContent(pem)));
            resp.setStatus(201);
        } else if (s.size() == 2 && s.get(0).equals("certificates")) {
            Cert c = store.get(s.get(1));
            if (c == null) {
                throw Fault.unknown("Certificate alias " + s.get(1) + " not found.");
            }
            if (m.equals("GET")) {
                Wire.text(resp, 200, c.pem);
            } else if (m.equals("DELETE")) {
                store.remove(c.alias);
                resp.setStatus(204);
            } else {
                throw PaasServlet.notFound(req);
            }
        } else {
            throw PaasServlet.notFound(req);
        }
    }

    /**
     * Reads a certificate, DER or PEM, and keeps it as PEM; anything else is refused.
     */
    private static Cert cert(String alias, byte[] bytes) {
        try {
            X509Certificate x509 = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(bytes));
            String pem = "-----BEGIN CERTIFICATE-----\n"
                    + Base64.getMimeEncoder(64, new byte[] { '\n' }).encodeToString(x509.getEncoded())
                    + "\n-----END CERTIFICATE-----\n";
            return new Cert(alias, pem, x509);
        } catch (Exception e) {
            throw Fault.invalid("The content given for alias " + alias + " is not an X.509 certificate: " + e.getMessage());
        }
    }

    /** The bytes inside the first PEM block of the text (the block the client wraps around the file). */
    private static byte[] pemContent(String pem) {
        StringBuilder body = new StringBuilder();
        boolean in = false;
        for (String line : pem.split("\r?\n")) {
            if (line.startsWith("-----BEGIN ")) {
                in = true;
            } else if (line.startsWith("-----END ")) {
                break;
            } else if (in && line.indexOf(':') < 0) {
                body.append(line.trim());
            }
        }
        try {
            return Base64.getDecoder().decode(body.toString());
        } catch (IllegalArgumentException e) {
            throw Fault.invalid("The certificate field is not PEM text.");
        }
    }

    private static byte[] encoded(Cert c) {
        try {
            return c.x509.getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static CertificateDescription description(Cert c) {
        CertificateDescription d = new CertificateDescription();
        d.setAlias(c.alias);
        d.setDn(c.x509.getSubjectX500Principal().toString());
        d.setExpiry(c.x509.getNotAfter());
        return d;
    }

    // ---- credentials --------------------------------------------------------------------------

    private void credentialMap(Instance inst, String map, HttpServletResponse resp) throws IOException {
        Map<String, String[]> keys = inst.credentials.get(map);
        if (keys == null) {
            throw Fault.unknown("Credential map " + map + " not found.");
        }
        CredentialMapType t = new CredentialMapType();
        t.setName(map);
        for (Map.Entry<String, String[]> e : keys.entrySet()) {
            CredentialType c = new CredentialType();
            c.setKey(e.getKey());
            c.setUser(e.getValue()[0]);
            c.setDescription(e.getValue()[2]);
            t.getCredentials().add(c);
        }
        Wire.xml(resp, 200, t);
    }

    /** POST on a map adds a key (making the map); a key is read, changed and deleted by path. */
    private void credential(String m, Instance inst, String map, String key, HttpServletRequest req,
                            HttpServletResponse resp) throws IOException {
        Map<String, String[]> keys = inst.credentials.get(map);
        if (key == null && m.equals("POST")) {
            key = req.getParameter("key");
            if (key == null || key.trim().isEmpty() || req.getParameter("user") == null) {
                throw Fault.invalid("Adding a credential takes the form fields key, user, password and desc.");
            }
            if (keys == null) {
                keys = new TreeMap<String, String[]>();
                inst.credentials.put(map, keys);
            }
            if (keys.containsKey(key)) {
                throw Fault.duplicate("Credential " + key + " already exists in map " + map + ".");
            }
            keys.put(key, new String[] { req.getParameter("user"), req.getParameter("password"), req.getParameter("desc") });
            resp.setStatus(201);
            return;
        }
        if (key == null) {
            throw PaasServlet.notFound(req);
        }
        String[] c = keys == null ? null : keys.get(key);
        if (c == null) {
            throw Fault.unknown("Credential " + key + " not found in map " + map + ".");
        }
        if (m.equals("GET")) {
            oracle.cloud.paas.javaservice.types.CredentialType t = new oracle.cloud.paas.javaservice.types.CredentialType();
            t.setUser(c[0]);
            t.setDescription(c[2]);
            Wire.xml(resp, 200, new ObjectFactory().createCredential(t));
        } else if (m.equals("PUT")) {
            keys.put(key, new String[] { req.getParameter("user"), req.getParameter("password"), req.getParameter("desc") });
            resp.setStatus(204);
        } else if (m.equals("DELETE")) {
            keys.remove(key);
            resp.setStatus(204);
        } else {
            throw PaasServlet.notFound(req);
        }
    }

    // ---- data-source JNDI names ---------------------------------------------------------------

    /**
     * A data source (its name may hold "/") has its own JNDI name "jdbc/NAME", which can't be
     * removed, and those added; a change waits for the next restart.
     */
    private void jndiNames(String m, Instance inst, List<String> s, HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        int n = s.size();
        String alias = null;
        String ds;
        if (s.get(n - 1).equals("pendingrestart") && m.equals("GET")) {
            ds = dataSource(inst, s.subList(0, n - 1));
            Wire.text(resp, 200, String.valueOf(inst.pendingRestart.contains(ds)));
            return;
        } else if (s.get(n - 1).equals("jndinames")) {
            ds = dataSource(inst, s.subList(0, n - 1));
        } else if (n >= 3 && s.get(n - 2).equals("jndinames")) {
            ds = dataSource(inst, s.subList(0, n - 2));
            alias = s.get(n - 1);
        } else {
            throw PaasServlet.notFound(req);
        }
        Set<String> added = inst.jndiNames.get(ds);
        if (added == null) {
            added = new TreeSet<String>();
            inst.jndiNames.put(ds, added);
        }
        String own = "jdbc/" + ds;
        if (alias == null && m.equals("GET")) {
            JndiNamesType names = new JndiNamesType();
            names.getJndiname().add(jndiName(own, true));
            for (String a : added) {
                names.getJndiname().add(jndiName(a, false));
            }
            DataSourceJndiType t = new DataSourceJndiType();
            t.setJndinames(names);
            Wire.xml(resp, 200, t);
        } else if (alias != null && m.equals("PUT")) {
            if (alias.equals(own) || !added.add(alias)) {
                throw Fault.duplicate("Data source " + ds + " already has JNDI name " + alias + ".");
            }
            inst.pendingRestart.add(ds);
            resp.setStatus(200);
        } else if (alias != null && m.equals("DELETE")) {
            if (alias.equals(own)) {
                throw Fault.denied("JNDI name " + alias + " belongs to data source " + ds + " and can't be removed.");
            }
            if (!added.remove(alias)) {
                throw Fault.unknown("Data source " + ds + " has no JNDI name " + alias + ".");
            }
            inst.pendingRestart.add(ds);
            resp.setStatus(200);
        } else {
            throw PaasServlet.notFound(req);
        }
    }

    private static String dataSource(Instance inst, List<String> segments) {
        String ds = PaasServlet.join(segments);
        if (!inst.dataSources().contains(ds)) {
            throw Fault.unknown("Data source " + ds + " not found; a data source comes with an association with a Database service.");
        }
        return ds;
    }

    private static JndiNameType jndiName(String name, boolean readonly) {
        JndiNameType t = new JndiNameType();
        t.setName(name);
        t.setReadonly(readonly);
        return t;
    }

    // ---- artifact downloads -------------------------------------------------------------------

    private void download(Instance inst, List<String> s, HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        if (s.size() == 3 && s.get(0).equals("configs") && s.get(1).equals("name") && s.get(2).equals("whitelist")) {
            if (state.settings.whitelist == null) {
                throw Fault.unknown("No whitelist configuration is set up (-whitelist FILE).");
            }
            Wire.send(resp, 200, Wire.XML, Files.readAllBytes(state.settings.whitelist.toPath()));
        } else if (s.size() == 3 && s.get(0).equals("applications") && s.get(1).equals("name")) {
            App app = inst.apps.get(s.get(2));
            if (app == null) {
                throw Fault.unknown("Application " + s.get(2) + " not found in " + inst.name() + ".");
            }
            Wire.send(resp, 200, Wire.OCTETS, app.archive);
        } else if (s.size() == 7 && s.get(0).equals("libraries") && s.get(1).equals("name")
                && s.get(3).equals("specversion") && s.get(5).equals("implversion")) {
            Lib lib = inst.library(s.get(2), s.get(4), s.get(6));
            if (lib == null || lib.archive == null) {
                throw Fault.unknown("Library " + s.get(2) + "(" + s.get(4) + "," + s.get(6) + ") has no archive in "
                        + inst.name() + ".");
            }
            Wire.send(resp, 200, Wire.OCTETS, lib.archive);
        } else {
            throw PaasServlet.notFound(req);
        }
    }
}
