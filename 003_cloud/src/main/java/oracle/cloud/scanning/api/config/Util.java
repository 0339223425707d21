/*
 * Builds the failing Result objects for scan rules, localizing their text through NLSUtil, and
 * turns regex-form path and class patterns back into wildcard form. Most factories share one
 * pattern: an optional message id becomes a tip, and the severity picks the text. WARNING picks a
 * warning text, ERROR or null an error text, and any other severity an empty text. A private
 * helper then assembles the result. The plain-Result helpers join message and tip into one string
 * with a newline, while the typed results keep them as separate arguments. The XML factories read
 * message id and severity from an IncludesAndExcludes, which must not be null since it is
 * dereferenced at once.
 */
package oracle.cloud.scanning.api.config;

import java.util.ArrayList;
import java.util.List;

import oracle.cloud.scanning.ScanningUtil;
import oracle.cloud.scanning.config.imp.FileConfigurationImpl;
import oracle.cloud.scanning.types.IncludesAndExcludes;
import oracle.cloud.scanning.types.Severity;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;

@SuppressWarnings( "unused" )
public class Util 
{

    /**
     * Forwards to FileConfigurationImpl.translateToRxClass with a null second argument; the
     * reTranslate methods below map regex forms back to wildcards.
     */
    public static String translateToRxClass( String className )
    {
        return FileConfigurationImpl.translateToRxClass( className, null );
    }

    /**
     * Maps each entry through the single-string path form, keeping order; a null list gives an
     * empty list, while a null entry throws NullPointerException from replaceAll.
     */
    public static List <String> reTranslateRxPathToPath( List <String> paths )
    {
        List <String> list = new ArrayList <>();
        if ( paths != null )
        {
            for ( String x : paths )
            {
                list.add(reTranslateRxPathToPath( x ) );
            }
        }
        return list;
    }

    /**
     * Applies reTranslateRxClassToClass to each entry in order; a null list yields an empty list
     * rather than null.
     */
    public static List <String> reTranslateRxPathToClass( List <String> classes )
    {
        List <String> list = new ArrayList <>();
        if ( classes != null )
        {
            for ( String x : classes )
            {
                list.add(reTranslateRxClassToClass( x ) );
            }
        }
        return list;
    }
    
    public static String reTranslateRxPathToPath( String value )
    {
        // The regex ".*", any run of characters, becomes the "**" wildcard.
        value = value.replaceAll("\\.\\*", "**");
        // The literal "[^/]*", a run containing no slash, becomes the single "*" wildcard.
        value = value.replaceAll("\\[\\^\\/\\]\\*", "*");
        // The pattern is a backslash followed by any character, so each escaped pair, such as
        // "\.", collapses to a single ".".
        value = value.replaceAll("\\\\.", "." );
        return value;
    }
    
    /**
     * Same three passes as the path form, except that the single-star pattern is "[^.]*", a run
     * without dots. Example: "com\.acme\.[^.]*" is untouched by the first pass, becomes
     * "com\.acme\.*" after the second and "com.acme.*" after the third.
     */
    public static String reTranslateRxClassToClass( String value )
    {
        value = value.replaceAll("\\.\\*", "**");
        value = value.replaceAll("\\[\\^\\.\\]\\*", "*");
        value = value.replaceAll("\\\\.", "." );
        return value;
    }
    
    // results
    
    private static Result failed( String message, Severity sev )
    {
        // Passing "" rather than null as the tip still takes the non-null branch below, so the
        // stored text is the message plus a trailing newline, e.g. "msg" becomes "msg\n".
        return failed( "", message, sev );
    }
    
    /**
     * Joins everything into one string: the message, then a newline and the tip when the tip is
     * non-null; a null tip adds neither. E.g. message "m" with tip "t" gives "m\nt", and with tip
     * "" gives "m\n". A null severity is stored as ERROR, matching isError.
     */
    private static Result failed( String confgiMessage, String message, Severity sev )
    {
        if (confgiMessage == null )
        {
            confgiMessage = "";
        }
        else
        {
            message += "\n";
        }
        return new Result( false, (message + confgiMessage), ( sev == null ? Severity.ERROR : sev ) );
    }
    
    /**
     * Unlike failed, hands tip and message to the result as separate arguments, together with the
     * class and field names; a null severity still becomes ERROR.
     */
    private static FieldUsageResult failedField( String clazz, String field, String confgiMessage, String message, Severity sev )
    {
        return new FieldUsageResult( clazz, field, false, confgiMessage, message, ( sev == null ? Severity.ERROR : sev ) );
    }
    
    /**
     * Same shape as failedField, recording the class and method names instead.
     */
    private static MethodInvocationResult failedMethod( String clazz, String method, String confgiMessage, String message, Severity sev )
    {
        return new MethodInvocationResult( clazz, method, false, confgiMessage, message, ( sev == null ? Severity.ERROR : sev ) );
    }
    
    /**
     * Same shape again, recording only the class name.
     */
    private static ConstructorInvocationResult failedConstructor( String clazz, String confgiMessage, String message, Severity sev )
    {
        return new ConstructorInvocationResult( clazz, false, confgiMessage, message, ( sev == null ? Severity.ERROR : sev ) );
    }
    
    public static boolean isWarning( Severity sev )
    {
        return ( sev == Severity.WARNING );
    }
    
    public static boolean isError( Severity sev )
    {
        // Null counts as an error, so an unset severity gets the error text in every factory and
        // matches the ERROR default in the private helpers.
        return ( sev == Severity.ERROR || sev == null  );
    }
    
    public static boolean isHint( Severity sev )
    {
        return ( sev == Severity.HINT );
    }
    
    
    // factory methods 
    
    public static Result unableToParseFile( String cause )
    {
        // Goes through the two-argument failed, so there is no tip, the text ends in a newline and
        // the severity is fixed at ERROR.
        return failed( NLSUtil.localizeMessage( "NLS_UNABLE_TO_PARSE_FILE", cause ), Severity.ERROR );
    }
    
    /**
     * The message id becomes the tip via localizeMessageOrReturnId, or "" when absent. WARNING
     * picks the warning text, ERROR or null the error text, and any other severity an empty
     * message. Severity and onExemption pass through unchanged, so null stays null here.
     */
    public static ClassReferenceResult classNotAllowed( String messageid, String clsName, Severity sev, Severity onExemption )
    {
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return new ClassReferenceResult( false, tip,
                isWarning(sev) ? NLSUtil.localizeMessage( "NLS_NOT_ALLOWED_CLASS_WARN", clsName ) : isError( sev )  ? NLSUtil.localizeMessage("NLS_NOT_ALLOWED_CLASS", clsName) : "", sev, clsName, onExemption);
    }
    
    /**
     * Severity goes to failed, where null becomes ERROR; the overload below builds a
     * ClassToBeScannedResult instead and also passes the excludeDependency list.
     */
    public static Result classNotToBeScanned ( String clsName, Severity sev ) 
    {
        return failed( NLSUtil.localizeMessage( "NLS_NOT_SCANNED_CLASS", clsName ), sev );
    }
    
    public static ClassToBeScannedResult classNotToBeScanned ( String clsName, List<String> excludeDependency ,Severity sev ) 
    {
        return new ClassToBeScannedResult( false, NLSUtil.localizeMessage( "NLS_NOT_SCANNED_CLASS", clsName ), excludeDependency, sev);
    }

    
    /**
     * Same severity-to-text choice as classNotAllowed, but returns a plain Result whose single
     * text is the message, a newline, then the tip.
     */
    public static Result methodOrConstructorNotAllowed( String messageid, String clsName, Severity sev )
    {
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return failed( tip,
        isWarning(sev) ? NLSUtil.localizeMessage( "NLS_NOT_ALLOWED_CONSTRCUTOR_OR_METHOD_WARN", clsName )
            : ( isError( sev )  ? NLSUtil.localizeMessage("NLS_NOT_ALLOWED_CONSTRCUTOR_OR_METHOD", clsName) : "" ), sev );
    }
    
    /**
     * Same pattern with the instantiation message keys.
     */
    public static Result instantiationNotAllowed( String messageid, String clsName, Severity sev )
    {
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return failed( tip,
        isWarning(sev) ? NLSUtil.localizeMessage( "NLS_NOT_ALLOWED_INSTANTIATION_WARN", clsName )
            : ( isError( sev )  ? NLSUtil.localizeMessage("NLS_NOT_ALLOWED_INSTANTIATION", clsName) : "" ), sev );
    }
    
    /**
     * Same pattern with the no-arg instantiation message keys.
     */
    public static Result instantiationNotAllowedThruNoArg( String messageid, String clsName, Severity sev )
    {
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return failed( tip,
        isWarning(sev) ? NLSUtil.localizeMessage( "NLS_NOT_ALLOWED_INSTANTIATION_NO_ARG_WARN", clsName )
            : ( isError( sev )  ? NLSUtil.localizeMessage("NLS_NOT_ALLOWED_INSTANTIATION_NO_ARG", clsName) : "" ), sev );
    }
    
    //for prop scanning
    
    public static Result keyNotAllowed( String messageid, Severity sev, String key )
    {
        // The offending property key fills the message, and the tip follows it after a newline in
        // the joined text.
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return failed( tip,
        isWarning(sev) ? NLSUtil.localizeMessage( "NLS_PROP_NOT_ALLOWED_KEY_WARN", key )
            : ( isError( sev )  ? NLSUtil.localizeMessage("NLS_PROP_NOT_ALLOWED_KEY", key) : "" ), sev );
    }

    /**
     * Uses one message key for both WARNING and ERROR, so those two severities give identical
     * text; any other severity gives an empty message.
     */
    public static Result annotationFieldAllowed ( String messageid, Severity sev, String field )
    {
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return failed( tip,
        isWarning(sev) ? NLSUtil.localizeMessage( "NLS_PROP_NOT_ALLOWED_ANNOTATION_FIELD", field )
            : ( isError( sev )  ? NLSUtil.localizeMessage("NLS_PROP_NOT_ALLOWED_ANNOTATION_FIELD", field) : "" ), sev );
    }

    /**
     * Likewise one key for both severities, filled with the name and value in that order.
     */
    public static Result annotationFieldValueAllowed ( String messageid, Severity sev, String name, String val )
    {
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return failed( tip,
        isWarning(sev) ? NLSUtil.localizeMessage( "NLS_PROP_NOT_ALLOWED_ANNOTATION_VALUE", name, val )
            : ( isError( sev )  ? NLSUtil.localizeMessage("NLS_PROP_NOT_ALLOWED_ANNOTATION_VALUE", name, val) : "" ), sev );
    }

    /**
     * Builds a MissingAnnotationAttributeResult that keeps tip and message apart and records the
     * attribute name; the severity is passed as given, null included.
     */
    public static MissingAnnotationAttributeResult annotationAttributeMissing ( String messageid, Severity sev, String attr, String ann )
    {
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return new MissingAnnotationAttributeResult(tip,
                isWarning(sev) ? NLSUtil.localizeMessage( "NLS_ANNOTATION_ATTR_MISSING", attr, ann )
                                : ( isError( sev )  ? NLSUtil.localizeMessage("NLS_ANNOTATION_ATTR_MISSING", attr, ann) : "" ), sev, attr);
    }

    /**
     * Same as above but records only the annotation name on a MissingAnnotationResult.
     */
    public static MissingAnnotationResult annotationMissing ( String messageid, Severity sev, String ann )
    {
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return new MissingAnnotationResult( tip,
                isWarning(sev) ? NLSUtil.localizeMessage( "NLS_ANNOTATION_MISSING", ann )
                                : ( isError( sev )  ? NLSUtil.localizeMessage("NLS_ANNOTATION_MISSING", ann) : "" ), sev, ann );
    }

    public static Result valueNotAllowed( String messageid, Severity sev, String key, String val)
    {
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return failed( tip,
        isWarning(sev) ? NLSUtil.localizeMessage( "NLS_PROP_NOT_ALLOWED_VALUE_WARN", key, val )
            : ( isError( sev )  ? NLSUtil.localizeMessage("NLS_PROP_NOT_ALLOWED_VALUE", key, val) : "" ), sev );
    }
    
    /**
     * The key comes first in this signature, unlike keyNotAllowed, and is also recorded on the
     * MissingPropertyResult.
     */
    public static MissingPropertyResult keyMissing( String key , String messageid, Severity sev  )
    {
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return new MissingPropertyResult( tip,
        isWarning(sev) ? NLSUtil.localizeMessage( "NLS_PROP_MISSING_KEY_WARN", key )
            : ( isError( sev )  ? NLSUtil.localizeMessage("NLS_PROP_MISSING_KEY", key) : "" ), sev, key);
    }

    //for File Scanning
    
    public static Result extensionNotAllowed( String messageid, String ext, Severity sev )
    {
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return failed( tip,
        isWarning(sev) ? NLSUtil.localizeMessage( "NLS_NOT_ALLOWED_FILE_EXTENSION_WARN", ext )
            : ( isError( sev )  ? NLSUtil.localizeMessage("NLS_NOT_ALLOWED_FILE_EXTENSION", ext) : "" ), sev );
    }
    
    /**
     * File-path variant of the same pattern; the path string fills the message.
     */
    public static Result pathNotAllowed( String messageid, String path, Severity sev )
    {
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return failed( tip,
        isWarning(sev) ? NLSUtil.localizeMessage( "NLS_NOT_ALLOWED_FILE_PATH_WARN", path )
            : ( isError( sev )  ? NLSUtil.localizeMessage("NLS_NOT_ALLOWED_FILE_PATH", path) : "" ), sev );
    }
    
    
    //for Field Scanning
    
    public static Result fieldNotAllowed ( String messageid, String cls, String field, Severity sev )
    {
        // The message arguments are the field then the class, in that order; failedField also
        // stores both names on the result, which is returned typed as Result.
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return failedField( cls, field, tip, 
        isWarning(sev) ? NLSUtil.localizeMessage( "NLS_NOT_ALLOWED_FIELD_WARN", new Object[]{ field, cls} )
            : ( isError( sev )  ? NLSUtil.localizeMessage("NLS_NOT_ALLOWED_FIELD", new Object[]{ field, cls}) : "" ), sev );
    }
    
    /**
     * Returns MethodInvocationResult rather than Result, so callers keep access to the class and
     * method names.
     */
    public static MethodInvocationResult methodNotAllowed ( String messageid, String cls, String method, Severity sev )
    {
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return failedMethod( cls, method, tip, 
        isWarning(sev) ? NLSUtil.localizeMessage( "NLS_NOT_ALLOWED_METHOD_WARN", new Object[]{ method, cls} )
            : ( isError( sev )  ? NLSUtil.localizeMessage("NLS_NOT_ALLOWED_METHOD", new Object[]{ method, cls}) : "" ), sev );
    }
    
    /**
     * args fills the first message slot and the class the second; only the class name is recorded
     * on the result.
     */
    public static Result constructorNotAllowed ( String messageid, String cls, String args, Severity sev )
    {
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return failedConstructor( cls, tip, 
        isWarning(sev) ? NLSUtil.localizeMessage( "NLS_NOT_ALLOWED_CONSTRCUTOR_WARN", new Object[]{ args, cls} )
            : ( isError( sev )  ? NLSUtil.localizeMessage("NLS_NOT_ALLOWED_CONSTRCUTOR", new Object[]{ args, cls}) : "" ), sev );
    }
    
    
    //for XML Scanning
    
    public static Result elementNotAllowed ( String qnamePath, IncludesAndExcludes iAndE )
    {
        // For WARNING or ERROR the text is the localized message followed by
        // ScanningUtil.getHintForPath; any other severity leaves only that hint before the tip.
        String tip = ( iAndE.getMessageId() != null ? NLSUtil.localizeMessageOrReturnId( iAndE.getMessageId() ) : "" );
        return failed( tip,
        isWarning(iAndE.getSeverity()) ? NLSUtil.localizeMessage( "NLS_NOT_ALLOWED_ELEMENT_WARN", new Object[]{ qnamePath}) + ScanningUtil.getHintForPath(iAndE)
            : ( isError( iAndE.getSeverity() )  ? NLSUtil.localizeMessage("NLS_NOT_ALLOWED_ELEMENT", new Object[]{qnamePath}) + ScanningUtil.getHintForPath(iAndE)
                    : ScanningUtil.getHintForPath(iAndE)  )
                    , iAndE.getSeverity() );
    }
    
    public static Result elementValueNotAllowed ( String val, String qnamePath, IncludesAndExcludes iAndE )
    {
        String tip = ( iAndE.getMessageId() != null ? NLSUtil.localizeMessageOrReturnId( iAndE.getMessageId() ) : "" );
        // Localized up front because it doubles as the fallback: a severity other than WARNING or
        // ERROR reuses this warning text plus the hint, unlike the element and attribute variants.
        String warn = NLSUtil.localizeMessage( "NLS_NOT_ALLOWED_ELEMENT_VALUE_WARN", new Object[]{val, qnamePath});
        return failed( tip,
        isWarning(iAndE.getSeverity()) ? (warn + ScanningUtil.getHintForPath(iAndE))
            : ( isError( iAndE.getSeverity() )  ? (NLSUtil.localizeMessage("NLS_NOT_ALLOWED_ELEMENT_VALUE", new Object[]{val, qnamePath}) + ScanningUtil.getHintForPath(iAndE) )
                    : (warn + ScanningUtil.getHintForPath(iAndE)) )
                , iAndE.getSeverity() );
    }

    /**
     * Message arguments are value, attribute, then element path; other severities keep only the
     * hint.
     */
    public static Result attributeValueNotAllowed ( String val, String attr, String qnamePath, IncludesAndExcludes iAndE )
    {
        String tip = ( iAndE.getMessageId() != null ? NLSUtil.localizeMessageOrReturnId( iAndE.getMessageId() ) : "" );
        return failed( tip,
        isWarning(iAndE.getSeverity()) ? NLSUtil.localizeMessage( "NLS_NOT_ALLOWED_ATTRIBUTE_VALUE_WARN", new Object[]{val, attr, qnamePath}) + ScanningUtil.getHintForPath(iAndE)
            : ( isError( iAndE.getSeverity() )  ? NLSUtil.localizeMessage("NLS_NOT_ALLOWED_ATTRIBUTE_VALUE", new Object[]{val, attr, qnamePath}) + ScanningUtil.getHintForPath(iAndE)
                    : ScanningUtil.getHintForPath(iAndE)  )
                , iAndE.getSeverity() );
    }
    
    /**
     * Same as attributeValueNotAllowed without the value argument.
     */
    public static Result attributeNotAllowed ( String attr, String qnamePath, IncludesAndExcludes iAndE )
    {
        String tip = ( iAndE.getMessageId() != null ? NLSUtil.localizeMessageOrReturnId( iAndE.getMessageId() ) : "" );
        return failed( tip,
        isWarning(iAndE.getSeverity()) ? NLSUtil.localizeMessage( "NLS_NOT_ALLOWED_ATTRIBUTE_WARN", new Object[]{ attr, qnamePath}) + ScanningUtil.getHintForPath(iAndE)
            : ( isError( iAndE.getSeverity() )  ? NLSUtil.localizeMessage("NLS_NOT_ALLOWED_ATTRIBUTE", new Object[]{ attr, qnamePath} ) + ScanningUtil.getHintForPath(iAndE) 
                    : ScanningUtil.getHintForPath(iAndE) )
                    , iAndE.getSeverity() );
    }
    
    /**
     * Takes an already chosen message; the tip comes from the message id of iAndE, and its
     * severity is passed as given, so null is not turned into ERROR.
     */
    public static MissingXMLNodeResult failed( IncludesAndExcludes iAndE, String message, MissingXMLNodeResult.NodeType type, String name )
    {
        String tip = ( iAndE.getMessageId() != null ? NLSUtil.localizeMessageOrReturnId( iAndE.getMessageId() ) : "" );        
        return new MissingXMLNodeResult( tip, message, iAndE.getSeverity(), type, name );
    }

    /**
     * must serves both as the first message argument and as the missing name recorded on the
     * result.
     */
    public static MissingXMLNodeResult elementNotFound( String must, String qnamePath, IncludesAndExcludes iAndE )
    {
        return failed( iAndE, isWarning(iAndE.getSeverity()) ? NLSUtil.localizeMessage( "NLS_MISSING_ELEMENT_WARN", new Object[]{ must, qnamePath} )
            : ( isError( iAndE.getSeverity() )  ? NLSUtil.localizeMessage("NLS_MISSING_ELEMENT", new Object[]{ must, qnamePath} ) : "" )
                , MissingXMLNodeResult.NodeType.ELEMENT, must );
    }
    
    
    /**
     * Non-XML counterpart: message id and severity arrive as arguments, and the missing name is
     * recorded on a MissingResourceResult.
     */
    public static MissingResourceResult resourceWithExtensionNotFound ( String must, String parent, String messageid, Severity severity )
    {
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return new MissingResourceResult(tip, isWarning(severity) ? NLSUtil.localizeMessage( "NLS_MISSING_RESOURCE_WITH_EXTENSION_WARN", new Object[]{ must, parent} )
                                             : ( isError( severity )  ? NLSUtil.localizeMessage("NLS_MISSING_RESOURCE_WITH_EXTENSION", new Object[]{ must, parent} ) : "" ), severity, must);
    }
    
    /**
     * Same as resourceWithExtensionNotFound with the plain missing-resource keys.
     */
    public static MissingResourceResult resourceNotFound ( String must, String parent, String messageid, Severity severity )
    {
        String tip = ( messageid != null ? NLSUtil.localizeMessageOrReturnId( messageid ) : "" );
        return new MissingResourceResult(tip,isWarning(severity) ? NLSUtil.localizeMessage( "NLS_MISSING_RESOURCE_WARN", new Object[]{ must, parent} )
                                             : ( isError( severity )  ? NLSUtil.localizeMessage("NLS_MISSING_RESOURCE", new Object[]{ must, parent} ) : "" ), severity, must);
    }

    /**
     * Uses the missing-attribute keys, with must as the recorded name.
     */
    public static MissingXMLNodeResult attributeNotFound( String must, String qnamePath, IncludesAndExcludes iAndE )
    {
        return failed( iAndE, isWarning(iAndE.getSeverity()) ? NLSUtil.localizeMessage( "NLS_MISSING_ATTRIBUTE_WARN", new Object[]{ must, qnamePath} )
                : ( isError( iAndE.getSeverity() )  ? NLSUtil.localizeMessage("NLS_MISSING_ATTRIBUTE", new Object[]{ must, qnamePath}  ) : "" )
                        , MissingXMLNodeResult.NodeType.ELEMENT, must );
    }

    
    /**
     * Null or ERROR severity counts as an error, and the continue flag is its negation: WARNING,
     * HINT or any other severity lets processing go on, while an error stops it. The result itself
     * always fails.
     */
    public static XMLElementResult failed(  IncludesAndExcludes iAndE, String message )
    {
        boolean error = (iAndE.getSeverity() == null || iAndE.getSeverity() == Severity.ERROR );
        
        String tip = ( iAndE.getMessageId() != null ? NLSUtil.localizeMessageOrReturnId( iAndE.getMessageId() ) : "" );
        return new XMLElementResult( false, !error, tip, message, iAndE.getSeverity() );
    }
}
