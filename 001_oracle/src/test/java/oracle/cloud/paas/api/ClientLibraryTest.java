/*
 * Runs the client library end to end against a JDK HttpServer on a free local port. answer() saves
 * the last request's Authorization header, query, Content-Type and body in static fields, then
 * picks a canned reply by method and path. Each test calls the library and then asserts both the
 * decoded result and what was sent. The saved fields are overwritten on every request, so an
 * assertion on them must directly follow the call it checks.
 */
package oracle.cloud.paas.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import oracle.cloud.paas.exception.AuthenticationException;
import oracle.cloud.paas.exception.ConnectionException;
import oracle.cloud.paas.exception.DuplicateResourceException;
import oracle.cloud.paas.exception.ResourceBusyException;
import oracle.cloud.paas.exception.UnknownResourceException;
import oracle.cloud.paas.model.ApplicationType;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.JobStatus;

/**
 * The client library, from ConnectionFactory down, against a small HTTP endpoint on 127.0.0.1 that
 * answers as the service does.
 */
class ClientLibraryTest {
    private static final String NS = "xmlns=\"http://xmlns.oracle.com/cloud/paas/1.0\"";
    /**
     * Applications path for service svc in domain acme. The 13.2 here matches the version that GET
     * /paas-version answers.
     */
    private static final String APPS = "/paas/java/v13.2/acme/svc/application";
    private static final String JOB_42 = "<Job " + NS + "><JobId>42</JobId><Operation>Deploy Application</Operation>"
        + "<Status>Running</Status><StartedOn>2024-05-01 10:00:00 UTC</StartedOn></Job>";

    private static HttpServer server;
    private static URL url;
    /**
     * Written by the server thread and read by the test thread after the library call returns.
     */
    private static String lastAuth, lastQuery, lastType, lastBody;

    @BeforeAll
    static void start() throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ClientLibraryTest::answer);
        server.start();
        // Every path answer() matches starts at the root, so only the scheme, host and port of
        // this URL matter to the routes.
        url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/ignored/path");
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange ex) throws IOException {
        lastAuth = ex.getRequestHeaders().getFirst("Authorization");
        lastQuery = ex.getRequestURI().getRawQuery();
        lastType = ex.getRequestHeaders().getFirst("Content-Type");
        lastBody = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String call = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        // Checked before any route, so every request without valid credentials gets 401 with no
        // body, including the version lookup.
        if (!signedIn(lastAuth)) {
            reply(ex, 401, null, null);
        } else if (call.equals("GET /paas-version")) {
            reply(ex, 200, "text/plain", "13.2");
        } else if (call.equals("GET /paas-job/v13.2")) {
            // The namespace attribute is stripped from the nested Job because the enclosing Jobs
            // element already declares it as the default namespace.
            reply(ex, 200, "application/xml", "<Jobs " + NS + ">" + JOB_42.replace(" " + NS, "")
                + "<Job><JobId>43</JobId><Status>Complete</Status></Job></Jobs>");
        } else if (call.equals("GET /paas-job/v13.2/42")) {
            reply(ex, 200, "application/xml", JOB_42);
        } else if (call.equals("POST " + APPS)) {
            reply(ex, 202, "application/xml", "<Job " + NS + "><JobId>44</JobId><Status>Submitted</Status></Job>");
        } else if (call.equals("GET /paas/java/v13.2/acme/svc/application/app")) {
            reply(ex, 200, "application/xml", "<Application " + NS + "><ApplicationName>app</ApplicationName>"
                + "<Type>WAR</Type><State>Active</State></Application>");
        } else if (call.equals("GET /paas/java/v13.2/acme/svc/library")) {
            reply(ex, 200, "application/xml", "<Libraries " + NS + "><LibraryDeployment><Name>lib</Name></LibraryDeployment></Libraries>");
        } else if (call.equals("POST /paas/java/v13.2/acme/svc2/application")) {
            reply(ex, 409, "application/xml", error("NQ-1001", "Application app already exists"));
        } else if (call.equals("PUT " + APPS + "/busy")) {
            // The message names active job 42. The test's RUNNING status for the active job can
            // only come from GET /paas-job/v13.2/42.
            reply(ex, 409, "application/xml", error("NQ-1002", "Service busy, active job ID = 42"));
        } else if (call.equals("GET " + APPS + "/moved")) {
            // The charset parameter makes this Content-Type differ from plain application/xml,
            // which is the case errorsAreDecoded expects to surface as ConnectionException.
            reply(ex, 404, "application/xml;charset=UTF-8", error("NQ-1003", "No such application"));
        } else {
            // Every other call gets the unknown-application error, for example describing app
            // "gone".
            reply(ex, 404, "application/xml", error("NQ-1003", "No such application"));
        }
    }

    /** Basic "jdoe:secret", or the sign-in token the security stand-in issues for jdoe. */
    private static boolean signedIn(String auth) {
        if (auth == null) {
            return false;
        }
        // The rest of the header is Base64 text that counts as signed in only when it names the
        // test user in a NameID element.
        if (auth.startsWith("oit ")) {
            String assertion = new String(Base64.getDecoder().decode(auth.substring(4)), StandardCharsets.UTF_8);
            return assertion.contains("<NameID>jdoe</NameID>");
        }
        // Otherwise only this exact Basic header passes, so a wrong password gets 401.
        return auth.equals("Basic " + Base64.getEncoder().encodeToString("jdoe:secret".getBytes(StandardCharsets.UTF_8)));
    }

    private static String error(String type, String message) {
        return "<Exception " + NS + "><Type>" + type + "</Type><Message>" + message + "</Message></Exception>";
    }

    private static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        // -1 tells HttpServer there is no body; 0 would mean a chunked body of unknown length.
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        // Closing the response stream ends the exchange.
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Drains the request body before the reply is sent, so lastBody holds the whole request.
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static ApplicationManager manager() {
        // Each call opens a new connection with password credentials, so each sign-in goes through
        // answer() again.
        return ConnectionFactory.createConnection(url, "acme", "jdoe", "secret").getApplicationManager();
    }

    @Test
    void readsJobsAndApplications() {
        ApplicationManager am = manager();
        List<Job> jobs = am.listJobs("acme", "svc");
        // The domain and service reach the jobs endpoint as query parameters, not as path
        // segments.
        assertTrue(lastQuery.contains("domain=acme") && lastQuery.contains("service=svc"), lastQuery);
        assertEquals(2, jobs.size());
        Job job = jobs.get(0);
        assertEquals("42", job.getJobId());
        assertEquals("Deploy Application", job.getOperation());
        assertEquals(JobStatus.RUNNING, job.getStatus());
        // The zone named in the StartedOn text is honoured, so the Date equals that same wall time
        // in UTC.
        assertEquals(Date.from(Instant.parse("2024-05-01T10:00:00Z")), job.getStartedOn());
        assertEquals(JobStatus.COMPLETE, jobs.get(1).getStatus());
        assertEquals(ApplicationType.WAR, am.describeApplication("acme", "svc", "app").getType());
        // the two other factories find their providers too
        assertEquals(ApplicationType.WAR, ApplicationManagerConnectionFactory.createServiceEndpoint(url, "acme", "jdoe", "secret")
            .describeApplication("acme", "svc", "app").getType());
        // Reads the first LibraryDeployment of the Libraries answer.
        assertEquals("lib", LibraryManagerConnectionFactory.createServiceEndpoint(url, "acme", "jdoe", "secret")
            .listLibraries("acme", "svc").get(0).getName());
    }

    @Test
    void deployIsAnsweredWithItsJob() {
        // The archive comes from the stream. The assertions below show it is sent as multipart
        // form data together with an XML part carrying the application name.
        Job job = manager().deployApplication("acme", "svc", "app", ApplicationType.WAR,
            new ByteArrayInputStream("war-bytes".getBytes(StandardCharsets.UTF_8)));
        assertEquals("44", job.getJobId());
        assertEquals(JobStatus.SUBMITTED, job.getStatus());
        assertTrue(lastType.startsWith("multipart/form-data"), lastType);
        assertTrue(lastBody.contains("war-bytes") && lastBody.contains("<ApplicationName>app</ApplicationName>"), lastBody);
    }

    @Test
    void signInWithPasswordOrToken() {
        // A 401 surfaces while the connection is being created, so createConnection itself sends a
        // request.
        assertThrows(AuthenticationException.class, () -> ConnectionFactory.createConnection(url, "acme", "jdoe", "wrong"));
        // no password: the default trust token provider signs in with an issued token
        Connection conn = ConnectionFactory.createConnection(url, "acme", "jdoe", null);
        // Any signed-in call works here; describing job 42 only serves to record the Authorization
        // header it sends.
        conn.getApplicationManager().describeJob("42");
        assertTrue(lastAuth.startsWith("oit "), lastAuth);
    }

    @Test
    void errorsAreDecoded() {
        ApplicationManager am = manager();
        UnknownResourceException unknown = assertThrows(UnknownResourceException.class,
            () -> am.describeApplication("acme", "svc", "gone"));
        // The exception message is the Message text of the Exception body.
        assertEquals("No such application", unknown.getMessage());
        // an error body is read only with exactly application/xml, else a 404 means a wrong URL
        assertThrows(ConnectionException.class, () -> am.describeApplication("acme", "svc", "moved"));
        // A 409 whose message names an existing application maps to DuplicateResourceException.
        assertThrows(DuplicateResourceException.class, () -> am.deployApplication("acme", "svc2", "app",
            ApplicationType.WAR, new ByteArrayInputStream(new byte[1])));
        // A 409 for a busy service maps to ResourceBusyException, which carries the active job.
        ResourceBusyException busy = assertThrows(ResourceBusyException.class, () -> am.startApplication("acme", "svc", "busy"));
        assertEquals("42", busy.getActiveJob().getJobId());
        assertEquals(JobStatus.RUNNING, busy.getActiveJob().getStatus());
    }
}
