/*
 * Holds the English message templates used to report scan results: errors for disallowed or
 * missing keys, annotations, elements, attributes, types, members, resources and file paths, plus
 * "not recommended" warning variants and a few advisory hints. The table is exposed through
 * ListResourceBundle, so callers fetch a string by its key, for example with getString, and any
 * {n} placeholders stay in the returned text for the caller to fill.
 */
package oracle.cloud.scanning.nls;

import java.util.ListResourceBundle;

import oracle.cloud.scanning.ScanningConstants;

/**
 * The bundle's base name is this class's fully qualified name, which is what
 * ResourceBundle.getBundle uses to find it. Implementing ScanningConstants brings that interface's
 * constants into scope and does not change how keys are looked up.
 */
public class ScanningApiBundle extends ListResourceBundle implements ScanningConstants {

    /**
     * Each row is a {key, message} pair; ListResourceBundle loads the rows into a map on first
     * lookup, throws NullPointerException for a null key or value, and keeps the later row when a
     * key repeats. Placeholder order differs between groups: the NLS_PROP_* value messages put the
     * key in {0} and the value in {1}, so MessageFormat.format with ("level", "5") gives Key value
     * "5" not allowed for key "level"., whereas NLS_NOT_ALLOWED_ATTRIBUTE_VALUE takes value,
     * attribute and element as {0}, {1} and {2}. Rows below the Warnings marker mirror error keys
     * under a _WARN suffix with softer wording.
     */
    static final Object[][] CONTENTS = {
            { "NLS_ANNOTATION_MISSING", "Annotation \"{0}\" required in this context." },
            { "NLS_ANNOTATION_ATTR_MISSING", "Annotation attribute \"{0}\" required for the annotation \"{1}\"." },
            { "NLS_PROP_NOT_ALLOWED_ANNOTATION_FIELD", "Annotation filed {0} not allowed." },
            { "NLS_PROP_NOT_ALLOWED_ANNOTATION_VALUE", "Annotation value {1} not allowed for the field {0}." },
            { "NLS_PROP_MAYNOT_BE_A_DS_NAME", "The JDBCDataSource look-up name ending with 'DS' may not be the right value. Note that the lookup name must match the Database Service name."},

            { "NLS_PROP_NOT_ALLOWED_KEY_WARN", "Key \"{0}\" not recommended." },
            { "NLS_PROP_NOT_ALLOWED_VALUE_WARN", "Key value \"{1}\" not recommended for key \"{0}\"." },
            { "NLS_PROP_MISSING_KEY_WARN", "Recommended key \"{0}\" missing." },

            { "NLS_PROP_NOT_ALLOWED_KEY", "Key \"{0}\" not allowed." },
            { "NLS_PROP_NOT_ALLOWED_VALUE", "Key value \"{1}\" not allowed for key \"{0}\"." },
            { "NLS_PROP_MISSING_KEY", "Mandatory key \"{0}\" missing." },


            { "NLS_MISSING_RESOURCE_WITH_EXTENSION", "No resource with extension \"{0}\" is found in the archive \"{1}\". At least one such resource is mandatory." },
            { "NLS_MISSING_RESOURCE", "Mandatory resource \"{0}\" missing in the archive \"{1}\"." },


            { "NLS_VERSION_DOES_NOT_MATCH", "The tool version \"{0}\" does not match the configuration version \"{1}\".\n" },

            { "NLS_DOT_ON_ROLE", "principal-name seems to be of the form identitydomain.role. Make sure the role that is created in the identity domain exactly matches this name. You can either modify the deployment descriptor to match the role or you can change the role through the Security page for your service.\n" },
            { "NLS_JSP_COMPILATION_ERRORS", "\nIf you have a JSP file that is not pre-compiled, the compilation errors could be shown in the browser. Oracle recommends including <jsp-descriptor><verbose>false</verbose></jsp-descriptor> in the weblogic.xml descriptor.\n"},



            { "NLS_ELEMENT_NOT_ALLOWED", "Element \"{0}\" not allowed." },
            { "NLS_DISTINCT_COOKIE_PATH", "\nYou are required to have a distinct cookie-path if multiple applications are accessed "+
                    "with in the same SSO session, or if you have multiple applications with different auth-method(CLIENT-CERT, FORM, BASIC) in the same service instance.\n" },
            { "NLS_MISSING_ATTRIBUTE", "Mandatory attribute \"{0}\" missing at element \"{1}\"." },
            { "NLS_MISSING_ELEMENT", "Mandatory Child element \"{0}\" missing under element \"{1}\"." },
            { "NLS_RESERVED_CONTEXT_ROOT", "A few context roots are reserved." },
            { "NLS_DIRECT_SQL_CONNECTION", "Direct SQL connections are not allowed. Instead, you must use data sources that are configured." },
            {"NLS_UNABLE_TO_PARSE_FILE", "Unable to parse file. Cause:{0}." },


            { "NLS_NOT_ALLOWED_CLASS", "Type \"{0}\" not allowed." },
            { "NLS_NOT_SCANNED_CLASS", "Type \"{0}\" not to be scanned." },
            { "NLS_NOT_ALLOWED_ATTRIBUTE", "Attribute \"{0}\" not allowed at element {1}." },
            { "NLS_NOT_ALLOWED_ATTRIBUTE_VALUE", "Attribute value \"{0}\" for attribute \"{1}\" not allowed at element \"{2}\"." },
            { "NLS_NOT_ALLOWED_ELEMENT", "Element \"{0}\" not allowed in the xml file path \"{1}\"." },
            { "NLS_NOT_ALLOWED_ELEMENT_VALUE", "Element value \"{0}\" for element {1} not allowed." },
            { "NLS_NOT_ALLOWED_FIELD", "Field \"{0}\" not allowed from \"{1}\"." },
            { "NLS_NOT_ALLOWED_METHOD", "Method \"{0}\" not allowed from \"{1}\"." },
            { "NLS_NOT_ALLOWED_CONSTRCUTOR_OR_METHOD", "No method or constructor allowed from \"{0}\"." },
            { "NLS_NOT_ALLOWED_CONSTRCUTOR", "Constructor with args \"{0}\" not allowed from \"{1}\"." },
            { "NLS_NOT_ALLOWED_FILE_EXTENSION", "File with extension \"{0}\" not allowed." },
            { "NLS_NOT_ALLOWED_FILE_PATH", "Resource path \"{0}\" not allowed." },
            { "NLS_HINT_EXCLUSION_LIST", "Not allowed value list contains pattern(s) or value(s) from ({0})." },
            { "NLS_HINT_INCLUSION_LIST", "Allowed value list contains pattern(s) or value(s) from ({0})." },

            { "NLS_NOT_ALLOWED_INSTANTIATION", "Instantiation of \"{0}\" not allowed." },
            { "NLS_NOT_ALLOWED_INSTANTIATION_NO_ARG", "Instantiation of \"{0}\" not allowed through no arg constructor." },


            //============ Warnings =============
            { "NLS_ELEMENT_NOT_ALLOWED_WARN", "Element \"{0}\" not recommended." },
            { "NLS_MISSING_ATTRIBUTE_WARN", "Recommended attribute \"{0}\" missing at element \"{1}\"." },
            { "NLS_MISSING_ELEMENT_WARN", "Recommended child element \"{0}\" missing under element {1}." },
            { "NLS_NOT_ALLOWED_CLASS_WARN", "Type \"{0}\" not recommended." },
            { "NLS_NOT_ALLOWED_ATTRIBUTE_WARN", "Attribute \"{0}\" not recommended at element \"{1}\"." },
            { "NLS_NOT_ALLOWED_ATTRIBUTE_VALUE_WARN", "Attribute value \"{0}\" for attribute \"{1}\" not recommended " +
                    " or incorrect at element \"{2}\"." },
            { "NLS_NOT_ALLOWED_ELEMENT_WARN", "Element \"{0}\" not recommended in the xml file path \"{1}\"." },
            { "NLS_NOT_ALLOWED_ELEMENT_VALUE_WARN", "Element value \"{0}\" for element {1} not recommended or incorrect." },
            { "NLS_NOT_ALLOWED_FIELD_WARN", "Field \"{0}\" not recommended from \"{1}\"." },
            { "NLS_NOT_ALLOWED_METHOD_WARN", "Method \"{0}\" not recommended from \"{1}\"." },
            { "NLS_NOT_ALLOWED_CONSTRCUTOR_OR_METHOD_WARN", "No method or constructor recommended from \"{0}\"." },
            { "NLS_NOT_ALLOWED_CONSTRCUTOR_WARN", "Constructor with args \"{0}\" not recommended from {1}." },
            { "NLS_NOT_ALLOWED_FILE_EXTENSION_WARN", "File with extension \"{0}\" not recommended." },
            { "NLS_NOT_ALLOWED_FILE_PATH_WARN", "Resource path \"{0}\" not recommended." },
            { "NLS_HINT_EXCLUSION_LIST_WARN", "Not recommended or incorrect values list contains pattern(s) or value(s) from ({0})." },
            { "NLS_HINT_INCLUSION_LIST_WARN", "Recommended or correct values list contains pattern(s) or value(s) from ({0})." },

            { "NLS_NOT_ALLOWED_INSTANTIATION_WARN", "Instantiation of \"{0}\" not recommended." },
            { "NLS_NOT_ALLOWED_INSTANTIATION_NO_ARG_WARN", "Instantiation of \"{0}\" not recommended through no arg constructor." },
            { "NLS_MISSING_RESOURCE_WARN", "Recommended resource \"{0}\" missing in the archive \"{1}\"." },
            { "NLS_MISSING_RESOURCE_WITH_EXTENSION_WARN", "No resource with extension \"{0}\" is found in the archive \"{1}\"." },

            { "NLS_LOG4J_PATH_WARN", "File appenders should write into the writable area. The following is the available path pattern:\n                \n"+
                    "1./customer/scratch/${weblogic.Name}"+" - The local directory for writing any application files. You are responsible for downloading these files from this location."},
        };

    /**
     * Returns the same array object on every call rather than a copy, and the package-visible
     * CONTENTS field points at that same array. ListResourceBundle reads it once, when it builds
     * its lookup map, so rows already loaded are served from that map afterwards.
     */
    @Override
    protected Object[][] getContents() {
        // Several values carry their own line breaks: NLS_JSP_COMPILATION_ERRORS and
        // NLS_DISTINCT_COOKIE_PATH both start and end with a newline, and NLS_LOG4J_PATH_WARN
        // spans several lines. Printed text therefore already includes those breaks.
        return CONTENTS;
    }
}
