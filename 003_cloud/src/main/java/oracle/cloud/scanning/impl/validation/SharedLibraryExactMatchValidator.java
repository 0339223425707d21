/*
 * Accepts a library reference whose specification-version equals the version configured for its
 * library name in properties, which act as a name-to-version table. The element may be the library
 * reference itself or its exact-match child, in which case the parent is used.
 */
package oracle.cloud.scanning.impl.validation;

import java.util.List;

import javax.xml.namespace.QName;

import oracle.cloud.scanning.api.validation.XMLElementValidator;
import oracle.cloud.scanning.types.IncludesAndExcludes;
import oracle.cloud.scanning.types.Namevaluepair;
import oracle.cloud.scanning.types.Properties;
import oracle.cloudlogic.javaservice.common.clibase.util.XMLUtil;

import org.w3c.dom.Element;

public class SharedLibraryExactMatchValidator  implements XMLElementValidator {

    @Override
    public boolean validate(Element elem, IncludesAndExcludes config, Properties properties) {
        // With no properties, or an empty list, nothing can match.
        if(properties == null){
            return false;
        }
        if(properties.getProperty().isEmpty()){
            return false;
        }
        Element library = elem;
        if ("exact-match".equals(elem.getLocalName())) {
            library = (Element)library.getParentNode();
        }
            
        // Only the first library-name child and, later, the first specification-version child are
        // read, and both texts are trimmed.
        List<Element> list = XMLUtil.getAllFirstChildElements(library, new QName(library.getNamespaceURI(), "library-name"));
        
        if(list != null  && !list.isEmpty()){
            String param = list.get(0).getTextContent();
            if(param == null){
                return false;
            }
            
            param = param.trim();
            String version = null;
            // The first pair whose name equals the trimmed library name supplies the version.
            // Later duplicates are ignored, and a name with no pair is rejected.
            for(Namevaluepair pair : properties.getProperty()){
                if(param.equals(pair.getName())){
                    version = pair.getValue();
                    break;
                }
            }
            if(version == null){
                return false;
            }
            
            list = XMLUtil.getAllFirstChildElements(library, new QName(library.getNamespaceURI(), "specification-version"));
            if(list != null  && !list.isEmpty()){
                param = list.get(0).getTextContent();
                if(param == null){
                    return false;
                }
                
                param = param.trim();
                
                // The comparison is exact and the configured value is not trimmed. A property
                // libA=1.0 accepts a specification-version of " 1.0 " but not "1.0.0", and a
                // reference with no specification-version is rejected.
                if(param.equals(version)){
                    return true;
                }
                
            }
            
        }
        
        return false;
        
    }
}
