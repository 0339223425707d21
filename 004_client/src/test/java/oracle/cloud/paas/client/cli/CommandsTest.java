/*
 * Runs the command-line tool end to end against a local server that is started once for the class
 * on a free port, with one user, identity domain and service instance. Two kinds of helper reach
 * the commands. run and tool call Main.doCommand with standard output captured, and return the
 * exit status and printed text. perform clones a registered CommandLine, sets the connection
 * values and runs it embedded, returning the executor so that result objects can be inspected. All
 * tests share the server and a temporary directory of generated archives, and each test uses its
 * own application and library names.
 */
package oracle.cloud.paas.client.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.cloud.paas.client.cli.bean.JobComparator;
import oracle.cloud.paas.client.cli.command.DescribeApplication;
import oracle.cloud.paas.client.cli.command.DescribeJob;
import oracle.cloud.paas.client.cli.command.JobProvider;
import oracle.cloud.paas.client.cli.command.ListJobLogs;
import oracle.cloud.paas.client.cli.command.ListServiceInstances;
import oracle.cloud.paas.exception.UnknownResourceException;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.JobStatus;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliExitCodeException;
import oracle.cloudlogic.javaservice.common.clibase.executor.CliExecutor;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;

import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.server.StandInServer;

/**
 * Runs the application, library, job, service-instance and tool commands that Main registers,
 * as the tool does (Main.doCommand) or as the Ant tasks and Maven goals do (CommandLine.perform
 * embedded), against a stand-in service started here.
 */
class CommandsTest {

    private static Server server;
    private static String adminUrl;
    private static File dir;

    @BeforeAll
    static void start() throws Exception {
        // "-port 0" lets the server choose a free port, and adminUrl then reads the actual port
        // back from getURI. The user alice with password secret, the domain acme and the instance
        // java1 are the values the helpers pass.
        server = StandInServer.start("-port", "0", "-users", "alice:secret", "-identitydomain", "acme",
                "-serviceinstance", "java1");
        adminUrl = "http://127.0.0.1:" + server.getURI().getPort();
        dir = Files.createTempDirectory("cli-test").toFile();
        // Fails early if Main's static registry, which perform and the tests clone from, has no
        // "install" command.
        assertNotNull(Main.allCommands.get("install"));
    }

    @AfterAll
    static void stop() throws Exception {
        // Stops the server. The temporary directory is left in place.
        server.stop();
    }

    /** The output and exit status of one run of the tool. */
    private static final class Run {
        /**
         * The value doCommand returns: the tests below expect 0 on success and 1 on failure.
         */
        int status;
        String out;
    }

    /**
     * Runs the tool with the arguments plus the connection arguments (and -serviceinstance where
     * si is true), as java -jar javacloud.jar would, and returns what it printed.
     */
    private static Run run(boolean si, String... args) throws Exception {
        // Copies the arguments into an ArrayList because Arrays.asList is fixed-size and addAll on
        // it would throw.
        List<String> all = new ArrayList<String>(Arrays.asList(args));
        // The connection arguments come after the command's own arguments. For example, run(true,
        // "stop", "-application", "x") passes the command, its argument, the four connection
        // options and then -serviceinstance java1.
        all.addAll(Arrays.asList("-user", "alice", "-password", "secret", "-identitydomain", "acme", "-adminurl", adminUrl));
        if (si) {
            all.addAll(Arrays.asList("-serviceinstance", "java1"));
        }
        return tool(all.toArray(new String[0]));
    }

    private static Run tool(String... args) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Redirects System.out to an in-memory UTF-8 stream, because the tool prints there and the
        // assertions read the text.
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        Run r = new Run();
        try {
            r.status = Main.getMain().doCommand(args);
        } finally {
            // Restoring in finally keeps later tests printing to the real console even when
            // doCommand throws.
            System.setOut(old);
        }
        r.out = bytes.toString("UTF-8");
        // Echoes the captured text to the real output so that it still appears in the test log.
        System.out.print(r.out);
        return r;
    }

    /**
     * Runs a registered command embedded, as the Ant tasks and Maven goals do, and returns its
     * executor.
     */
    private static CliExecutor perform(String name, String... pairs) throws Exception {
        // Works on a clone from simpleClone rather than on the registered entry, then sets the
        // same connection values that run appends.
        CommandLine c = Main.allCommands.get(name).simpleClone();
        c.setValue("user", "alice");
        c.setValue("password", "secret");
        c.setValue("identitydomain", "acme");
        c.setValue("serviceinstance", "java1");
        c.setValue("adminurl", adminUrl);
        // The pairs are name and value in turn, given without a leading dash, e.g.
        // perform("job-status", "jobid", "7"). An odd count would make pairs[n + 1] go out of
        // bounds.
        for (int n = 0; n < pairs.length; n += 2) {
            c.setValue(pairs[n], pairs[n + 1]);
        }
        // A CliExitCodeException is swallowed so that the caller still gets the executor and can
        // inspect its state. Any other exception reaches the test.
        try {
            c.perform(true);
        } catch (CliExitCodeException e) {
            // the executor is kept all the same
        }
        return c.getExecutor();
    }

    /** A zip archive with the given entries (name, content pairs). */
    private static File archive(String name, String... entries) throws Exception {
        // Writes the zip under the shared temporary directory. The entries alternate between entry
        // name and UTF-8 content, and close writes the archive's central directory.
        File f = new File(dir, name);
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f));
        for (int n = 0; n < entries.length; n += 2) {
            zip.putNextEntry(new ZipEntry(entries[n]));
            zip.write(entries[n + 1].getBytes("UTF-8"));
        }
        zip.close();
        return f;
    }

    private static File war(String name) throws Exception {
        // A WAR holding only an empty web-app descriptor, which is enough for the install commands
        // used here.
        return archive(name, "WEB-INF/web.xml", "<web-app/>");
    }

    private static Job install(String name) throws Exception {
        // Installs embedded and returns the job that the install executor, seen as a JobProvider,
        // created. The application name follows the file name, e.g. "jobs" gives jobs.war.
        return ((JobProvider) perform("install", "path", war(name + ".war").getPath())).getCreatedJob();
    }

    @Test
    void installTakesNameAndTypeFromTheArchive() throws Exception {
        // Only -path is given, so the application name "hello" and the type WAR must come from the
        // file name hello.war. The describe call confirms both and that the application is active.
        Run r = run(true, "install", "-path", war("hello.war").getPath());
        assertEquals(0, r.status);
        assertTrue(r.out.contains("The application installation operation is successfully completed."), r.out);
        DescribeApplication d = (DescribeApplication) perform("describe-application", "application", "hello");
        assertEquals("WAR", d.getApplication().getType().toString());
        assertEquals("STATE_ACTIVE", d.getApplication().getState().toString());
    }

    @Test
    void installNeedsTypeForUnknownExtension() throws Exception {
        // The .zip extension has no known type, so the tool exits with 1. Reinstalling the same
        // file with -at WAR then succeeds.
        Run r = run(true, "install", "-path", archive("other.zip", "WEB-INF/web.xml", "<web-app/>").getPath());
        assertEquals(1, r.status);
        assertTrue(r.out.contains("The application file extension zip is not recognized"), r.out);
        assertEquals(0, run(true, "install", "-path", new File(dir, "other.zip").getPath(), "-at", "WAR").status);
    }

    @Test
    void updateStopStartDeleteApplication() throws Exception {
        // Runs the full lifecycle on one application, checking the message of each step. After
        // stop, the application is expected to be in STATE_PREPARED.
        install("cycle");
        assertTrue(run(true, "update", "-path", war("cycle.war").getPath()).out.contains("The application is updated."));
        assertTrue(run(true, "stop", "-application", "cycle").out.contains("The application is stopped."));
        assertEquals("STATE_PREPARED",
                ((DescribeApplication) perform("describe-application", "application", "cycle")).getApplication().getState().toString());
        assertTrue(run(true, "start", "-application", "cycle").out.contains("The application is started"));
        assertTrue(run(true, "delete", "-application", "cycle").out.contains("The application is un-installed"));
    }

    @Test
    void describeUnknownApplicationFailsWithUnknownResource() throws Exception {
        // Builds the embedded command by hand and expects perform to throw, with
        // UnknownResourceException somewhere in the cause chain that CloudUtil.isCausedBy walks.
        CommandLine c = Main.allCommands.get("describe-application").simpleClone();
        for (String[] v : new String[][] { { "user", "alice" }, { "password", "secret" }, { "identitydomain", "acme" },
                { "serviceinstance", "java1" }, { "adminurl", adminUrl }, { "application", "nosuchapp" } }) {
            c.setValue(v[0], v[1]);
        }
        Exception e = assertThrows(Exception.class, () -> c.perform(true));
        assertTrue(CloudUtil.isCausedBy(e, UnknownResourceException.class));
    }

    @Test
    void listApplicationsSortsOnRequest() throws Exception {
        // zeta is installed before alpha, so alpha printed first under the ascending sort must
        // come from sorting on name, and -descending must reverse that order.
        install("zeta");
        install("alpha");
        String out = run(true, "list-applications", "-sorton", "name", "-descending").out;
        assertTrue(out.indexOf("zeta") < out.indexOf("alpha"), out);
        out = run(true, "list-applications", "-sorton", "name").out;
        assertTrue(out.indexOf("alpha") < out.indexOf("zeta"), out);
    }

    @Test
    void jobsSortOnTheirNumericId() {
        // As strings "10" sorts before "9", so the first assertion holds only if the comparator
        // compares the IDs as numbers. The descending comparator must then flip the sign.
        Job nine = new Job();
        nine.setJobId("9");
        Job ten = new Job();
        ten.setJobId("10");
        assertTrue(new JobComparator("id", false).compare(nine, ten) < 0);
        assertTrue(new JobComparator("id", true).compare(nine, ten) > 0);
    }

    @Test
    void jobCommands() throws Exception {
        // Checks each job command against one install job: the one-job message, a COMPLETE status
        // and exactly one log. That log is downloaded as <log>.log and must mention the
        // application.
        Job job = install("jobs");
        assertTrue(run(true, "list-jobs", "-application", "jobs").out.contains("There is one job under"));
        assertEquals(JobStatus.COMPLETE, ((DescribeJob) perform("job-status", "jobid", job.getJobId())).getJob().getStatus());
        ListJobLogs logs = (ListJobLogs) perform("list-job-logs", "jobid", job.getJobId());
        assertEquals(1, logs.getList().size());
        String log = logs.getList().get(0).getName();
        // Run with si set to false, so job-log-file gets no -serviceinstance. -output names a
        // directory, and the file is then written there under the log's name plus ".log".
        Run r = run(false, "job-log-file", "-jobid", job.getJobId(), "-log", log, "-output", dir.getPath());
        assertEquals(0, r.status);
        assertTrue(new String(Files.readAllBytes(new File(dir, log + ".log").toPath()), "UTF-8").contains("jobs"));
    }

    @Test
    void serviceCommands() throws Exception {
        // The list's first instance must be java1. Metrics grouped by JVM must include JVMHeapSize
        // and leave out Datasource. -force lets the restart run without a confirmation prompt.
        ListServiceInstances list = (ListServiceInstances) perform("list-service-instances");
        assertEquals("java1", list.getList().get(0).getInstanceName());
        Run r = run(true, "query-service-metrics", "-groupby", "JVM");
        assertTrue(r.out.contains("JVMHeapSize") && !r.out.contains("Datasource"), r.out);
        assertTrue(run(true, "restart-service-instance", "-force").out.contains("The service is re-started"));
    }

    @Test
    void queryServiceLogs() throws Exception {
        install("logged");
        // The same query first prints as a grid reporting one log and then writes its records to a
        // file. The file is expected to start with "####<".
        Run r = run(true, "query-service-logs", "-application", "logged", "-severity", "INFO", "-grid");
        assertEquals(0, r.status);
        assertTrue(r.out.contains("There is one log.") && r.out.contains("logged"), r.out);
        File out = new File(dir, "records.log");
        run(true, "query-service-logs", "-application", "logged", "-severity", "INFO", "-output", out.getPath());
        assertTrue(new String(Files.readAllBytes(out.toPath()), "UTF-8").startsWith("####<"));
    }

    @Test
    void libraryCommands() throws Exception {
        // Installs, lists, describes, updates and deletes one library, always identified by name,
        // spec version 1.0 and implementation version 1.0.0.
        File jar = archive("lib.jar", "a.txt", "a");
        Run r = run(true, "install-library", "-path", jar.getPath(), "-library", "lib", "-specversion", "1.0",
                "-implversion", "1.0.0");
        assertTrue(r.out.contains("The library installation operation has successfully started."), r.out);
        assertTrue(run(true, "list-libraries").out.contains("lib"));
        assertTrue(run(true, "describe-library", "-library", "lib", "-specversion", "1.0", "-implversion", "1.0.0").out
                .contains("JAR"));
        assertTrue(run(true, "update-library", "-path", jar.getPath(), "-library", "lib", "-specversion", "1.0",
                "-implversion", "1.0.0").out.contains("The library is being updated."));
        assertTrue(run(true, "delete-library", "-library", "lib", "-specversion", "1.0", "-implversion", "1.0.0").out
                .contains("The library is un-installing."));
    }

    @Test
    void libraryInUseIsDeletedOnlyWithForce() throws Exception {
        // The weblogic.xml of user.war has a library-ref to "shared". Deleting the library without
        // force must therefore exit with 1 and name the application user.
        perform("install-library", "path", archive("shared.jar", "a.txt", "a").getPath(), "library", "shared",
                "specversion", "2.0", "implversion", "2.0.0");
        perform("install", "path", archive("user.war", "WEB-INF/web.xml", "<web-app/>", "WEB-INF/weblogic.xml",
                "<weblogic-web-app><library-ref><library-name>shared</library-name></library-ref></weblogic-web-app>").getPath());
        String[] lib = { "-library", "shared", "-specversion", "2.0", "-implversion", "2.0.0" };
        Run r = run(true, "delete-library", lib[0], lib[1], lib[2], lib[3], lib[4], lib[5]);
        assertEquals(1, r.status);
        assertTrue(r.out.contains("is referenced by the application(s) user"), r.out);
        // With force set to "true" the delete goes ahead as an "Undeploy Library" job, after which
        // describe-library exits with 1.
        JobProvider forced = (JobProvider) perform("delete-library", "library", "shared", "specversion", "2.0",
                "implversion", "2.0.0", "force", "true");
        assertEquals("Undeploy Library", forced.getCreatedJob().getOperation());
        assertEquals(1, run(true, "describe-library", lib[0], lib[1], lib[2], lib[3], lib[4], lib[5]).status);
    }

    @Test
    void badCredentialsShowWhereToLook() throws Exception {
        // Calls tool directly rather than run, because run would append the correct password after
        // the wrong one. The failure message is expected to explain the credential fields and
        // where to check them.
        Run r = tool("list-applications", "-user", "alice", "-password", "wrong", "-identitydomain", "acme",
                "-serviceinstance", "java1", "-adminurl", adminUrl);
        assertEquals(1, r.status);
        assertTrue(r.out.contains("Authentication will fail even if you specify a wrong value"), r.out);
        assertTrue(r.out.contains("https://javaservices.us1.cloud.oracle.com"), r.out);
    }

    @Test
    void toolCommands() throws Exception {
        // The search "library" must keep install-library and drop job-status. usage writes
        // usage.html into the output directory with a heading for each command.
        Run r = tool("list-commands", "-search", "library");
        assertTrue(r.out.contains("install-library") && !r.out.contains("job-status"), r.out);
        assertEquals(0, tool("usage", "-output", dir.getPath()).status);
        String page = new String(Files.readAllBytes(new File(dir, "usage.html").toPath()), "UTF-8");
        assertTrue(page.contains("<h3>query-service-logs</h3>"));
        String version = tool("version").out;
        // "(?s)" lets "." match newlines, so the "Version: <digit>" line may appear anywhere in
        // the output.
        assertTrue(version.contains("Java Cloud Service Commandline Tool") && version.matches("(?s).*Version: \\d.*"), version);
    }
}
