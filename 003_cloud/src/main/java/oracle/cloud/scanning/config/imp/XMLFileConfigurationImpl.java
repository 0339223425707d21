/*
 * Checks the elements, element text, attributes and attribute values of one XML file against that
 * file's rule set. elementToPath turns each DOM element into a slash path of prefix:localName
 * steps. It takes the prefixes from a namespace table that the constructor builds once from the
 * global and per-file declarations. Each rule's element or xpath pattern is matched against that
 * path through FileConfigurationImpl, and a validator class named by the rule can switch the rule
 * off for a given element. checkXMLElement also tells the caller, via checkContinuation, whether
 * descendants still need checking, and checkMissingNodes reports required child elements and
 * attributes that are absent.
 */
package oracle.cloud.scanning.config.imp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cloud.scanning.api.config.IXMLFileConfiguration;
import oracle.cloud.scanning.api.config.MissingXMLNodeResult;
import oracle.cloud.scanning.api.config.Result;
import oracle.cloud.scanning.api.config.Util;
import oracle.cloud.scanning.api.config.XMLElementResult;
import oracle.cloud.scanning.api.validation.XMLElementValidator;
import oracle.cloud.scanning.impl.util.ReflectionUtil;
import oracle.cloud.scanning.types.Configuration;
import oracle.cloud.scanning.types.IncludesAndExcludes;
import oracle.cloud.scanning.types.Namespace;
import oracle.cloud.scanning.types.Properties;
import oracle.cloud.scanning.types.Severity;
import oracle.cloud.scanning.types.XmlAttributeType;
import oracle.cloud.scanning.types.XmlAttributeValueType;
import oracle.cloud.scanning.types.XmlElementType;
import oracle.cloud.scanning.types.XmlElementValueType;
import oracle.cloud.scanning.types.XmlSetType;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.NameValuePair;
import oracle.cloudlogic.javaservice.common.clibase.util.XMLUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XMLFileConfigurationImpl implements IXMLFileConfiguration {
    /**
     * Rules for this one file. Its four lists (xmlelement, xmlelementvalue, xmlattribute,
     * xmlattributevalue) feed the checks below.
     */
    XmlSetType xml = null;
    /**
     * In the shown code, only the global namespace declarations of this configuration are read,
     * and only in the constructor.
     */
    Configuration conf = null;
    /**
     * Maps a namespace URI to its prefix. The constructor fills it, and the short-form helpers
     * read it. A URI missing from the map gets the prefix "*".
     */
    private final Map<String,String> nsToPrefixMap = new HashMap<String,String>();

    /**
     * Returns the index of the last '/' that is not preceded by '^'. When it is preceded, the
     * search restarts on the text before the '^'. For "a/b^/c", the slash at 4 follows '^', so the
     * search moves to "a/b" and returns 1. The result is -1 when there is no slash.
     */
    public int lastValidSlash(String rx) {
        int last = rx.lastIndexOf("/");
        if (last <= 0) return last;
        if (rx.charAt(last-1) == '^') 
            return lastValidSlash(rx.substring(0, last-1));
        return last;
    }
    
    public boolean isWarning(IncludesAndExcludes iae) {
        return iae.getSeverity() == Severity.WARNING;
    }

    /**
     * True when the rule pattern rx, or any prefix of it cut at a valid slash, matches the path
     * pat. This detects that pat lies on the way to what the rule targets. For rx "/:a/:b/:c" and
     * pat "/:a/:b", the full pattern is tried first, then the cut "/:a/:b", then "/:a".
     */
    public boolean startsWith (String rx, String pat) {
        if (FileConfigurationImpl.matchesPath(rx, pat)) return true;
        int last = lastValidSlash(rx);
        // The loop stops once the slash index reaches 0, so the empty prefix before the leading
        // slash is never tried.
        while (last > 0) {
            rx = rx.substring(0,last);
            if (FileConfigurationImpl.matchesPath(rx,pat)) return true;
            last = lastValidSlash(rx);
        }
        return false;
    }
    
    public XMLFileConfigurationImpl (XmlSetType xml, Configuration conf) {
        this.xml = xml;
        this.conf = conf;
        // Global and per-file declarations share one map. A URI declared twice, within either list
        // or across both, aborts construction with a RuntimeException. The same prefix for two
        // different URIs is not checked.
        for (Namespace ns : conf.getXmlsets().getXmlnamespaces().getNamespace()) {
            if (nsToPrefixMap.containsKey(ns.getNamespace())) {
                throw new RuntimeException("The namespace:"+ns.getNamespace()+" has been defined more than once for xml file path:"+xml.getPath());
            }
            nsToPrefixMap.put(ns.getNamespace(), ns.getPrefix());
        }
        // Per-file namespace declarations are optional; global ones are read unconditionally.
        if (xml.getXmlnamespaces() != null) {
            for (Namespace ns : xml.getXmlnamespaces().getNamespace()) {
                if (nsToPrefixMap.containsKey(ns.getNamespace())) {
                    throw new RuntimeException("The namespace:"+ns.getNamespace()+" has been defined more than once for xml file path:"+xml.getPath());
                }
                nsToPrefixMap.put(ns.getNamespace(), ns.getPrefix());
            }
        }
    }

    /**
     * ALLOWED_BUT_CONTINUE means at least one rule of any of the four kinds targets this element's
     * path or something below it, so the caller must still visit the children. ALLOWED_ALL means
     * nothing further down is constrained. The first hit returns at once.
     */
    public XMLElementResult checkContinuation(NameValuePair<Boolean, String> pair) {
            for (XmlElementType el : xml.getXmlelement()) {
                if (startsWith(el.getXpath(), pair.getValue())) {
                    return XMLElementResult.ALLOWED_BUT_CONTINUE;
                }
            }
            for (XmlElementValueType val : xml.getXmlelementvalue()) {
                if (startsWith(val.getElement(), pair.getValue())) {
                    return XMLElementResult.ALLOWED_BUT_CONTINUE;
                }
            }
            for (XmlAttributeType attr : xml.getXmlattribute()) {
                if (startsWith(attr.getElement(), pair.getValue())) {
                    return XMLElementResult.ALLOWED_BUT_CONTINUE;
                }
            }
            for (XmlAttributeValueType attrVal : xml.getXmlattributevalue()) {
                if ( startsWith(attrVal.getElement(), pair.getValue())) {
                    return XMLElementResult.ALLOWED_BUT_CONTINUE;
                }
            }    
        return XMLElementResult.ALLOWED_ALL;
    }    
    
    @Override
    public XMLElementResult checkXMLElement(Element e ) {
        NameValuePair<Boolean, String> pair = elementToPath(e);
        if (!(pair.getName())) return XMLElementResult.ALLOWED_ALL;
        for (XmlElementType el : xml.getXmlelement()) {
            // Appending ".*" lets a rule cover its own xpath and every path beneath it. The first
            // covering rule that the validator accepts, and that has an include list, an exclude
            // list, or none of include, exclude and includeMust, decides the result.
            if (FileConfigurationImpl.matchesPath(el.getXpath()+".*", pair.getValue())) {
                // as soon as we find one which matches, evaluate
                if (validatorCheck(e, el.getLocationValidator(), el, el.getProperties())) {
                    // The include and exclude patterns are matched with the rule's xpath as the
                    // base. An element matching an include pattern may still need its children
                    // checked.
                    if (!el.getInclude().isEmpty()) {
                        // include
                        if (FileConfigurationImpl.matchesPathList(el.getXpath(), el.getInclude(),pair.getValue())) {
                            return checkContinuation(pair);
                        }
                        // A rule with WARNING severity uses the warning message key; every other
                        // severity uses the error key.
                        return Util.failed(el,(isWarning(el)? NLSUtil.localizeMessage("NLS_ELEMENT_NOT_ALLOWED_WARN", pair.getValue()):NLSUtil.localizeMessage("NLS_ELEMENT_NOT_ALLOWED", pair.getValue())));
                    }
                    if (!el.getExclude().isEmpty()) {
                        if (FileConfigurationImpl.matchesPathList(el.getXpath(), el.getExclude(),pair.getValue())) {
                            return Util.failed(el,(isWarning(el)? NLSUtil.localizeMessage("NLS_ELEMENT_NOT_ALLOWED_WARN", pair.getValue()):NLSUtil.localizeMessage("NLS_ELEMENT_NOT_ALLOWED", pair.getValue())));
                        }
                        return checkContinuation(pair);
                    }
                    // A rule with no include, exclude or includeMust forbids the covered element
                    // outright. A rule with only includeMust does not restrict the element here;
                    // checkMissingNodes handles it, and the loop moves to the next rule.
                    if (el.getIncludeMust().isEmpty()) {
                        //tricky con-- note that there is no point in continuation
                        return Util.failed(el,(isWarning(el)? NLSUtil.localizeMessage("NLS_ELEMENT_NOT_ALLOWED_WARN", pair.getValue()):NLSUtil.localizeMessage("NLS_ELEMENT_NOT_ALLOWED", pair.getValue())));
                    }
                }
            }
        }
        // No rule decided, so the element is allowed and continuation is computed as for any
        // allowed element.
        return checkContinuation(pair);
    }

    @Override
    public Result checkXMLElementValue(Element e, String val ) {
        if (val == null) {
            val = "";
        }
        Result result = checkXMLElementValueStrict(e, val);
        // A rejected value with leading or trailing whitespace gets one more check, trimmed. For
        // example, " abc " is rechecked as "abc", and the trimmed result is returned as is.
        if (!result.isAllowed() && !val.equals(val.trim())) {
            //try again with trimming the whitespace
            return checkXMLElementValueStrict(e, val.trim());
        }
        return result;
    }

    
    /**
     * For each attribute rule whose element pattern matches this element and whose validator
     * accepts, every includeMust pattern must match at least one of the element's attributes in
     * short form. Each pattern that matches none adds a result.
     */
    private void checkXMLMustAttributePresent(Element e, List<MissingXMLNodeResult> list) {
        NameValuePair<Boolean, String> pair = elementToPath(e);
        if (!(pair.getName())) return;
        for (XmlAttributeType at : xml.getXmlattribute()) { 
            if (FileConfigurationImpl.matchesPath(at.getElement(), pair.getValue())) {
                if (validatorCheck(e, at.getLocationValidator(), at, at.getProperties())) {
                    if (!at.getIncludeMust().isEmpty()) {
                        NamedNodeMap map = e.getAttributes();
                        List<String> qnames = new ArrayList<String>();
                        if (map != null) {
                            for (int i = 0 ;  i < map.getLength(); i++) {
                                Node node = map.item(i);
                                // Only Attr nodes are collected. An element with no attribute map
                                // contributes none, so every includeMust pattern is then reported.
                                if (Attr.class.isAssignableFrom(node.getClass())) {
                                    Attr att = (Attr)node;
                                    qnames.add(attributeToShortForm(att));
                                }
                            }
                        }
                        
                        for (String must : at.getIncludeMust()) {
                            boolean there = false;
                            for (String child : qnames) {
                                if (FileConfigurationImpl.matchesPath(must,child)) {
                                    there = true;
                                    break;
                                }
                            }
                            if (!there) {
                                // The reported name has the namespace prefix stripped, for example
                                // "*:id" becomes "id". The element path is reported as is.
                                list.add(Util.attributeNotFound(rmNsFromShortForm(must), pair.getValue(), at));
                            }
                        }
                    }
                } 
            }
        }
    }

    /**
     * For each element rule that matches this element and whose validator accepts, every
     * includeMust pattern must match one of the element's direct children in short form. Each
     * pattern that matches none adds a result.
     */
    private void checkXMLMustElementPresent(Element e, List<MissingXMLNodeResult> list) {
        NameValuePair<Boolean, String> pair = elementToPath(e);
        if (!(pair.getName())) return;
        for (XmlElementType el : xml.getXmlelement()) {
            // A trailing slash is appended to the element's path, so the rule's xpath is matched
            // against the form "/p:a/p:b/" instead of the bare path the other checks use.
            if (FileConfigurationImpl.matchesPath(el.getXpath(), pair.getValue()+"/")) {
                if (validatorCheck(e, el.getLocationValidator(), el, el.getProperties())) {
                    if (!el.getIncludeMust().isEmpty()) {
                        // Only direct children are compared; deeper descendants never satisfy an
                        // includeMust pattern.
                        List<Element> children = XMLUtil.getAllFirstChildElements(e);
                        List<String> qnames = new ArrayList<String>();
                        //get all the children -1 level
                        for (Element child : children) {
                            qnames.add(elementToShortForm(child));
                        }
                        for (String must : el.getIncludeMust()) {
                            boolean there = false;
                            for (String child : qnames) {
                                if (FileConfigurationImpl.matchesPath(must,child)) {
                                    there = true;
                                    break;
                                }
                            }
                            if (!there) {
                                list.add(Util.elementNotFound(rmNsFromShortForm(must), pair.getValue(), el));
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * A rule without a validator always applies. Otherwise the validator named by the rule decides
     * whether the rule applies to this element.
     */
    private boolean validatorCheck(Element elem,String validator, IncludesAndExcludes inc, Properties properties ) {
        try {
        if (validator != null) {
            // The class is loaded by name through the XMLElementValidator class loader, and a new
            // instance is created on every call.
            XMLElementValidator elementValidator = (XMLElementValidator) ReflectionUtil.instantiate(validator, XMLElementValidator.class.getClassLoader());
            return elementValidator.validate(elem, inc, properties);
        }
        }
        catch( Throwable t) {
            // Any failure, whether loading the class or inside validate, is rethrown wrapped in a
            // RuntimeException and ends the current check.
            throw new RuntimeException(t);
        }
        return true;
    }
    
    /**
     * Every matching rule must accept the value, and the first rejection is returned. The value is
     * compared as given; the caller does the trimming retry.
     */
    private Result checkXMLElementValueStrict(Element e, String val ) {
        NameValuePair<Boolean, String> pair = elementToPath(e);
        if (!(pair.getName())) return Result.PASSED;
        Logger.getDEFAULT().printlnDebug("Checking element value at:"+pair.getValue()+" "+val);
        for (XmlElementValueType elVal : xml.getXmlelementvalue()) {
            if (FileConfigurationImpl.matchesPath(elVal.getElement(),pair.getValue())) {
                if (validatorCheck(e, elVal.getLocationValidator(), elVal, elVal.getProperties())) {
                    if (!elVal.getInclude().isEmpty()) {
                        // An include match moves on to the next rule instead of returning, so a
                        // later matching rule can still reject the same value.
                        if (FileConfigurationImpl.matchesPathList(elVal.getInclude(), val)) {
                            continue;
                        }
                        return Util.elementValueNotAllowed(val,pair.getValue(), elVal);
                    }
                    // A rule with neither include nor exclude rejects every value at its element.
                    if (elVal.getExclude().isEmpty()) {
                        return Util.elementValueNotAllowed(val,pair.getValue(), elVal);
                    }
                    // A value that matches no exclude pattern falls through to the remaining
                    // rules.
                    if (FileConfigurationImpl.matchesPathList(elVal.getExclude(), val)) {
                        return Util.elementValueNotAllowed(val,pair.getValue(), elVal);
                    }
                }
            } 
        }
        return Result.PASSED;    
    }
    
   
    @Override
    public Result checkAttribute(Element e, String name ) {
        if (name == null ) {
            throw new RuntimeException("Attribute name can not be null");
        }
        NameValuePair<Boolean, String> pair = elementToPath(e);
        if (!(pair.getName())) return Result.PASSED;        
        for (XmlAttributeType attr : xml.getXmlattribute()) {
            if (FileConfigurationImpl.matchesPath(attr.getElement(), pair.getValue())) {
                if (validatorCheck(e, attr.getLocationValidator(), attr, attr.getProperties())) {
                    if (!attr.getInclude().isEmpty()) {
                        if (FileConfigurationImpl.matchesPathList(attr.getInclude(),name)) {
                            continue;
                        }
                        return Util.attributeNotAllowed(name, pair.getValue(), attr);
                    }
                    if (attr.getExclude().isEmpty()) {
                        // Unlike the value checks, a rule with only includeMust does not restrict
                        // which attributes may appear. It only requires some attributes, through
                        // checkMissingNodes.
                        if (attr.getIncludeMust().isEmpty()) {
                            return Util.attributeNotAllowed(name, pair.getValue(), attr);
                        }
                        continue;
                    }
                    if (FileConfigurationImpl.matchesPathList(attr.getExclude(), name)) {
                        return Util.attributeNotAllowed(name, pair.getValue(), attr);
                    }
                } 
            }
        }
        return Result.PASSED;
    }

    @Override
    public Result checkAttributeValue(Element e, String name, String value) {
        if (name == null)     {
            throw new RuntimeException("Attribute name can not be null");
        }
        if (value == null) {
            value = "";
        }

        NameValuePair<Boolean, String> pair = elementToPath(e);
        if (!(pair.getName())) return Result.PASSED;
        for (XmlAttributeValueType attr : xml.getXmlattributevalue()) {
            if (FileConfigurationImpl.matchesPath(attr.getElement(), pair.getValue())) {
                // The attribute name is compared by exact string equality, not as a pattern.
                if (attr.getAttribute().equals(name)) {
                    if (validatorCheck(e, attr.getLocationValidator(), attr, attr.getProperties())) {
                        if (!attr.getInclude().isEmpty()) {
                            if (FileConfigurationImpl.matchesPathList(attr.getInclude(),value)) {
                                continue;
                            }
                            return Util.attributeValueNotAllowed(value, name, pair.getValue(), attr);
                        }
                        if (attr.getExclude().isEmpty()) {
                            return Util.attributeValueNotAllowed(value, name, pair.getValue(), attr);
                        }
                        if (FileConfigurationImpl.matchesPathList(attr.getExclude(), value)) {
                            return Util.attributeValueNotAllowed(value, name, pair.getValue(), attr);
                        }
                    } 
                }
            }
        }
        return Result.PASSED;        
    }


    /**
     * Builds the short form of an element. An element in a namespace becomes "prefix:local", or
     * "*:local" if its URI is unmapped. An element without a namespace becomes ":local", so
     * ":server" and "j2ee:server" never compare equal.
     */
    private String elementToShortForm(Element element) {
        String prefix = null;
        if (element.getNamespaceURI() != null && !element.getNamespaceURI().equals("")) {
            prefix = nsToPrefixMap.get(element.getNamespaceURI());
            if (prefix == null)
                prefix = "*";
            return prefix+":"+element.getLocalName();
        }
        return ":"+element.getLocalName();        
    }

    /**
     * Keeps the text after the last colon. For example, "j2ee:display-name" becomes "display-name"
     * and ":a" becomes "a". A name with no colon is returned unchanged.
     */
    private String rmNsFromShortForm(String shortName) {
        if (shortName == null) return null;
        int index = shortName.lastIndexOf(":");
        if (index < 0) {
            return shortName;
        } 
        return shortName.substring(index+1, shortName.length());
    }
    
    
    /**
     * A namespaced attribute gets the same "prefix:local" or "*:local" form as an element. A plain
     * attribute keeps its node name without a leading colon, so patterns for it are bare names.
     */
    private String attributeToShortForm(Attr attribute) {
        String prefix = null;
        if (attribute.getNamespaceURI() != null && !attribute.getNamespaceURI().equals("")) {
            prefix = nsToPrefixMap.get(attribute.getNamespaceURI());
            if (prefix == null)
                prefix = "*";
            return prefix+":"+attribute.getLocalName();
        }
        return attribute.getNodeName();
    }
    
    
    /**
     * Walks from the element up through its Element parents and prepends each short form with a
     * '/' separator. For example, a j2ee-mapped <servlet> under <web-app> gives
     * "/j2ee:web-app/j2ee:servlet".
     */
    public NameValuePair<Boolean,String> elementToPath(Element elem) {
        String buf = "";
        boolean first = true;
        // The walk also stops at a node with a null local name, so that node and its ancestors are
        // left out of the path.
        while ((elem != null) && (elem.getLocalName() != null)) {
            if (!first) {
                buf = "/"+buf;
            }
            else {
                first = false;
            }
            buf = elementToShortForm(elem)+buf;
            Node node = elem.getParentNode();
            if (node == null) {
                elem = null;
                continue;
            }
            // The Document node, or any other non-Element parent, ends the walk.
            if (Element.class.isAssignableFrom(node.getClass())) {
                elem = (Element)node;                
            }
            else {
                elem = null;
            }
        }
        // The flag is set to TRUE on every return. A null element yields the path "/".
        return new NameValuePair<>(Boolean.TRUE, "/"+buf);        
    }

    @Override
    public List<MissingXMLNodeResult> checkMissingNodes(Element e) {
        List<MissingXMLNodeResult> list = new ArrayList<MissingXMLNodeResult>();
        // Missing elements are added before missing attributes, in one list that is empty when
        // nothing is missing.
        checkXMLMustElementPresent(e, list);
        checkXMLMustAttributePresent(e, list);
        return list;
    }
}
