/*
 * Matches an element whose name attribute is exactly "file" and whose parent element's class
 * attribute names one of log4j's three file appenders. Anything else is rejected.
 */
package oracle.cloud.scanning.impl.validation;

import oracle.cloud.scanning.api.validation.XMLElementValidator;
import oracle.cloud.scanning.types.IncludesAndExcludes;
import oracle.cloud.scanning.types.Properties;

import org.w3c.dom.Element;

public class Log4JFileElementValidator  implements XMLElementValidator {

    @Override
    public boolean validate(Element elem, IncludesAndExcludes config, Properties properties) {
        if(elem.getParentNode() == null ){
            return false;
        }
        
        Element parent = (Element)elem.getParentNode();
        String appender = parent.getAttribute("class");
        if(appender == null){
            return false;
        }else if("org.apache.log4j.FileAppender".equals(appender) ||
                 "org.apache.log4j.DailyRollingFileAppender".equals(appender) ||
                 "org.apache.log4j.RollingFileAppender".equals(appender)){
            
            // The attribute is compared exactly, so "File" is rejected.
            if("file".equals(elem.getAttribute("name"))){
                return true;
            }
            
        }
        
        return false;
    }
}
