package oracle.cloudlogic.javaservice.common.clibase.util;

import java.io.InputStream;
import java.util.List;
import java.util.Stack;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.helpers.DefaultHandler;

/**
 * DOM helpers of the framework. The child element lookups are those of
 * oracle.cloudlogic.javaservice.utils.XMLUtil.
 */
public class XMLUtil {

    /**
     * The attribute that getStreamAsDocumentWithLineNumbers puts on every element.
     */
    private static final String ATTR_LINE_NUMBER = "ATTR_LINE_NUMBER_INTERnal";

    public static List<Element> getAllFirstChildElements(Element parent) {
        return oracle.cloudlogic.javaservice.utils.XMLUtil.getAllFirstChildElements(parent);
    }

    public static List<Element> getAllFirstChildElements(Element parent, QName match) {
        return oracle.cloudlogic.javaservice.utils.XMLUtil.getAllFirstChildElements(parent, match);
    }

    public static List<Element> getAllFirstChildElements(Element parent, QName[] matches) {
        return oracle.cloudlogic.javaservice.utils.XMLUtil.getAllFirstChildElements(parent, matches);
    }

    /**
     * Parses the stream into a namespace-aware DOM in which every element carries the attribute
     * ATTR_LINE_NUMBER_INTERnal holding the line its start tag ends on. Comments and processing
     * instructions are not kept. External DTDs are not fetched, so deployment descriptors that
     * name a DTD by URL parse without network access.
     */
    public static Document getStreamAsDocumentWithLineNumbers(InputStream in) throws Exception {
        // The DOM is built by hand from SAX events because only the SAX Locator gives line
        // numbers.
        final Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        // A parser that does not know this feature throws here, so parsing fails instead of
        // fetching the DTD.
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        SAXParser parser = factory.newSAXParser();
        final Stack<Node> open = new Stack<Node>();
        open.push(doc);
        parser.parse(in, new DefaultHandler() {
            private Locator locator;
            private final StringBuilder text = new StringBuilder();

            @Override
            public void setDocumentLocator(Locator locator) {
                this.locator = locator;
            }

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                // Text read so far comes before this element, so it is added first to keep mixed
                // content in order.
                addText();
                // The qualified name keeps the source prefix; an element in no namespace gets a
                // null namespace, as DOM expects.
                Element el = doc.createElementNS(uri == null || uri.length() == 0 ? null : uri, qName);
                // With namespace awareness on, SAX does not report xmlns declarations as
                // attributes, so they are absent from the elements.
                for (int i = 0; i < attributes.getLength(); i++) {
                    String attUri = attributes.getURI(i);
                    el.setAttributeNS(attUri == null || attUri.length() == 0 ? null : attUri, attributes.getQName(i),
                                      attributes.getValue(i));
                }
                // Set after the source attributes, so a source attribute of that name is replaced;
                // -1 when the parser gave no Locator.
                el.setAttribute(ATTR_LINE_NUMBER, String.valueOf(locator == null ? -1 : locator.getLineNumber()));
                open.peek().appendChild(el);
                open.push(el);
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                addText();
                open.pop();
            }

            @Override
            public void characters(char[] ch, int start, int length) {
                // A text run may arrive in several calls and is buffered into one text node.
                // Whitespace between elements is kept as text as well.
                text.append(ch, start, length);
            }

            private void addText() {
                if (text.length() > 0) {
                    // Text outside the root element cannot be held by the document node.
                    if (open.peek() != doc) {
                        open.peek().appendChild(doc.createTextNode(text.toString()));
                    }
                    text.setLength(0);
                }
            }
        });
        return doc;
    }
}
