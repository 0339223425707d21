/*
 * Validates an XML file by parsing it with line numbers and walking its elements depth-first. It
 * collects failures for disallowed elements, attributes and values and for missing child nodes,
 * each tagged with its element's line.
 */
package oracle.cloud.scanning.scanner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import oracle.cloud.scanning.FailedResultWrapper;
import oracle.cloud.scanning.api.config.IXMLFileConfiguration;
import oracle.cloud.scanning.api.config.MissingXMLNodeResult;
import oracle.cloud.scanning.api.config.Result;
import oracle.cloud.scanning.api.config.XMLElementResult;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.XMLUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLFileValidator extends AbstractValidator {

	public XMLFileValidator(IXMLFileConfiguration xml, InputStream source, String path) {
		super(source, path);
		this.xml = xml;
	}

	/**
	 * For <a><b x="1">t</b></a>, element a is checked and recursed into. Then b is checked, then
	 * attribute x and its value 1, and, because b is a leaf, its text t. The text of a is not
	 * checked because a has a child element.
	 */
	public List<FailedResultWrapper> processElement(Element elem) throws Exception {
		String lineNo = elem.getAttribute(LINE_NUMBER_KEY_NAME);
		// The element's line number is read from the marker attribute and removed before any
		// check, so the attribute loop and checkXMLElement never see it.
		elem.removeAttribute(LINE_NUMBER_KEY_NAME);
		List<FailedResultWrapper> ret = new ArrayList<FailedResultWrapper>();
		Logger.getDEFAULT().printlnDebug("Processing :" + elem.getNodeName());
		XMLElementResult r = xml.checkXMLElement(elem);
		if (!r.isAllowed()) {
			ret.add(new FailedResultWrapper(r, lineNo));
		}
		List<MissingXMLNodeResult> missing = xml.checkMissingNodes(elem);
		for (MissingXMLNodeResult node : missing) {
			ret.add(new FailedResultWrapper(node, lineNo));
		}
		if (!r.isToProcessFurther()) {
			// skip everything below this node
			return ret;
		}

		// A value is checked only when its attribute name is allowed, so a rejected attribute
		// yields one failure, not two.
		for (int i = 0; i < elem.getAttributes().getLength(); i++) {
			Result att = xml.checkAttribute(elem, elem.getAttributes().item(i).getNodeName());
			if (!att.isAllowed()) {
				ret.add(new FailedResultWrapper(att, lineNo));
			} else {
				Result attVal = xml.checkAttributeValue(elem, elem.getAttributes().item(i).getNodeName(), elem.getAttributes().item(i).getNodeValue());
				if (!attVal.isAllowed()) {
					ret.add(new FailedResultWrapper(attVal, lineNo));
				}
			}
		}

		// now go through the children and process them
		List<Element> list = XMLUtil.getAllFirstChildElements(elem);
		for (Element e : list) {
			ret.addAll(processElement(e));
		}
		if (list.isEmpty()) {
			// we have a leaf and apparently have a value, so we should
			// check this as well
			Result elVal = xml.checkXMLElementValue(elem, elem.getTextContent());
			if (!elVal.isAllowed()) {
				ret.add(new FailedResultWrapper(elVal, lineNo));
			}
		}

		return ret;
	}

	@Override
	public List<FailedResultWrapper> validate() throws Exception {
		// The whole stream is read into memory before parsing.
		Document doc = XMLUtil.getStreamAsDocumentWithLineNumbers(new ByteArrayInputStream(CloudUtil.readAllFrom(source, false)));
		return processElement(doc.getDocumentElement());
	}

	private IXMLFileConfiguration xml;
	final static String LINE_NUMBER_KEY_NAME = "ATTR_LINE_NUMBER_INTERnal";
}
