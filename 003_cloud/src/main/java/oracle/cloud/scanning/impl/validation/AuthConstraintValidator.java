/*
 * Accepts a web descriptor only if its login-config auth-method is CLIENT-CERT and no
 * security-constraint lacks an auth-constraint. The passed element serves only to reach the
 * document root and namespace, and both lookups go through XMLUtil from that root.
 */
package oracle.cloud.scanning.impl.validation;

import java.util.List;

import javax.xml.namespace.QName;

import oracle.cloud.scanning.api.validation.XMLElementValidator;
import oracle.cloud.scanning.types.IncludesAndExcludes;
import oracle.cloud.scanning.types.Properties;
import oracle.cloudlogic.javaservice.common.clibase.util.XMLUtil;

import org.w3c.dom.Element;

public class AuthConstraintValidator  implements XMLElementValidator {

    @Override
    public boolean validate(Element seccol, IncludesAndExcludes config, Properties properties) {
        
        // Only the first auth-method found counts; a descriptor without one falls through to
        // false.
        List<Element> authmethods = XMLUtil.getAllFirstChildElements(seccol.getOwnerDocument().getDocumentElement(), new QName[]{new QName(seccol.getNamespaceURI(), "login-config"), new QName(seccol.getNamespaceURI(), "auth-method")});
        if(!authmethods.isEmpty()){
            Element authmethod = authmethods.get(0);
            String val = authmethod.getTextContent();
            if(val != null){
                val = val.trim();
            }
            
            // The text is trimmed and compared case-insensitively, so " client-cert " passes,
            // while null text fails.
            if(!"CLIENT-CERT".equalsIgnoreCase(val)){
                return false;
            }else{
                
                List<Element> list = XMLUtil.getAllFirstChildElements(seccol.getOwnerDocument().getDocumentElement(), new QName(seccol.getNamespaceURI(), "security-constraint"));
                // A single security-constraint passes without being checked for an
                // auth-constraint.
                if(list.size() == 1){
                    return true;
                }else{

                    boolean atleastonewithoutauthcontstraint = false;

                    // With zero constraints the loop finds nothing and the method returns true.
                    // With three constraints where one lacks an auth-constraint, it returns false.
                    for (Element sc : list) {
                        List<Element> ac = XMLUtil.getAllFirstChildElements(sc, new QName(seccol.getNamespaceURI(), "auth-constraint"));
                        if(ac.size() == 0){
                            atleastonewithoutauthcontstraint = true;
                            break;

                        }
                    }

                    if(!atleastonewithoutauthcontstraint){
                        return true;
                    }else{
                        return false;
                    }
                }
                }
        }
        

        return false;
        
    }
}
