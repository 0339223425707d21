/*
 * Checks how RestUtils.handleResponseCode turns HTTP answers into ServiceException subclasses. An
 * HttpServer handler replays whatever status, flat header list and body answer() last stored in
 * static fields, and a Jersey client GET fetches them. Answers carrying the admin header are
 * decided by that header, the resource headers and the failedActionResponse body. Other answers
 * are decided by status and the Exception XML body. The resource name and type default to "myname"
 * and "mytype".
 */
package oracle.cloudlogic.javaservice.admin.impl.javacloud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import oracle.cloudlogic.javaservice.common.api.exception.AuthenticationException;
import oracle.cloudlogic.javaservice.common.api.exception.DuplicateResourceException;
import oracle.cloudlogic.javaservice.common.api.exception.NotAServiceUrlException;
import oracle.cloudlogic.javaservice.common.api.exception.ResourcePermissionException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceNotAvailableException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceResourceException;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.exception.ValidationException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * handleResponseCode against real HTTP answers of an endpoint on 127.0.0.1: each call first sets
 * the status, headers and body the endpoint answers with.
 */
class RestUtilsTest {

    /**
     * With value "true", this header marks an answer as coming from the admin server.
     */
    private static final String ADMIN = "X-Oracle-Java-Service-Admin";
    /**
     * When present, these headers override the resource name and type passed to
     * handleResponseCode.
     */
    private static final String NAME = "X-Oracle-Java-Service-resource-name";
    private static final String TYPE = "X-Oracle-Java-Service-resource-type";

    private static HttpServer server;
    /**
     * Volatile because the server thread reads what the test thread wrote just before sending the
     * request.
     */
    private static volatile int status;
    private static volatile String[] headers;
    private static volatile String body;

    @BeforeAll
    static void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", (HttpExchange x) -> {
            // Headers are flat name and value pairs; an odd count would fail on the server thread.
            for (int i = 0; i < headers.length; i += 2) {
                x.getResponseHeaders().add(headers[i], headers[i + 1]);
            }
            byte[] b = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // -1 sends no body when the body is null or empty.
            x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    private static ServiceException answer(int status, String body, String... headers) throws Exception {
        RestUtilsTest.status = status;
        RestUtilsTest.body = body;
        RestUtilsTest.headers = headers;
        // A Jersey get into ClientResponse returns the response for any status instead of
        // throwing, so the error statuses reach handleResponseCode.
        ClientResponse r = Client.create().resource("http://127.0.0.1:" + server.getAddress().getPort() + "/x").get(ClientResponse.class);
        return RestUtils.handleResponseCode(r, "myname", "mytype");
    }

    private static void assertResource(Class<?> type, String name, String kind, ServiceException e) {
        assertEquals(type, e.getClass());
        // The casts fail unless the exception is a ServiceResourceException.
        assertEquals(name, ((ServiceResourceException) e).getResourceName());
        assertEquals(kind, ((ServiceResourceException) e).getResourceType());
    }

    @Test
    void answersOfTheAdminServerAreReadFromItsHeaders() throws Exception {
        // A 404 with the admin header but no resource headers means the service is unavailable.
        // Once name and type headers are added, it means an unknown resource named by those
        // headers.
        assertEquals(ServiceNotAvailableException.class, answer(404, null, ADMIN, "true").getClass());
        assertResource(UnknownResourceException.class, "app1", "application", answer(404, null, ADMIN, "true", NAME, "app1", TYPE, "application"));
        assertResource(DuplicateResourceException.class, "myname", "mytype", answer(409, null, ADMIN, "true"));
        assertResource(ResourcePermissionException.class, "myname", "mytype", answer(405, null, ADMIN, "true"));
        assertEquals(AuthenticationException.class, answer(401, null, ADMIN, "true").getClass());

        // The first message becomes the exception message. The second reaches the cause only after
        // translateMessagesIntoCause.
        ServiceException failed = answer(500, "<failedActionResponse xmlns=\"http://xmlns.oracle.com/cloudlogic/javaservice/types\">"
                + "<message>deploy failed</message><message>disk full</message></failedActionResponse>",
                ADMIN, "true", "Content-Type", "application/xml");
        assertEquals(ServiceException.class, failed.getClass());
        assertEquals("deploy failed", failed.getMessage());
        failed.translateMessagesIntoCause();
        assertEquals("disk full", failed.getCause().getMessage());
    }

    @Test
    void otherAnswersAreReadFromTheirStatusAndExceptionBody() throws Exception {
        assertEquals(AuthenticationException.class, answer(401, null).getClass());
        assertResource(ResourcePermissionException.class, "myname", "mytype", answer(403, null));
        // Without the admin header, a 405 gives a message built from the resource name passed in.
        assertTrue(answer(405, null).getMessage().startsWith("This operation not allowed on the resource 'myname'"));

        String xml = "application/xml";
        // A 400 with an Exception body gives ValidationException, carrying the body's Message.
        ServiceException invalid = answer(400, "<Exception xmlns=\"http://xmlns.oracle.com/cloud/paas/1.0\"><Type>NQ-1</Type>"
                + "<Message>bad name</Message></Exception>", "Content-Type", xml);
        assertResource(ValidationException.class, "myname", "mytype", invalid);
        assertEquals("bad name", invalid.getMessage());

        ServiceException error = answer(500, "<Exception xmlns=\"http://xmlns.oracle.com/cloud/paas/1.0\"><Type>NQ-1</Type>"
                + "<Message>boom</Message><StackTrace>at Server.run</StackTrace></Exception>", "Content-Type", xml);
        assertEquals(ServiceException.class, error.getClass());
        assertEquals("boom", error.getMessage());
        // The StackTrace text stays out of the cause until translateMessagesIntoCause is called.
        assertNull(error.getCause());
        error.translateMessagesIntoCause();
        assertEquals("at Server.run", error.getCause().getMessage());

        // A 404 whose body is not XML means the URL does not point at the service.
        assertEquals(NotAServiceUrlException.class, answer(404, "not found", "Content-Type", "text/html").getClass());
        // Any other status without a readable body gives a generic message carrying the status
        // number.
        assertEquals("System error with status:502", answer(502, "bad gateway").getMessage());
    }
}
