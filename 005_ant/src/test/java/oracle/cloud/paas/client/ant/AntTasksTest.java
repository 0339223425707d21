/*
 * Starts one server for the whole class on a free port and links its instance to a database
 * service. Each test then loads the example build file into a fresh Project, runs one target and
 * checks what the tasks printed to System.out, a property they set, or the BuildException thrown.
 * All tests share the server's state, so a JNDI name added in one run is still there in later
 * runs; each test uses its own name for that reason.
 */
package oracle.cloud.paas.client.ant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.server.StandInServer;

/**
 * Runs the targets of the example build file (example/build.xml) through Ant's Project API
 * against the stand-in service, whose instance svc is associated with the database service
 * mydb (so it has the data source mydb, JNDI name jdbc/mydb).
 */
class AntTasksTest {

    /**
     * Started once in start and stopped in stop; every test talks to this one server.
     */
    private static Server server;
    /**
     * Built from the port the server actually bound, since "-port 0" leaves the choice of port to
     * it.
     */
    private static String adminurl;
    private static File lib;

    @BeforeAll
    static void start() throws Exception {
        // The user jdoe:secret given here is the one sent in the Basic header below and in the
        // user and password properties of each run.
        server = StandInServer.start("-port", "0", "-users", "jdoe:secret", "-identitydomain", "acme",
                                     "-serviceinstance", "svc");
        adminurl = "http://127.0.0.1:" + server.getURI().getPort();
        // The PUT on the association path links instance svc in domain acme to mydb, which gives
        // the instance its data source mydb.
        HttpURLConnection c = (HttpURLConnection) new URL(adminurl + "/paas/java/v13.2/acme/svc/association/mydb").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("jdoe:secret".getBytes("UTF-8")));
        c.setRequestProperty("Content-Type", "application/xml");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("<Association xmlns=\"http://xmlns.oracle.com/cloud/paas/1.0\">"
                       + "<TargetServiceType>Database</TargetServiceType></Association>").getBytes("UTF-8"));
        }
        // Any other response code fails this setup, so no test runs without the association.
        assertEquals(202, c.getResponseCode());
        // the tasks' classes are on the test class path: the taskdef's jar directory stays empty
        lib = Files.createTempDirectory("ant-lib").toFile();
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    /**
     * Runs a target of the example build file in a new project, with the connection to the
     * stand-in and the given name=value properties; returns what the tasks printed.
     */
    private static String run(Project project, String target, String... props) {
        // User properties are set after init and before the build file is read, so property
        // definitions in the file cannot override them.
        project.init();
        project.setUserProperty("javacloud.lib", lib.getAbsolutePath());
        project.setUserProperty("adminurl", adminurl);
        project.setUserProperty("user", "jdoe");
        project.setUserProperty("password", "secret");
        project.setUserProperty("identitydomain", "acme");
        project.setUserProperty("serviceinstance", "svc");
        project.setUserProperty("datasource", "mydb");
        for (String p : props) {
            // Splits at the first '=', so a value may itself contain '='; every entry must contain
            // one.
            project.setUserProperty(p.substring(0, p.indexOf('=')), p.substring(p.indexOf('=') + 1));
        }
        ProjectHelper.configureProject(project, new File("example/build.xml"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // The tasks print their results to System.out; the finally block restores it even when the
        // target throws, and the BuildException still reaches the caller.
        System.setOut(new PrintStream(out, true));
        try {
            project.executeTarget(target);
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    /**
     * A new Project each time, so no properties carry over from one run to the next.
     */
    private static String run(String target, String... props) {
        return run(new Project(), target, props);
    }

    @Test
    void describeServiceInstanceSetsProperties() {
        // The test keeps its own project so it can read the properties the target set.
        Project project = new Project();
        String out = run(project, "describe-service-instance");
        assertTrue(out.contains("mydb"), out);
        assertEquals("ACTIVE", project.getProperty("instance.status"));
    }

    @Test
    void listDatasourceJndinames() {
        String out = run("list-datasource-jndinames");
        assertTrue(out.contains("jdbc/mydb"), out);
    }

    @Test
    void addDatasourceJndiname() {
        String out = run("add-datasource-jndiname", "jndiname=jdbc/added");
        assertTrue(out.contains("jdbc/added"), out);
        // A second run in a fresh project shows the server kept the added name.
        assertTrue(run("list-datasource-jndinames").contains("jdbc/added"));
    }

    @Test
    void deleteDatasourceJndiname() {
        // Adds the name first, so the delete has something to remove.
        run("add-datasource-jndiname", "jndiname=jdbc/deleted");
        String out = run("delete-datasource-jndiname", "jndiname=jdbc/deleted");
        assertTrue(out.contains("jdbc/deleted"), out);
        assertFalse(run("list-datasource-jndinames").contains("jdbc/deleted"));
    }

    @Test
    void failedCommandFailsTheBuild() {
        // Deleting a name that was never added fails the command, and the build fails with a
        // message naming it.
        BuildException e = assertThrows(BuildException.class,
                                        () -> run("delete-datasource-jndiname", "jndiname=jdbc/none"));
        assertTrue(e.getMessage().contains("jdbc/none"), e.getMessage());
    }
}
