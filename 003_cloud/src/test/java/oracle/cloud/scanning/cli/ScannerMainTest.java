/*
 * Builds small WAR archives from compiled fixture classes and optional descriptor text in a
 * temporary directory, runs the scan command on them through MainBase with System.out captured,
 * and checks the exit status and the printed report. register must run once before any test, so
 * that ScannerMain's static block has registered the command and test mode is set. Each test then
 * builds an archive and calls scan, which leaves the captured text in output for the assertions
 * that follow. Status 0 goes with "completed with 0 error(s)" and status 1 with "failed with N
 * error(s)".
 */
package oracle.cloud.scanning.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.cloud.scanning.fixture.Disabled;
import oracle.cloud.scanning.fixture.Greeting;
import oracle.cloud.scanning.fixture.ProcessCount;
import oracle.cloud.scanning.fixture.Ranked;
import oracle.cloud.scanning.fixture.Unnamed;
import oracle.cloudlogic.javaservice.common.clibase.MainBase;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The scan command as whitelist.jar runs it (MainBase.main hands the arguments to doCommand and
 * exits with its status), on small archives against the default configuration. Needs
 * sun.reflect.Reflection patched into jdk.unsupported (surefire's argLine).
 */
class ScannerMainTest {

    /**
     * Template with one %s for the auth-method: CLIENT-CERT gives a descriptor the default
     * configuration accepts, while BASIC gets the web-resource-collection element rejected.
     */
    private static final String WEB_APP = "<web-app xmlns=\"http://java.sun.com/xml/ns/javaee\" version=\"3.0\">"
            + "<security-constraint><web-resource-collection><web-resource-name>all</web-resource-name>"
            + "<url-pattern>/*</url-pattern></web-resource-collection>"
            + "<auth-constraint><role-name>user</role-name></auth-constraint></security-constraint>"
            + "<login-config><auth-method>%s</auth-method></login-config></web-app>";

    /**
     * A fresh directory for each test, so archive names reused in different tests, such as
     * api.war, never collide.
     */
    @TempDir
    Path dir;

    /**
     * Text printed by the latest scan call, overwritten on every call, so assertions after a
     * second scan only see the second run.
     */
    private String output;

    @BeforeAll
    static void register() throws Exception {
        // The static block of ScannerMain registers the program and its scan command.
        Class.forName(ScannerMain.class.getName());
        MainBase.getMain().setTEST_MODE(true);
    }

    @Test
    void allowedApisAndAcceptedDescriptorPass() throws Exception {
        // Greeting plus an accepted CLIENT-CERT descriptor must scan with no errors and no
        // warnings.
        Path war = archive("pass.war", Greeting.class, "WEB-INF/web.xml", String.format(WEB_APP, "CLIENT-CERT"));

        assertEquals(0, scan(war.toString()));
        assertTrue(output.contains("completed with 0 error(s) and 0 warning(s)"), output);
        // Asking for all output must not change the status or the counts of a clean archive.
        assertEquals(0, scan("-showall", "true", war.toString()));
        assertTrue(output.contains("completed with 0 error(s) and 0 warning(s)"), output);
    }

    @Test
    void disallowedApiFails() throws Exception {
        // A null descriptor makes archive skip the descriptor entry, so the WAR holds only the
        // class.
        Path war = archive("api.war", ProcessCount.class, null, null);

        assertEquals(1, scan(war.toString()));
        assertTrue(output.contains("Class:" + ProcessCount.class.getName()), output);
        assertTrue(output.contains("Type \"java.lang.Runtime\" not allowed."), output);
        assertTrue(output.contains("failed with 2 error(s)"), output);
    }

    @Test
    void genericAndAnnotatedClassIsScannedAndEachArchiveCountsItsOwnErrors() throws Exception {
        Path ranked = archive("ranked.war", Ranked.class, null, null);
        Path api = archive("api.war", ProcessCount.class, null, null);

        // Two archives in one call: Ranked reports its own 2 errors on its own line ("Failed",
        // capitalised), and the overall line adds ProcessCount's 2 for a total of 4, with status
        // 1.
        assertEquals(1, scan(ranked.toString(), api.toString()));
        assertTrue(output.contains("Class:" + Ranked.class.getName()), output);
        assertTrue(output.contains(ranked + " Failed with 2 error(s)."), output);
        assertTrue(output.contains("failed with 4 error(s)"), output);
    }

    @Test
    void declaredExceptionOfGenericMethodAndUnparsableClassAreReported() throws Exception {
        Path config = dir.resolve("config.xml");
        // A configuration whose only apiset is java.io.IOException, so the IOException thrown by
        // Ranked's generic method is reported as not allowed.
        Files.write(config, ("<configuration xmlns=\"http://oracle.cloud.com/scanning\" version=\"1.0\"><apisets>"
                + "<apiset name=\"java.io.IOException\"/></apisets></configuration>").getBytes(StandardCharsets.UTF_8));
        // The entry holds plain text rather than class bytes, giving "Unable to parse file.";
        // together with the IOException error this accounts for the total of 2.
        Path war = archive("ranked.war", Ranked.class, "WEB-INF/classes/Broken.class", "not a class file");

        assertEquals(1, scan("-config", config.toString(), war.toString()));
        assertTrue(output.contains("Type \"java.io.IOException\" not allowed."), output);
        assertTrue(output.contains("Unable to parse file."), output);
        assertTrue(output.contains("failed with 2 error(s)"), output);
    }

    @Test
    void descriptorRejectedByValidatorFails() throws Exception {
        Path war = archive("basic.war", Greeting.class, "WEB-INF/web.xml", String.format(WEB_APP, "BASIC"));

        assertEquals(1, scan(war.toString()));
        // The message names the rejected element by its path, with the javaee prefix standing for
        // the descriptor's namespace.
        assertTrue(output.contains("Element \"/javaee:web-app/javaee:security-constraint/javaee:web-resource-collection\" not allowed."), output);
        assertTrue(output.contains("failed with 2 error(s)"), output);
    }

    @Test
    void descriptorAndAnnotationValidatorsOfTheDefaultConfiguration() throws Exception {
        Path war = dir.resolve("all.war");
        // Built by hand because archive adds only one class and one descriptor.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(war.toFile()))) {
            addClass(zip, Unnamed.class);
            addClass(zip, Disabled.class);
            // The "*:" steps in the expected messages match any namespace, so the urn: namespaces
            // used here need no particular value.
            add(zip, "WEB-INF/weblogic.xml", "<weblogic-web-app xmlns=\"urn:w\">"
                    + "<library-ref><library-name>jstl</library-name><specification-version>1.2</specification-version>"
                    + "<exact-match>true</exact-match></library-ref>"
                    + "<library-ref><library-name>jsf</library-name><specification-version>1.0</specification-version></library-ref>"
                    + "</weblogic-web-app>");
            add(zip, "META-INF/weblogic-application.xml", "<weblogic-application xmlns=\"urn:a\"><application-param>"
                    + "<param-name>jps.policystore.migration</param-name><param-value>MERGE</param-value>"
                    + "</application-param></weblogic-application>");
            // Only the /tmp path draws a "not recommended" warning; the total of 1 warning shows
            // the /customer/scratch path draws none.
            add(zip, "WEB-INF/classes/log4j.xml", "<log4j:configuration xmlns:log4j=\"urn:l\">"
                    + "<appender name=\"F\" class=\"org.apache.log4j.FileAppender\"><param name=\"file\" value=\"/tmp/a.log\"/></appender>"
                    + "<appender name=\"S\" class=\"org.apache.log4j.FileAppender\">"
                    + "<param name=\"file\" value=\"/customer/scratch/${weblogic.Name}/a.log\"/></appender></log4j:configuration>");
        }

        assertEquals(1, scan(war.toString()));
        assertTrue(output.contains("Annotation attribute \"uri\" required for the annotation \"oracle.cloud.scanning.fixture.SecurityPolicy\"."), output);
        // Disabled produces no Class line at all, unlike Unnamed, whose missing uri attribute is
        // reported.
        assertFalse(output.contains("Class:" + Disabled.class.getName()), output);
        assertTrue(output.contains("Element \"/*:weblogic-web-app/*:library-ref\" not allowed."), output);
        assertTrue(output.contains("Element value \"MERGE\" for element /*:weblogic-application/*:application-param/*:param-value not allowed."), output);
        assertTrue(output.contains("Attribute value \"/tmp/a.log\" for attribute \"value\" not recommended"), output);
        // The three asserted error messages are distinct, so each occurs exactly once to make 3
        // errors.
        assertTrue(output.contains("failed with 3 error(s) and 1 warning(s)"), output);
    }

    @Test
    void missingInputFailsValidation() throws Exception {
        // A path that does not exist fails argument validation before any scan, still with status
        // 1.
        assertEquals(1, scan(dir.resolve("none.war").toString()));
        assertTrue(output.contains("Validation failed."), output);
    }

    /**
     * Swaps in a UTF-8 autoflushing stream for System.out; the finally block restores the console
     * and fills output even if doCommand throws, so later tests print normally.
     */
    private int scan(String... args) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            return MainBase.getMain().doCommand(args);
        } finally {
            System.setOut(console);
            output = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The class always goes under WEB-INF/classes; xml is ignored when descriptor is null.
     */
    private Path archive(String name, Class<?> cls, String descriptor, String xml) throws Exception {
        Path war = dir.resolve(name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(war.toFile()))) {
            addClass(zip, cls);
            if (descriptor != null) {
                add(zip, descriptor, xml);
            }
        }
        return war;
    }

    private static void addClass(ZipOutputStream zip, Class<?> cls) throws Exception {
        // For example oracle.cloud.scanning.fixture.Greeting becomes
        // oracle/cloud/scanning/fixture/Greeting.class.
        String entry = cls.getName().replace('.', '/') + ".class";
        zip.putNextEntry(new ZipEntry("WEB-INF/classes/" + entry));
        // Copies the class bytes from the test classpath; Paths.get on the resource URI needs the
        // class to be a plain file rather than a jar entry.
        Files.copy(Paths.get(cls.getResource("/" + entry).toURI()), zip);
        zip.closeEntry();
    }

    private static void add(ZipOutputStream zip, String entry, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(entry));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
