/*
 * Static helpers over W3C DOM trees: picking the element children of a node, optionally filtered
 * by namespace URI and local name; searching whole subtrees for matching QNames; resolving a
 * prefix through xmlns attributes on ancestors; and serializing a node to indented bytes. The
 * single-argument getAllFirstChildElements is the base that the filtered overloads and the
 * recursive collector build on. The class holds no state, so calls need no order.
 */
package oracle.cloudlogic.javaservice.utils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLUtil {


    /**
     * List all First level Child elements
     */
    public static List<Element> getAllFirstChildElements(Element parent) {
        // A null parent yields an empty list rather than an exception; text, comment and other
        // non-element nodes are skipped.
        NodeList nodelist = null;
        List<Element> all = new ArrayList<Element>();

        if (parent != null) {
            nodelist = parent.getChildNodes();
            for (int i = 0; i < nodelist.getLength(); i++) {
                if (nodelist.item(i).getNodeType() == Node.ELEMENT_NODE) {
                    all.add((Element)nodelist.item(i));
                }
            }
        }
        return all;
    }

    /**
     * Collect all the elements with the matching QNames, searching
     * recursively below Immediateparent.
     */
    public static void collectElements(Element Immediateparent, QName name,
                                       List<Element> found) {
        // Depth-first pre-order walk: a matching child is added before its descendants, and the
        // walk still descends into matched elements, so nested matches are also found. The
        // starting element itself is never tested.
        List<Element> childs = getAllFirstChildElements(Immediateparent);
        for (int i = 0; i < childs.size(); i++) {
            // QName turns a null namespace URI into the empty string, so a child with no namespace
            // matches a QName built with an empty namespace.
            QName childQName =
                new QName(childs.get(i).getNamespaceURI(), childs.get(i).getLocalName());
            if (childQName.equals(name)) {
                found.add(childs.get(i));
            }
            collectElements(childs.get(i), name, found);
        }
    }

    public static String findNamespaceForPrefix(Element elem, String prefix) {
        // Only an explicit xmlns:prefix attribute counts. When it is absent the search moves up to
        // the parent, stops at the Document (not an Element), and returns null if no ancestor
        // declares the prefix.
        Attr at = elem.getAttributeNode("xmlns:" + prefix);
        if (at != null) {
            return at.getValue();
        } else {
            if (elem.getParentNode() != null &&
                Element.class.isAssignableFrom(elem.getParentNode().getClass())) {
                return findNamespaceForPrefix((Element)elem.getParentNode(), prefix);
            }
        }
        return null;
    }

    public static List<Element> getAllChildElements(Element parent, QName[] matches) {
        List<Element> list = new ArrayList<Element>();
        // A null array gives an empty list. Results are grouped by the order of matches, so an
        // element that matches two QNames appears twice.
        if (matches != null) {
            for (QName match : matches) {
                collectElements(parent, match, list);
            }
        }
        return list;
    }

    public static Element getFirstChildElement(Element parent, QName matche) {
        // Only direct children are considered; null means no child matched.
        List<Element> list = getAllFirstChildElements(parent, matche);
        if (list.isEmpty()) {
            return null;
        } else {
            return list.get(0);
        }
    }

    public static List<Element> getAllFirstChildElements(Element parent,
                                                         QName[] matches) {
        List<Element> list = new ArrayList<Element>();
        if (matches != null) {
            for (QName match : matches) {
                // As in getAllChildElements, results follow the order of the matches array, and
                // duplicates are kept.
                list.addAll(getAllFirstChildElements(parent, match));
            }
        }
        return list;
    }

    public static List<Element> getAllFirstChildElements(Element parent,
                                                         QName match) {
        List<Element> list = new ArrayList<Element>();
        List<Element> childs = getAllFirstChildElements(parent);
        for (Element child : childs) {
            // A null or empty namespace on match only accepts children with no namespace; otherwise
            // the URIs must be equal and the local names must match too.
            if ((match.getNamespaceURI() == null || match.getNamespaceURI().isEmpty() ?
                 child.getNamespaceURI() != null && !child.getNamespaceURI().isEmpty() :
                    !match.getNamespaceURI().equals(child.getNamespaceURI())) ||
                !child.getLocalName().equals(match.getLocalPart())) {
                continue;
            }
            list.add(child);
        }
        return list;
    }

    public static byte[] getNodeAs(Node node) {
        try {
            Source source = new DOMSource(node);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Result result = new StreamResult(out);
            // Each call creates a new factory and an identity transformer (no stylesheet), so the
            // node is copied as-is apart from the added indentation. Any failure is rethrown
            // unchecked.
            TransformerFactory factory = TransformerFactory.newInstance();
            Transformer transformer = factory.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(source, result);
            return out.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public static QName findQNameFor(String collonForamt,
                                     Element elem) throws Exception {
        // The text is split at the first colon. For example, "p:Order", where an ancestor declares
        // xmlns:p, gives that URI with local part "Order". "Order" with no colon takes elem's own
        // namespace, not the in-scope default namespace.
        int index = collonForamt.indexOf(":");
        if (index < 0) {
            return new QName(elem.getNamespaceURI(), collonForamt);
        }
        String prefix = collonForamt.substring(0, index);
        return new QName(findNamespaceForPrefix(elem,
                                                prefix), collonForamt.substring(index +
                                                                                1, collonForamt.length()));
    }

}
