/*
 * Declares string constants whose values are the same as their own field names. ScanningUtil
 * passes such a value straight to NLSUtil.localizeMessage as the message key, so renaming a value
 * changes which localized text is found. Most keys come in pairs, a base key and one ending in
 * _WARN, and callers pick one of the pair by result severity, as getHintForPath does for the hint
 * keys. Classes that implement this interface, such as ScanningUtil, can use the keys unqualified.
 * It extends CommonConstants, so those constants come with it.
 */
package oracle.cloud.scanning;

import oracle.cloudlogic.javaservice.common.clibase.CommonConstants;

/**
 * This interface defines some constants for scanning
 */
public interface ScanningConstants extends CommonConstants {
    /**
     * Keys for a class, field, method or constructor that is not allowed. Each of these has a
     * _WARN partner, while NLS_NOT_SCANNED_CLASS has none.
     */
    public static final String NLS_NOT_ALLOWED_CLASS = "NLS_NOT_ALLOWED_CLASS";
    public static final String NLS_NOT_ALLOWED_CLASS_WARN = "NLS_NOT_ALLOWED_CLASS_WARN";
    public static final String NLS_NOT_SCANNED_CLASS = "NLS_NOT_SCANNED_CLASS";
    public static final String NLS_NOT_ALLOWED_FIELD = "NLS_NOT_ALLOWED_FIELD";
    public static final String NLS_NOT_ALLOWED_METHOD = "NLS_NOT_ALLOWED_METHOD";
    public static final String NLS_NOT_ALLOWED_CONSTRCUTOR = "NLS_NOT_ALLOWED_CONSTRCUTOR";
    public static final String NLS_NOT_ALLOWED_CONSTRCUTOR_OR_METHOD = "NLS_NOT_ALLOWED_CONSTRCUTOR_OR_METHOD";
    public static final String NLS_NOT_ALLOWED_FIELD_WARN = "NLS_NOT_ALLOWED_FIELD_WARN";
    public static final String NLS_NOT_ALLOWED_METHOD_WARN = "NLS_NOT_ALLOWED_METHOD_WARN";
    public static final String NLS_NOT_ALLOWED_CONSTRCUTOR_WARN = "NLS_NOT_ALLOWED_CONSTRCUTOR_WARN";
    public static final String NLS_NOT_ALLOWED_CONSTRCUTOR_OR_METHOD_WARN =
        "NLS_NOT_ALLOWED_CONSTRCUTOR_OR_METHOD_WARN";

    /**
     * Keys for elements, attributes and their values, whether not allowed or missing. Every key in
     * this group has a matching _WARN key.
     */
    public static final String NLS_NOT_ALLOWED_ELEMENT = "NLS_NOT_ALLOWED_ELEMENT";
    public static final String NLS_NOT_ALLOWED_ELEMENT_WARN = "NLS_NOT_ALLOWED_ELEMENT_WARN";
    public static final String NLS_NOT_ALLOWED_ATTRIBUTE = "NLS_NOT_ALLOWED_ATTRIBUTE";
    public static final String NLS_NOT_ALLOWED_ATTRIBUTE_WARN = "NLS_NOT_ALLOWED_ATTRIBUTE_WARN";
    public static final String NLS_NOT_ALLOWED_ATTRIBUTE_VALUE = "NLS_NOT_ALLOWED_ATTRIBUTE_VALUE";
    public static final String NLS_NOT_ALLOWED_ATTRIBUTE_VALUE_WARN = "NLS_NOT_ALLOWED_ATTRIBUTE_VALUE_WARN";
    public static final String NLS_NOT_ALLOWED_ELEMENT_VALUE = "NLS_NOT_ALLOWED_ELEMENT_VALUE";
    public static final String NLS_MISSING_ELEMENT = "NLS_MISSING_ELEMENT";
    public static final String NLS_NOT_ALLOWED_ELEMENT_VALUE_WARN = "NLS_NOT_ALLOWED_ELEMENT_VALUE_WARN";
    public static final String NLS_MISSING_ELEMENT_WARN = "NLS_MISSING_ELEMENT_WARN";
    public static final String NLS_MISSING_ATTRIBUTE = "NLS_MISSING_ATTRIBUTE";
    public static final String NLS_MISSING_ATTRIBUTE_WARN = "NLS_MISSING_ATTRIBUTE_WARN";

    /**
     * Of this group, only NLS_ELEMENT_NOT_ALLOWED has a _WARN partner; parse failures, cookie
     * paths and JSP compilation errors have a single key each.
     */
    public static final String NLS_UNABLE_TO_PARSE_FILE = "NLS_UNABLE_TO_PARSE_FILE";
    public static final String NLS_ELEMENT_NOT_ALLOWED = "NLS_ELEMENT_NOT_ALLOWED";
    public static final String NLS_ELEMENT_NOT_ALLOWED_WARN = "NLS_ELEMENT_NOT_ALLOWED_WARN";
    public static final String NLS_DISTINCT_COOKIE_PATH = "NLS_DISTINCT_COOKIE_PATH";
    public static final String NLS_JSP_COMPILATION_ERRORS = "NLS_JSP_COMPILATION_ERRORS";

    /**
     * NLS_MISSING_RESOURCE and NLS_MISSING_RESOURCE_WITH_EXTENSION get their _WARN forms near the
     * end of the interface, not beside them.
     */
    public static final String NLS_DOT_ON_ROLE = "NLS_DOT_ON_ROLE";
    public static final String NLS_VERSION_DOES_NOT_MATCH = "NLS_VERSION_DOES_NOT_MATCH";
    public static final String NLS_RESERVED_CONTEXT_ROOT = "NLS_RESERVED_CONTEXT_ROOT";
    public static final String NLS_DIRECT_SQL_CONNECTION = "NLS_DIRECT_SQL_CONNECTION";
    public static final String NLS_MISSING_RESOURCE = "NLS_MISSING_RESOURCE";
    public static final String NLS_MISSING_RESOURCE_WITH_EXTENSION =
        "NLS_MISSING_RESOURCE_WITH_EXTENSION";
    /**
     * Keys for property and annotation checks. Only the not-allowed key, the not-allowed value and
     * the missing key have _WARN forms; the annotation keys and NLS_PROP_MAYNOT_BE_A_DS_NAME do
     * not.
     */
    public static final String NLS_PROP_NOT_ALLOWED_KEY = "NLS_PROP_NOT_ALLOWED_KEY";
    public static final String NLS_PROP_NOT_ALLOWED_VALUE = "NLS_PROP_NOT_ALLOWED_VALUE";
    public static final String NLS_PROP_MISSING_KEY = "NLS_PROP_MISSING_KEY";
    public static final String NLS_ANNOTATION_ATTR_MISSING = "NLS_ANNOTATION_ATTR_MISSING";
    public static final String NLS_ANNOTATION_MISSING = "NLS_ANNOTATION_MISSING";
    public static final String NLS_PROP_NOT_ALLOWED_KEY_WARN = "NLS_PROP_NOT_ALLOWED_KEY_WARN";
    public static final String NLS_PROP_NOT_ALLOWED_ANNOTATION_FIELD =
        "NLS_PROP_NOT_ALLOWED_ANNOTATION_FIELD";
    public static final String NLS_PROP_NOT_ALLOWED_ANNOTATION_VALUE =
        "NLS_PROP_NOT_ALLOWED_ANNOTATION_VALUE";
     public static final String NLS_PROP_MAYNOT_BE_A_DS_NAME =
        "NLS_PROP_MAYNOT_BE_A_DS_NAME";
    public static final String NLS_PROP_NOT_ALLOWED_VALUE_WARN =
        "NLS_PROP_NOT_ALLOWED_VALUE_WARN";
    public static final String NLS_PROP_MISSING_KEY_WARN = "NLS_PROP_MISSING_KEY_WARN";

    public static final String NLS_NOT_ALLOWED_FILE_EXTENSION =
        "NLS_NOT_ALLOWED_FILE_EXTENSION";
    public static final String NLS_NOT_ALLOWED_FILE_PATH =
        "NLS_NOT_ALLOWED_FILE_PATH";
    /**
     * getHintForPath uses the hint keys: the inclusion pair when the include list is not empty,
     * otherwise the exclusion pair, with the _WARN form chosen for warning severity.
     */
    public static final String NLS_HINT_INCLUSION_LIST = "NLS_HINT_INCLUSION_LIST";
    public static final String NLS_HINT_EXCLUSION_LIST = "NLS_HINT_EXCLUSION_LIST";
    public static final String NLS_NOT_ALLOWED_INSTANTIATION =
        "NLS_NOT_ALLOWED_INSTANTIATION";
    /**
     * _WARN partners of the file-extension, file-path, hint-list and instantiation keys declared
     * just above.
     */
    public static final String NLS_NOT_ALLOWED_FILE_EXTENSION_WARN =
        "NLS_NOT_ALLOWED_FILE_EXTENSION_WARN";
    public static final String NLS_NOT_ALLOWED_FILE_PATH_WARN =
        "NLS_NOT_ALLOWED_FILE_PATH_WARN";
    public static final String NLS_HINT_INCLUSION_LIST_WARN
        = "NLS_HINT_INCLUSION_LIST_WARN";
    public static final String NLS_HINT_EXCLUSION_LIST_WARN
        = "NLS_HINT_EXCLUSION_LIST_WARN";
    public static final String NLS_NOT_ALLOWED_INSTANTIATION_WARN =
        "NLS_NOT_ALLOWED_INSTANTIATION_WARN";

    /**
     * Pair for not-allowed no-arg instantiation, alongside the general instantiation pair above.
     */
    public static final String NLS_NOT_ALLOWED_INSTANTIATION_NO_ARG =
        "NLS_NOT_ALLOWED_INSTANTIATION_NO_ARG";
    public static final String NLS_NOT_ALLOWED_INSTANTIATION_NO_ARG_WARN =
        "NLS_NOT_ALLOWED_INSTANTIATION_NO_ARG_WARN";


    public static final String NLS_MISSING_RESOURCE_WARN = "NLS_MISSING_RESOURCE_WARN";
    public static final String NLS_MISSING_RESOURCE_WITH_EXTENSION_WARN = "NLS_MISSING_RESOURCE_WITH_EXTENSION_WARN";
    /**
     * Only a _WARN key exists for the Log4j path check; no base key is declared.
     */
    public static final String NLS_LOG4J_PATH_WARN = "NLS_LOG4J_PATH_WARN";
}
