/*
 * Starts a local HTTP server once for the class, with one user, an identity domain, a service
 * instance and a whitelist file, and associates a database instance named db1 with that service
 * instance. Each test then drives CLI commands through run, which appends the connection
 * arguments, calls Main.doCommand with System.out captured, asserts the exit status and returns
 * the printed text. Within a test the order of commands matters, because each later command sees
 * what earlier ones created or deleted on the server. The server and the temporary directory are
 * shared by all tests of the class.
 */
package oracle.cloud.paas.client.cli;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import oracle.cloud.paas.internal.ServiceManagerImpl;
import oracle.cloud.paas.model.Association;
import oracle.cloud.paas.model.ServiceType;

import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import standin.server.StandInServer;

/**
 * Runs the service-instance commands (trust stores, credentials, data-source names, system
 * properties, artifacts) and the two shells through Main against a stand-in service started here.
 */
class CommonCommandsTest {

    /** A self-signed certificate, CN=Test, valid until 2126. */
    private static final String CERT = "MIIBNjCB3aADAgECAgh5mtGJ0OFXDDAKBggqhkjOPQQDAjAPMQ0wCwYDVQQDEwRUZXN0MCAXDTI2MTIxMjE0MjIzOVoYDzIx"
            + "MjYxMTE4MTQyMjM5WjAPMQ0wCwYDVQQDEwRUZXN0MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE9vnHvB3zz7gcvbYwCnWrAcyQIURWXtE4j4wovess"
            + "YbDAK/Lhlo8kto1Yg9qK+A/JIjo/fwKA9HDlla9NPhtpKqMhMB8wHQYDVR0OBBYEFCSPoXd/cIjLA1bS75wymm29dTsUMAoGCCqGSM49BAMCA0gAMEUC"
            + "IHq7zBABKNK0J5k80wkmAuYe/NW/Zb0xfx1TiCb2QNRqAiEA4ykz5bDE1htngEcoUAAVuRnrFaJxJAnqC+Frp9S+MbQ=";

    /**
     * Set once by start and read by every test; server is stopped in stop.
     */
    private static Server server;
    private static String adminUrl;
    private static File dir;

    @BeforeAll
    static void start() throws Exception {
        // Loading Main registers its commands.
        assertTrue(Main.allCommands.containsKey("fs-shell"));
        // Holds the whitelist file and the certificates and downloads the tests write.
        dir = Files.createTempDirectory("cli-common").toFile();
        File whitelist = new File(dir, "wl.xml");
        Files.write(whitelist.toPath(), "<whitelist/>".getBytes("UTF-8"));
        // Port 0 lets the system choose a free port, which adminUrl then reads back from the
        // server; alice:secret matches the credentials run appends.
        server = StandInServer.start("-port", "0", "-users", "alice:secret", "-identitydomain", "acme",
                "-serviceinstance", "java1", "-whitelist", whitelist.getPath());
        adminUrl = "http://127.0.0.1:" + server.getURI().getPort();
        // dataSourceNames later lists names filtered by -datasource db1, the target named here.
        Association db = new Association();
        db.setTargetInstanceName("db1");
        db.setTargetServiceType(ServiceType.DATABASE);
        // Made directly through the service API with the same user and password, before any CLI
        // command runs.
        new ServiceManagerImpl(new URL(adminUrl), "acme", "alice", "secret").associateServiceInstance("acme", "java1", db);
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    /**
     * Runs the tool, as java -jar javacloud.jar would, with the arguments and the connection
     * arguments; checks the exit status and returns what it printed.
     */
    private static String run(int status, String... args) throws Exception {
        List<String> all = new ArrayList<String>(Arrays.asList(args));
        all.addAll(Arrays.asList("-user", "alice", "-password", "secret", "-identitydomain", "acme", "-serviceinstance",
                "java1", "-adminurl", adminUrl));
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        int actual;
        try {
            actual = Main.getMain().doCommand(all.toArray(new String[0]));
        } finally {
            System.setOut(old);
        }
        // Decoded as UTF-8 to match the capturing stream, then echoed to the real console so the
        // test log shows every command's output, which also serves as the failure message for a
        // wrong status.
        String out = bytes.toString("UTF-8");
        System.out.print(out);
        assertEquals(status, actual, out);
        return out;
    }

    private static void assertHas(String out, String... texts) {
        for (String text : texts) {
            // The failure message quotes the missing text and the whole output.
            assertTrue(out.contains(text), "no \"" + text + "\" in:\n" + out);
        }
    }

    @ParameterizedTest
    @ValueSource(strings = { "ssl", "wss" })
    void trustStore(String store) throws Exception {
        // Runs once for the ssl store and once for the wss store; the alias comes from the file
        // name, so test.cer is later listed and deleted as "test".
        File cer = new File(dir, "test.cer");
        Files.write(cer.toPath(), Base64.getDecoder().decode(CERT));
        assertHas(run(0, "add-" + store + "-certificates", "-path", cer.getPath()), "1 certificate(s) added.");
        // Adding the same certificate a second time exits with status 1.
        run(1, "add-" + store + "-certificates", "-path", cer.getPath());
        // The other store does not show the certificate, so the two stores are kept apart.
        assertFalse(run(0, "list-" + (store.equals("ssl") ? "wss" : "ssl") + "-certificates").contains("test"));
        assertHas(run(0, "list-" + store + "-certificates", "-verbose"), "1 trusted certificates.", "test", "CN=Test");
        File out = new File(dir, store);
        run(0, "download-" + store + "-certificates", "-alias", "test", "-output", out.getPath());
        // The download is written as alias plus .cer and must match the added file byte for byte.
        assertArrayEquals(Files.readAllBytes(cer.toPath()), Files.readAllBytes(new File(out, "test.cer").toPath()));
        assertHas(run(0, "delete-" + store + "-certificates", "-alias", "test"), "Alias test deleted.");
        // A second delete of the same alias finds nothing and exits with status 1.
        assertHas(run(1, "delete-" + store + "-certificates", "-alias", "test"), "No certificates deleted.");
        // An explicit alias may contain a space.
        run(0, "add-" + store + "-certificates", "-path", cer.getPath(), "-alias", "my test");
        assertHas(run(0, "delete-" + store + "-certificates", "-alias", "my test"), "Alias my test deleted.");
        run(0, "add-" + store + "-certificates", "-path", cer.getPath());
        // With -force the reset needs no confirmation and leaves the store empty, as the next
        // listing shows.
        assertHas(run(0, "reset-" + store + "-certificate-store", "-force"), "certificate store is reset");
        assertHas(run(0, "list-" + store + "-certificates"), "No trusted certificate found.");
    }

    @Test
    void wssStripeAndKeystoreNameTheStore() throws Exception {
        File cer = new File(dir, "other.cer");
        Files.write(cer.toPath(), Base64.getDecoder().decode(CERT));
        // Later listing without -stripe or -keystore still shows "other", while an unknown stripe
        // exits with status 1.
        run(0, "add-wss-certificates", "-path", cer.getPath(), "-stripe", "owsm", "-keystore", "keystore");
        assertHas(run(0, "list-wss-certificates"), "other");
        run(1, "list-wss-certificates", "-stripe", "nosuch");
        run(0, "delete-wss-certificates", "-alias", "other", "-keystore", "keystore");
    }

    @Test
    void credentials() throws Exception {
        // Map and key pairs reused by every command; list-credentials takes only the map pair.
        String[] key = { "-map", "user.custom.map", "-key", "k1" };
        assertHas(run(0, "set-credential", key[0], key[1], key[2], key[3], "-keyuser", "ku", "-keypassword", "kp"), "Create - OK");
        // The same map and key a second time reports an update, and describe then shows the new
        // user ku2.
        assertHas(run(0, "set-credential", key[0], key[1], key[2], key[3], "-keyuser", "ku2", "-keypassword", "kp"), "Update - OK");
        assertHas(run(0, "list-credentials", key[0], key[1]), "k1", "ku2");
        assertHas(run(0, "describe-credential", key[0], key[1], key[2], key[3]), "ku2");
        assertHas(run(0, "delete-credential", key[0], key[1], key[2], key[3]), "Delete - OK");
        // Once deleted, describe exits with status 1.
        run(1, "describe-credential", key[0], key[1], key[2], key[3]);
    }

    @Test
    void dataSourceNames() throws Exception {
        // Added without naming a data source, yet it shows up under db1, the association made in
        // start.
        run(0, "add-datasource-jndiname", "-jndiname", "jdbc/extra");
        assertHas(run(0, "list-datasource-jndinames", "-datasource", "db1"), "jdbc/extra");
        run(0, "delete-datasource-jndiname", "-jndiname", "jdbc/extra", "-force");
        // The unfiltered listing no longer has the name after the forced delete.
        assertFalse(run(0, "list-datasource-jndinames").contains("jdbc/extra"));
    }

    @Test
    void systemProperties() throws Exception {
        assertHas(run(0, "set-system-property", "-name", "a.b", "-value", "v1"), "System property \"a.b\" set.");
        assertHas(run(0, "list-system-properties"), "a.b", "v1");
        assertHas(run(0, "delete-system-property", "-name", "a.b"), "System property \"a.b\" deleted.");
        // After the delete the listing reports that no properties are left.
        assertHas(run(0, "list-system-properties"), "There is no system property.");
    }

    @Test
    void artifacts() throws Exception {
        File out = new File(dir, "artifacts");
        // Writes whitelist-configuration.xml, whose content must equal the whitelist file handed
        // to the server in start.
        run(0, "download-artifacts", "-config", "whitelist-configuration", "-output", out.getPath());
        assertEquals("<whitelist/>", new String(Files.readAllBytes(new File(out, "whitelist-configuration.xml").toPath()), "UTF-8"));
    }

    @Test
    void fsShell() throws Exception {
        File local = new File(dir, "fs");
        local.mkdirs();
        Files.write(new File(local, "a.txt").toPath(), "hello".getBytes("UTF-8"));
        // Semicolon-separated shell script: it uploads a.txt into /t, copies it to b.txt and
        // renames that to c.txt, downloads c.txt and then /t as a whole, then tries rm /t before
        // rm /t -recursive, and finally copies a local file into a local directory with -local.
        String out = run(0, "fs", "-command", "mkdir /t;cd /t;pwd;put " + local + "/a.txt;cp a.txt b.txt;mv b.txt c.txt;ls;cd;"
                + "get /t/c.txt " + local + ";get /t " + local + ";rm /t;rm /t -recursive;ls /;mkdir " + local + "/l -local;"
                + "cp " + local + "/a.txt " + local + "/l -local;ls " + local + "/l -local;exit");
        // "/t/" comes from pwd and "a.txt\nc.txt" from ls, with b.txt renamed away.
        assertHas(out, "/t/\n", "a.txt\nc.txt\n");
        // rm refuses the directory that is not empty; rm -recursive deletes it.
        int refused = out.indexOf("t.zip\nERROR: Authorization failed for path /t.");
        // The refusal must come right after the t.zip download line and before the recursive
        // delete's "Delete - OK".
        assertTrue(refused > 0 && refused < out.indexOf("Delete - OK"), out);
        assertEquals("hello", new String(Files.readAllBytes(new File(local, "c.txt").toPath()), "UTF-8"));
        assertTrue(new File(local, "t.zip").isFile() && new File(local, "l/a.txt").isFile());
        // The "|" in the path fails special-character validation, and -autoexitonfailure turns
        // that into status 1.
        assertHas(run(1, "fs", "-command", "ls a|b;exit", "-autoexitonfailure"), "validatespecialchars");
        // Without -autoexitonfailure the errors are printed but the shell still exits with status
        // 0.
        assertHas(run(0, "fs", "-command", "rm /nosuch;mkdir /;exit"), "ERROR: The path /nosuch not found.", "ERROR: Duplicate path /.");
        Files.write(new File(local, "a+b.txt").toPath(), "plus".getBytes("UTF-8"));
        // ".." inside a directory name and "+" in a file name are accepted as ordinary characters.
        assertHas(run(0, "fs", "-command", "mkdir /v1..2;cd /v1..2;put " + local + "/a+b.txt;ls /v1..2;exit"), "\na+b.txt\n");
    }

    @Test
    void configShell() throws Exception {
        // Shared arguments naming the web service and subject for the policy command.
        String svc = " -application app -module web -service {urn:x}Svc -subject port";
        // The doubled backslash-quote sequences lose one escaping level in the shell, so the
        // issuer ends up trusting two quoted DNs. hist -dump 2,4- prints commands 2, 4 and 5
        // (list-webservices, list-all-webservice-policies, set-token-issuer-trust) joined by
        // semicolons, and the final listing runs after disconnect and connect.
        String out = run(0, "config-shell", "-command", "attach-webservice-policy" + svc + " -policyuri p1,p2;list-webservices"
                + " -application app;set-webservice-client-property -application app -module web -serviceref ref -port p"
                + " -stubprops csf-key=k;list-all-webservice-policies;set-token-issuer-trust -issuer ora -trustedDN"
                + " \"\\\\\"CN=COne,OU=Test,ST=CA\\\\\",\\\\\"CN=CTwo\\\\\"\";hist -dump 2,4-;disconnect;connect;"
                + "list-webservice-client-properties -application app -module web -serviceref ref -port p;exit");
        assertHas(out, "application=app, module=web, service={urn:x}Svc, subject=port, policyuri=p1,p2",
                "trustedDNs=[\"CN=COne,OU=Test,ST=CA\",\"CN=CTwo\"]",
                "list-webservices -application app;list-all-webservice-policies;set-token-issuer-trust",
                "Command list-webservices application=app, verbose=false", "clienttype=wsconn, serviceref=ref, port=p, stubprops=csf-key=k, retain=true",
                "category=security, subject=server",
                "Command list-webservice-client-properties application=app, module=web, clienttype=wsconn, serviceref=ref, port=p\n");
        // Every command in the script must be one the shell knows.
        assertFalse(out.contains("Unknown command"), out);
    }
}
