/*
 * Checks the command-line framework's helpers: grid layout and printing, removal of empty columns,
 * quote-aware splitting of shell lines, XML parsing that records line numbers, parsing of property
 * lists, and lookups in the framework's message bundle. Each test builds its input inline and
 * asserts on exact results, so the expected strings also show the format each helper produces.
 */
package oracle.cloudlogic.javaservice.common.clibase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.MissingResourceException;

import javax.xml.namespace.QName;

import oracle.cloudlogic.javaservice.common.clibase.display.Grid;
import oracle.cloudlogic.javaservice.common.clibase.display.Row;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;
import oracle.cloudlogic.javaservice.common.clibase.util.StringUtils;
import oracle.cloudlogic.javaservice.common.clibase.util.XMLUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

public class FrameworkUtilTest {

    @Test
    void gridPrintsAlignedWithinItsWidth() {
        Grid g = new Grid();
        g.addColumn("S.NO");
        g.addColumn("Name");
        Row r = g.createNewRow();
        r.setObjectAt("1", 0);
        r.setObjectAt("a rather long name that has to wrap", 1);
        g.createNewRow().setValueAt("2", 0);
        // A width of 8 is too narrow for these columns, so pack returns false. Packing again at 30
        // then succeeds, which shows a failed pack leaves the grid usable for a later one.
        assertTrue(g.pack(30, true, false));
        assertFalse(g.pack(8, true, false));
        assertTrue(g.pack(30, true, false));
        StringWriter sw = new StringWriter();
        g.printTo(new Logger(new PrintWriter(sw), true), "Names");
        String[] lines = sw.toString().split("\n");
        assertEquals("Names", lines[0]);
        // At width 30, the name column gets 19 characters: 2 for "| ", 4 for S.NO, 3 for " | " and
        // 2 for " |" leave 30 - 11 = 19. The value therefore wraps after "a rather long name" (18
        // characters), and the second row continues the first value with an empty S.NO cell.
        assertEquals("| S.NO | Name                |", lines[2]);
        assertEquals("| 1    | a rather long name  |", lines[4]);
        assertEquals("|      | that has to wrap    |", lines[5]);
        for (int i = 1; i < lines.length; i++) {
            assertEquals(30, lines[i].length(), lines[i]);
        }
    }

    @Test
    void emptyColumnsAreRemoved() {
        Grid g = new Grid();
        g.addColumn("a");
        g.addColumn("b");
        g.createNewRow().setObjectAt("x", 0);
        // Column b has no value in any row, so it goes. The row's cell list shrinks with it, which
        // keeps cells and columns aligned.
        g.removeEmptyColumns();
        assertEquals(Arrays.asList("a"), Arrays.asList(g.getColumns().keySet().toArray()));
        assertEquals(1, g.getRows().get(0).getCells().size());
    }

    @Test
    void shellLinesSplitAtSemicolonsThenSpacesOutsideQuotes() {
        // A separator inside double quotes does not split, and this first pass keeps the quotes.
        // The second pass on spaces strips them, as the expected tokens show.
        List<String> commands = StringUtils.parseWithQuote("set application=x \"service=Service with space\";echo \"a;b\"", ";");
        assertEquals(Arrays.asList("set application=x \"service=Service with space\"", "echo \"a;b\""), commands);
        assertEquals(Arrays.asList("set", "application=x", "service=Service with space"), StringUtils.parseWithQuote(commands.get(0), " "));
        assertEquals(Arrays.asList("echo", "a;b"), StringUtils.parseWithQuote(commands.get(1), " "));
        // Empty input gives an empty list, not a list holding one empty string.
        assertTrue(StringUtils.parseWithQuote("", ";").isEmpty());
    }

    @Test
    void xmlElementsCarryTheirLineNumbersAndExternalDtdsAreNotFetched() throws Exception {
        // The DOCTYPE names an external DTD, yet the parse below succeeds; per the test's name,
        // that DTD is not fetched.
        String xml = "<?xml version=\"1.0\"?>\n<!DOCTYPE web-app SYSTEM \"http://127.0.0.1:9/web-app_2_3.dtd\">\n"
                     + "<web-app xmlns=\"urn:x\">\n  <servlet/>\n</web-app>";
        Element root = XMLUtil.getStreamAsDocumentWithLineNumbers(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
        assertEquals("3", root.getAttribute("ATTR_LINE_NUMBER_INTERnal"));
        // The lookup uses the namespaced name, because the default namespace urn:x also applies to
        // the servlet child.
        List<Element> children = XMLUtil.getAllFirstChildElements(root, new QName("urn:x", "servlet"));
        assertEquals("4", children.get(0).getAttribute("ATTR_LINE_NUMBER_INTERnal"));
    }

    @Test
    void commandLinePropertiesSplitAtTheSeparatorAndFirstEquals() {
        // With a null separator the text splits at commas and the space before b is dropped. Each
        // pair splits at its first '=', so b keeps "x=y;z", and c, which has no '=', still becomes
        // a key. Keys keep their input order.
        OrderedMap<String, String> props = CloudUtil.parseCommandlineProperties("a=1, b=x=y;z,c", null);
        assertEquals(Arrays.asList("a", "b", "c"), new ArrayList<String>(props.keySet()));
        assertEquals("x=y;z", props.get("b"));
        // With ";" as the separator, the comma becomes part of the value, so a gets "1,2".
        assertEquals("1,2", CloudUtil.parseCommandlineProperties("a=1,2;b=3", ";").get("a"));
    }

    @Test
    void frameworkBundleHoldsTheKeysTheProgramsLackAndUnknownKeysFail() {
        for (String key : new String[] {"NLS_ERR_VALIDATION_FAILED", "OPTION_VALUE_REQUIRED", "COMMAND_DESCR_VERSION",
                                        "PARAM_DESCR_OUTPUT", "PARAM_MSG_OUTDIR", "NLS_PARAM_PARAM_TIMEOUT" }) {
            assertFalse(NLSUtil.localizeMessage(key).isEmpty());
        }
        assertEquals("A value is required for the argument -library.", NLSUtil.localizeMessage("OPTION_VALUE_REQUIRED", "library"));
        assertTrue(NLSUtil.localizeMessage("COMMAND_DESCR_USAGE", "usage.html").contains("usage.html"));
        // The argument appears in the message with a leading dash, as "-httpproxy".
        assertTrue(NLSUtil.localizeMessage("NLS_ERROR_CONNECT_EXCEPTION", "httpproxy").contains("-httpproxy"));
        // For a key the bundle lacks, localizeMessage throws, while localizeMessageOrReturnId
        // falls back to the key itself.
        assertThrows(MissingResourceException.class, () -> NLSUtil.localizeMessage("NO_SUCH_KEY"));
        assertEquals("NO_SUCH_KEY", NLSUtil.localizeMessageOrReturnId("NO_SUCH_KEY"));
    }
}
