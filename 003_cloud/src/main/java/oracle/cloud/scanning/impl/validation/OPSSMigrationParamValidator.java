/*
 * Matches an element whose parent's first param-name child holds jps.policystore.migration or
 * jps.credstore.migration. The element itself is checked only for having a parent.
 */
package oracle.cloud.scanning.impl.validation;

import java.util.List;

import javax.xml.namespace.QName;

import oracle.cloud.scanning.api.validation.XMLElementValidator;
import oracle.cloud.scanning.types.IncludesAndExcludes;
import oracle.cloud.scanning.types.Properties;
import oracle.cloudlogic.javaservice.common.clibase.util.XMLUtil;

import org.w3c.dom.Element;

public class OPSSMigrationParamValidator  implements XMLElementValidator {

    @Override
    public boolean validate(Element elem, IncludesAndExcludes config, Properties properties) {
        if(elem.getParentNode() == null ){
            return false;
        }
        Element parent = (Element)elem.getParentNode();
        // Only the parent's first param-name child is read, looked up in the parent's namespace.
        List<Element> list = XMLUtil.getAllFirstChildElements(parent, new QName(parent.getNamespaceURI(), "param-name"));
        if(list != null  && !list.isEmpty()){
            String param = list.get(0).getTextContent();
            // The text is not trimmed, so whitespace around the key makes it fail to match.
            if("jps.policystore.migration".equals(param) || "jps.credstore.migration".equals(param)){
                return true;
            }
        }
        
        return false;
        
    }
}
