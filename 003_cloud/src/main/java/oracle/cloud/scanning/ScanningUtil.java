/*
 * Two static, stateless helpers for scanning. getHintForPath builds a localized hint that lists
 * the include paths of an IncludesAndExcludes, or its exclude paths when no includes are given.
 * replace expands ${key} placeholders by looking each key up through an IPropertyFinder.
 */
package oracle.cloud.scanning;

import java.util.List;

import oracle.cloud.scanning.api.config.Util;
import oracle.cloud.scanning.config.imp.IPropertyFinder;
import oracle.cloud.scanning.types.IncludesAndExcludes;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;

/**
 * Util methods to handle scanning
 */
public class ScanningUtil implements ScanningConstants{

    /**
    * Get the hint message for includes and excludes
    * e.g if include contains a,b,c then the localized hint lists
    * the paths a,b,c
     * @param incAndEx
     * @return
     */
    public static String getHintForPath(IncludesAndExcludes incAndEx) {
        // A null argument gives an empty hint rather than an exception.
        if(incAndEx == null) {
            return "";
        }        
        List<String> includes = Util.reTranslateRxPathToPath(incAndEx.getInclude());
        List<String> excludes = Util.reTranslateRxPathToPath(incAndEx.getExclude());
      
        // Includes take precedence over excludes. If the severity is neither warning nor error, an
        // empty key is passed to localizeMessage.
        if(!includes.isEmpty()){
            return NLSUtil.localizeMessage((Util.isWarning(incAndEx.getSeverity())?
            NLS_HINT_INCLUSION_LIST_WARN:(Util.isError(incAndEx.getSeverity())?NLS_HINT_INCLUSION_LIST:"")) 
                , CloudUtil.getCommaSeparatedListOfString(includes,"","",false));
        }else if(!excludes.isEmpty()){
            return NLSUtil.localizeMessage((Util.isWarning(incAndEx.getSeverity())?
            NLS_HINT_EXCLUSION_LIST_WARN:(Util.isError(incAndEx.getSeverity())?NLS_HINT_EXCLUSION_LIST:"")) 
                , CloudUtil.getCommaSeparatedListOfString(excludes,"","",false));
        }
        return "";
    }    
    
    
    /**
     * Replaces ${key} placeholders with the values found by keys.
     * Keys without a value are kept in escaped form.
     * @param origString
     * @param keys
     * @return
     */
    public static  String replace(String origString,
                                 oracle.cloud.scanning.config.imp.IPropertyFinder keys) {
        // If either argument is null, the input string is returned unchanged.
        if(keys == null || origString == null) {
         return origString;
        }
        StringBuffer finalString = new StringBuffer();
        int index = 0;
        int i = 0;
        String key = null;

        // Trace with "a${x}b" and x mapped to "1": index is 1, "}" is found at 4, the key is "x",
        // "a" and then "1" are appended, and i becomes 5, so the tail "b" gives "a1b".
        while ((index = origString.indexOf("${", i)) > -1) {
            // The search for "}" starts one character past "${".
            int endIndex = origString.indexOf("}", index + 3);
            if (endIndex < 0) {
                // An unterminated placeholder throws, and the message includes the whole input
                // string.
                throw new RuntimeException("Matching } could not be found at:" +
                                           origString);
            }
            key = origString.substring(index + 2, endIndex);
            finalString.append(origString.substring(i, index));
            String val = keys.findProperty(key);
            if (val != null) {
                finalString.append(val);
            } else {
                // An unknown key is kept in the output as \$\{key\} instead of being dropped.
                finalString.append("\\$\\{");
                finalString.append(key);
                finalString.append("\\}");
            }
            // This moves i just past the closing brace: index + 2 + key.length is endIndex.
            i = index + 3 + key.length();
        }
        finalString.append(origString.substring(i));
        return finalString.toString();
    }
    
}
