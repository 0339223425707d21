/*
 * Checks a DOM element, its text value and its attributes by key, and reports missing nodes for an
 * element as MissingXMLNodeResult entries.
 */
package oracle.cloud.scanning.api.config;

import java.util.List;

import org.w3c.dom.Element;

public interface IXMLFileConfiguration {
    public XMLElementResult checkXMLElement(Element elem);

    public List<MissingXMLNodeResult> checkMissingNodes(Element elem);

    public Result checkXMLElementValue(Element elem, String key);

    public Result checkAttribute(Element elem, String key);

    public Result checkAttributeValue(Element elem, String key, String value);
}
