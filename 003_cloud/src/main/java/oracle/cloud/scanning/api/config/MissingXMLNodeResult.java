package oracle.cloud.scanning.api.config;

import oracle.cloud.scanning.types.Severity;

/**
 * Class to have accessors and members for Missing XML node detected in XML file content.
 * @family: Check Results
 */
public class MissingXMLNodeResult extends Result{

	private NodeType nodeType = null;

	public enum NodeType {
		ATTR,
		ELEMENT
	};


	/**
	 * node tells whether name refers to an attribute or an element.
	 */
	MissingXMLNodeResult(String tip, String message, Severity sev,
			NodeType node, String name) {
		super(false, tip, message, sev);
		nodeType = node;
		nodeName = name;
	}

	private String nodeName = null;
	public NodeType getNodeType() {
		return nodeType;
	}
	public String getNodeName() {
		return nodeName;
	}

}
