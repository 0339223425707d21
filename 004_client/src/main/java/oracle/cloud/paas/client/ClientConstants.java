/*
 * Holds only compile-time constants for the client: message keys under the NLS_ prefix (most of
 * whose values repeat their own names), option names under PARAM_, command names under COMMAND_,
 * one PROP_ name, a default grid width of 180 and a default date pattern. As an interface that
 * extends CommonConstants, it lets a class that implements it use these fields and the inherited
 * common ones without a qualifier. A field declared here with the same name as one in
 * CommonConstants hides the inherited one when reached through this interface. There are no
 * methods, no mutable state and no call order. The comment headings group the fields only loosely:
 * several PARAM_ and NLS_ fields sit under other headings, so search by prefix rather than by
 * section.
 */
package oracle.cloud.paas.client;

import oracle.cloudlogic.javaservice.common.clibase.CommonConstants;

/**
 * Client specific constants.
 */
public interface ClientConstants extends CommonConstants {

  //  -----------------------------------------------
  //  Nls keys.
  //  -----------------------------------------------
	
  public static final int DEF_GRID_WIDTH = 180;
  /**
   * Read as a java.text or java.time pattern, "MM/dd" gives a two-digit month and day joined by a
   * slash, with no year or time, so 5 March prints as "03/05". DEF_GRID_WIDTH just above is the
   * only field in the interface that is not a String.
   */
  public static final String DEF_DATE_TIME_FORMAT = "MM/dd";
  /**
   * Message keys in this block are plain literals whose value matches the constant name, as here.
   * Each field is a compile-time constant, so its literal is copied at compile time into every
   * class that reads it. Changing a value therefore means recompiling those classes, and the
   * message entry looked up with the key must change its spelling to match.
   */
  public static final String NLS_INFO_NO_APPLICATIONS = "NLS_INFO_NO_APPLICATIONS";
  /**
   * Inside an interface every field is implicitly public, static and final, so the "public final
   * static" order used here and the "public static final" order elsewhere declare exactly the same
   * thing. Declaring a field private or non-final here would not compile.
   */
  public final static String NLS_CMD_DESC_GET_APP_LOGS = "NLS_CMD_DESC_GET_APP_LOGS";
  /**
   * This key and the next differ only in ONE versus MORE, and with NLS_INFO_NO_APPLICATIONS above
   * they give three separate messages for an application count; choosing among them for zero, one
   * or more is left to whatever code reads them.
   */
  public final static String NLS_INFO_ONE_APPLICATION = "NLS_INFO_ONE_APPLICATION";
  public final static String NLS_INFO_MORE_APPLICATIONS = "NLS_INFO_MORE_APPLICATIONS";
  /**
   * Servers have a ONE and a MORE key but no NO key in this interface, unlike applications and
   * data sources, so a zero-server message has to come from some other key.
   */
  public final static String NLS_INFO_ONE_SERVER = "NLS_INFO_ONE_SERVER";
  public final static String NLS_INFO_MORE_SERVERS = "NLS_INFO_MORE_SERVERS";
  /**
   * The data source keys come as ONE, NO and MORE, with the plural written DSS in both name and
   * value; the message entry must use that exact string.
   */
  public static final String NLS_INFO_ONE_DS = "NLS_INFO_ONE_DS";
  public static final String NLS_INFO_NO_DS = "NLS_INFO_NO_DS";
  public static final String NLS_INFO_MORE_DSS = "NLS_INFO_MORE_DSS";
  public static final String NLS_INFO_ONE_INSTANCE = "NLS_INFO_ONE_INSTANCE";
  public static final String NLS_INFO_MORE_INSTANCES = "NLS_INFO_MORE_INSTANCES";
  /**
   * NLS_INFO_CERT_STORE_RESET and NLS_RESET_TRUST_STORE_MESSAGE are distinct strings, so each can
   * carry its own text even though both names concern a store reset.
   */
  public final static String NLS_INFO_CERT_STORE_RESET = "NLS_INFO_CERT_STORE_RESET";
  public final static String NLS_RESET_TRUST_STORE_MESSAGE = "NLS_RESET_TRUST_STORE_MESSAGE";
  /**
   * The name ends in _FOR but the value drops it and reads "NLS_INFO_ONE_LOG".
   * NLS_INFO_ONE_APP_LOG further down has the same value, so both constants fetch one and the same
   * message, and editing that message changes what both show.
   */
  public final static String NLS_INFO_ONE_LOG_FOR = "NLS_INFO_ONE_LOG";
  /**
   * The value drops the _FOR suffix and reads "NLS_INFO_NO_LOG". Unlike the one-log case,
   * NLS_INFO_NO_APP_LOG has a value of its own, so the two no-log cases remain separate messages.
   */
  public final static String NLS_INFO_NO_LOG_FOR = "NLS_INFO_NO_LOG";
  /**
   * NLS_INFO_MORE_LOGS keeps its full name as its value and is a different key from
   * NLS_INFO_MANY_LOGS_FOR below, whose value names application logs.
   */
  public final static String NLS_INFO_MORE_LOGS = "NLS_INFO_MORE_LOGS";
  public static final String NLS_TIP_CHECK_SERVICE_GROUP = "NLS_TIP_CHECK_SERVICE_GROUP";
  /**
   * Keys starting NLS_PARAM_DESC_ sit beside PARAM_ option names of similar wording, but nothing
   * in this code binds a key to an option, so renaming either side leaves the other unchanged.
   */
  public static final String NLS_PARAM_DESC_DATE_FORMAT = "NLS_PARAM_DESC_DATE_FORMAT";
  public static final String NLS_PARAM_DESC_LOG_XML_FORMAT = "NLS_PARAM_DESC_LOG_XML_FORMAT";
  public static final String NLS_PARAM_DESC_PARAM_STATUS_LIST = "NLS_PARAM_DESC_PARAM_STATUS_LIST";
  public static final String NLS_PARAM_DESC_PARAM_LIMIT = "NLS_PARAM_DESC_PARAM_LIMIT";  
  public static final String NLS_PARAM_DESC_PARAM_TREE = "NLS_PARAM_DESC_PARAM_TREE";
  public static final String NLS_PARAM_DESC_PARAM_DATA_CENTER = "NLS_PARAM_DESC_PARAM_DATA_CENTER";
  /**
   * The job keys use MANY for the plural where the application, server and data source keys use
   * MORE, so code that builds key names from a pattern cannot assume one plural word.
   */
  public final static String NLS_INFO_NO_JOB = "NLS_INFO_NO_JOB";
  public final static String NLS_INFO_ONE_JOB = "NLS_INFO_ONE_JOB";
  public final static String NLS_INFO_MANY_JOBS = "NLS_INFO_MANY_JOBS";
  /**
   * The name says LOGS_FOR but the value is "NLS_INFO_MANY_APP_LOGS", so the value follows the
   * APP_LOG spelling rather than matching NLS_INFO_MORE_LOGS.
   */
  public final static String NLS_INFO_MANY_LOGS_FOR = "NLS_INFO_MANY_APP_LOGS";
  /**
   * The value has no APP part and equals the value of NLS_INFO_ONE_LOG_FOR, so unlike its
   * neighbours it does not follow the APP_LOG spelling.
   */
  public final static String NLS_INFO_ONE_APP_LOG = "NLS_INFO_ONE_LOG";
  public final static String NLS_INFO_NO_APP_LOG = "NLS_INFO_NO_APP_LOG";
  public final static String NLS_INFO_NO_PROPERTIES_FOR = "NLS_INFO_NO_PROPERTIES_FOR";
  /**
   * A lookup sees only the value, never the field name. Renaming the field leaves the key
   * "NLS_INFO_ONE_PROPERTIE_FOR" unchanged, while editing the value requires the message entry to
   * change with it.
   */
  public final static String NLS_INFO_ONE_PROPERTIE_FOR = "NLS_INFO_ONE_PROPERTIE_FOR";
  public final static String NLS_INFO_MANY_PROPERTIES_FOR = "NLS_INFO_MANY_PROPERTIES_FOR";
  /**
   * NLS_INFO_RESOURCE_BUSY and NLS_RESOURCE_BUSY further down have different values, so they are
   * two separate messages that can be edited independently.
   */
  public final static String NLS_INFO_RESOURCE_BUSY = "NLS_INFO_RESOURCE_BUSY";
  public static final String NLS_INFO_WRITING_FILE_AT = "NLS_INFO_WRITING_FILE_AT";
  public static final String NLS_INFO_INSTALL_STARTED = "NLS_INFO_INSTALL_STARTED";
  public static final String NLS_INFO_APP_START = "NLS_INFO_APP_START";
  public static final String NLS_INFO_SERVICE_RESTART = "NLS_INFO_SERVICE_RESTART";
  public static final String NLS_INFO_APP_STOP = "NLS_INFO_APP_STOP";
  public static final String NLS_INFO_APP_REMOVE = "NLS_INFO_APP_REMOVE";
  public static final String NLS_INFO_APP_UPDATE = "NLS_INFO_APP_UPDATE";
  public static final String NLS_PARAM_DESC_GROUP_BY = "NLS_PARAM_DESC_GROUP_BY";
  public static final String NLS_INFO_CONNECTING_REST_URL = "NLS_INFO_CONNECTING_REST_URL";
  public static final String NLS_ERR_SPECIFY_APP_TYPE = "NLS_ERR_SPECIFY_APP_TYPE";
  public static final String NLS_MSG_DESCRIBING_SI = "NLS_MSG_DESCRIBING_SI";
  public static final String NLS_TIP_DESCRIBE_JOB = "NLS_TIP_DESCRIBE_JOB";
  public static final String NLS_TIP_FETCH_LOG = "NLS_TIP_FETCH_LOG";
  public static final String NLS_TIP_INSTALL = "NLS_TIP_INSTALL";
  /**
   * NLS_TIP_USE_CP_PASS_LOCAL_CLOUD, NLS_EXCEPTION_COULD_NOT_FIND_PROVIDER and
   * NLS_TIP_ENSURE_CP_CONTAINS_LOCAL_CLOUD are three distinct keys; nothing here groups them or
   * decides whether they are shown together.
   */
  public static final String NLS_TIP_USE_CP_PASS_LOCAL_CLOUD = "NLS_TIP_USE_CP_PASS_LOCAL_CLOUD";
  public static final String NLS_EXCEPTION_COULD_NOT_FIND_PROVIDER = "NLS_EXCEPTION_COULD_NOT_FIND_PROVIDER";
  public static final String NLS_TIP_ENSURE_CP_CONTAINS_LOCAL_CLOUD = "NLS_TIP_ENSURE_CP_CONTAINS_LOCAL_CLOUD";
  public static final String NLS_EXCEPTION_SSL = "NLS_EXCEPTION_SSL";
  /**
   * UNALBE appears in both the name and the value, so the message entry must carry exactly that
   * key.
   */
  public static final String NLS_EXCEPTION_UNALBE_TO_CONNECT_TO_URL = "NLS_EXCEPTION_UNALBE_TO_CONNECT_TO_URL";
  public static final String NLS_PARAM_DESC_CONTAINS = "NLS_PARAM_DESC_CONTAINS";
  /**
   * SEPERATOR is spelled this way here and in PARAM_CONTAINS_SEPERATOR, whose value is
   * "containsseperator"; any exact comparison against that option name needs this spelling.
   */
  public static final String NLS_PARAM_DESC_CONTAINS_SEPERATOR = "NLS_PARAM_DESC_CONTAINS_SEPERATOR";
  public static final String  NLS_PARAM_DESC_SYS_NAME = "NLS_PARAM_DESC_SYS_NAME";
  public static final String  NLS_PARAM_DESC_APP_NAME = "NLS_PARAM_DESC_APP_NAME";
  public static final String  NLS_PARAM_DESC_APP_TYPE = "NLS_PARAM_DESC_APP_TYPE";
  public static final String  NLS_PARAM_DESC_SVC_NAME = "NLS_PARAM_DESC_SVC_NAME";
  public static final String  NLS_PARAM_DESC_ARCHIVE_LOC = "NLS_PARAM_DESC_ARCHIVE_LOC";
  public static final String  NLS_PARAM_DESC_FULL_FORMAT = "NLS_PARAM_DESC_FULL_FORMAT";
  public static final String  NLS_PARAM_DESC_GRID_DISPLAY = "NLS_PARAM_DESC_GRID_DISPLAY";
  public static final String  NLS_PARAM_DESC_START_TIME = "NLS_PARAM_DESC_START_TIME";
  public static final String  NLS_PARAM_DESC_END_TIME = "NLS_PARAM_DESC_END_TIME";
  public static final String  NLS_PARAM_DESC_SEVERITY = "NLS_PARAM_DESC_SEVERITY";
  public static final String  NLS_PARAM_DESC_FOLLOW = "NLS_PARAM_DESC_FOLLOW";
  public static final String  NLS_PARAM_DESC_FORCE = "NLS_PARAM_DESC_FORCE";
  public static final String  NLS_PARAM_DESC_LAST = "NLS_PARAM_DESC_LAST";
  public static final String  NLS_PARAM_DESC_UNIT = "NLS_PARAM_DESC_UNIT";
  /**
   * These four keys leave out the DESC part used by most option keys around them
   * (NLS_PARAM_MAP_NAME, not NLS_PARAM_DESC_MAP_NAME), so scanning for the NLS_PARAM_DESC_ prefix
   * misses them.
   */
  public static final String  NLS_PARAM_MAP_NAME = "NLS_PARAM_MAP_NAME";
  public static final String  NLS_PARAM_KEY_NAME = "NLS_PARAM_KEY_NAME";
  public static final String  NLS_PARAM_KEY_USER = "NLS_PARAM_KEY_USER";
  public static final String  NLS_PARAM_KEY_PWD = "NLS_PARAM_KEY_PWD";
  /**
   * NLS_PARAM_DESC_GRID_WIDTH, the option string PARAM_GRID_WIDTH ("gridwidth") and the int
   * DEF_GRID_WIDTH (180) share only a name stem; no code here ties the default to the option.
   */
  public static final String NLS_PARAM_DESC_GRID_WIDTH = "NLS_PARAM_DESC_GRID_WIDTH";
  
  /**
   * From here the values are padded into a column; the extra spaces lie outside the string
   * literals and change nothing.
   */
  public static final String NLS_CMD_INSTALL_DESC                     = "NLS_CMD_INSTALL_DESC";
  public static final String NLS_CMD_UNINSTALL_DESC                   = "NLS_CMD_UNINSTALL_DESC";
  public static final String NLS_CMD_UPDATE_DESC                      = "NLS_CMD_UPDATE_DESC";
  public static final String NLS_CMD_COMMAND_LIST_COMMANDS_DESC       = "NLS_CMD_COMMAND_LIST_COMMANDS_DESC";
  public static final String NLS_CMD_LIST_WEB_MODULE_DESC             = "NLS_CMD_LIST_WEB_MODULE_DESC";
  public static final String NLS_CMD_DESCRIBE_WEB_MODULE_DESC         = "NLS_CMD_DESCRIBE_WEB_MODULE_DESC";
  public static final String NLS_CMD_LIST_WORK_MANAGER_DESC           = "NLS_CMD_LIST_WORK_MANAGER_DESC";
  public static final String NLS_CMD_DESCRIBE_WORK_MANAGER_DESC       = "NLS_CMD_DESCRIBE_WORK_MANAGER_DESC";
  public static final String NLS_CMD_STOP_DESC                        = "NLS_CMD_STOP_DESC";
  public static final String NLS_CMD_START_DESC                       = "NLS_CMD_START_DESC";
  public static final String NLS_CMD_LIST_JOBS_DESC                   = "NLS_CMD_LIST_JOBS_DESC";
  public static final String NLS_CMD_LIST_JOB_LOGS_DESC               = "NLS_CMD_LIST_JOB_LOGS_DESC";
  public static final String NLS_PARAM_DESC_CRITERIA                  = "NLS_PARAM_DESC_CRITERIA";
  public static final String NLS_CMD_DESCRIBE_JOBS_DESC               = "NLS_CMD_DESCRIBE_JOBS_DESC";
  /**
   * The field name lacks DESC but the value is "NLS_PARAM_DESC_JOB_ID", so the key follows the
   * description-key spelling even though the constant does not; message entries must use the
   * value.
   */
  public static final String NLS_PARAM_JOB_ID                         = "NLS_PARAM_DESC_JOB_ID";
  /**
   * NLS_CMD_FETCH_JOB_LOG, NLS_CMD_COMMAND_LIST_SERVICE_METRICS and several later NLS_CMD_ keys
   * have no _DESC suffix, unlike the command keys just above, so the suffix does not mark which
   * keys belong to commands.
   */
  public static final String NLS_CMD_FETCH_JOB_LOG                    = "NLS_CMD_FETCH_JOB_LOG";
  public static final String NLS_CMD_COMMAND_LIST_SERVICE_METRICS     = "NLS_CMD_COMMAND_LIST_SERVICE_METRICS";
  /**
   * These two keys cover only a none case and a found case, with no separate key for exactly one
   * certificate.
   */
  public static final String NLS_INFO_NO_CERT_FOUND                   = "NLS_INFO_NO_CERT_FOUND";
  public static final String NLS_INFO_CERTS_FOUND                     = "NLS_INFO_CERTS_FOUND";
  public static final String NLS_PARAM_DESC_LOG_NAME                   = "NLS_PARAM_DESC_LOG_NAME";
  public static final String NLS_PARAM_DESC_HTTP_PROXY                = "NLS_PARAM_DESC_HTTP_PROXY";
  public static final String NLS_PARAM_DESC_NO_HTTP_PROXY             = "NLS_PARAM_DESC_NO_HTTP_PROXY";
  public static final String NLS_PARAM_DESC_WEB_MODULE_URI            = "NLS_PARAM_DESC_WEB_MODULE_URI";
  public static final String NLS_PARAM_DESC_WORK_MANAGER_NAME         = "NLS_PARAM_DESC_WORK_MANAGER_NAME";
  /**
   * These five *_OUTPUT keys each have their own value, so the outputs for log fetch, certificate
   * download, application log, application log record and generic download can each show different
   * text.
   */
  public static final String NLS_PARAM_LOG_FETCH_OUTPUT               = "NLS_PARAM_LOG_FETCH_OUTPUT";
  public static final String NLS_PARAM_CERT_DOWNLOAD_OUTPUT           = "NLS_PARAM_CERT_DOWNLOAD_OUTPUT";
  public static final String NLS_PARAM_APP_LOG_FETCH_OUTPUT           = "NLS_PARAM_APP_LOG_FETCH_OUTPUT";
  public static final String NLS_PARAM_APP_LOG_RECORD_FETCH_OUTPUT    = "NLS_PARAM_APP_LOG_RECORD_FETCH_OUTPUT";
  public static final String NLS_PARAM_DOWNLOAD_OUTPUT                = "NLS_PARAM_DOWNLOAD_OUTPUT";
  public static final String NLS_CMD_LIST_SERVERS                     = "NLS_CMD_LIST_SERVERS";
  public static final String NLS_CMD_LIST_APP_LOGS                    = "NLS_CMD_LIST_APP_LOGS";
  public static final String NLS_CMD_FETCH_APP_LOG                    = "NLS_CMD_FETCH_APP_LOG";
  public static final String NLS_CMD_DESCRIBE_SERVER                  = "NLS_CMD_DESCRIBE_SERVER";
  public static final String NLS_PARAM_DESC_SERVER_NAME               = "NLS_PARAM_DESC_SERVER_NAME";
  public static final String NLS_CMD_LIST_APPS                        = "NLS_CMD_LIST_APPS";
  public static final String NLS_CMD_DESCRIBE_APP                     = "NLS_CMD_DESCRIBE_APP";
  public static final String NLS_CMD_LIST_DS                          = "NLS_CMD_LIST_DS";
  public static final String NLS_CMD_DESCRIBE_DS                      = "NLS_CMD_DESCRIBE_DS";
  public static final String NLS_PARAM_DESC_DS_NAME                   = "NLS_PARAM_DESC_DS_NAME";
  /**
   * Four NLS_RESOURCE_ keys cover busy, no permission, duplicate and not found;
   * NLS_RESOURCE_AUTH_FAILED and NLS_RESOURCE_NOT_A_SERVICE_URL below share the prefix but are
   * declared apart.
   */
  public static final String NLS_RESOURCE_BUSY                        = "NLS_RESOURCE_BUSY";
  public static final String NLS_RESOURCE_NO_PERMISSION               = "NLS_RESOURCE_NO_PERMISSION";
  public static final String NLS_RESOURCE_DUPLICATE                   = "NLS_RESOURCE_DUPLICATE";
  public static final String NLS_RESOURCE_NOT_FOUND                   = "NLS_RESOURCE_NOT_FOUND";
  public static final String NLS_PARAM_MODULE_NAME                    = "NLS_PARAM_MODULE_NAME";
  /**
   * NLS_PARAM_SUBJECT_NAME and NLS_PARAM_TARGET_NAME are distinct keys, even though the option
   * strings PARAM_SUBJECT_NAME and PARAM_TARGET_NAME are both "subject".
   */
  public static final String NLS_PARAM_SUBJECT_NAME                   = "NLS_PARAM_SUBJECT_NAME";  
  public static final String NLS_PARAM_POLICY_URI                     = "NLS_PARAM_POLICY_URI";  
  public static final String NLS_PARAM_PORT_NAME                      = "NLS_PARAM_PORT_NAME";  
  public static final String NLS_PARAM_CONFIG_PROPERTIES              = "NLS_PARAM_CONFIG_PROPERTIES";  
  public static final String NLS_RESOURCE_AUTH_FAILED                = "NLS_RESOURCE_AUTH_FAILED";
  public static final String NLS_SERVICE_MISSING_PROPERTY             = "NLS_SERVICE_MISSING_PROPERTY";
  public static final String NLS_RESOURCE_NOT_A_SERVICE_URL           = "NLS_RESOURCE_NOT_A_SERVICE_URL";
  public static final String NLS_SERVICE_NOT_AVAILABLE                = "NLS_SERVICE_NOT_AVAILABLE";
  public static final String NLS_PARAM_STRIPE_NAME                    = "NLS_PARAM_STRIPE_NAME";
  public static final String NLS_PARAM_KEYSTORE_NAME                  = "NLS_PARAM_KEYSTORE_NAME";
  public static final String NLS_PARAM_PARAM_COMMAND                  = "NLS_PARAM_PARAM_COMMAND";
  public static final String NLS_PARAM_DS_NAME                        = "NLS_PARAM_DS_NAME";
  public static final String NLS_PARAM_JNDI_NAME                      = "NLS_PARAM_JNDI_NAME";
  public static final String NLS_CONFIRM_DELETION_JNDI_ALIAS          = "NLS_CONFIRM_DELETION_JNDI_ALIAS";
  /**
   * The five credential keys use the prefix NLs_, with a lower-case s, in both name and value. A
   * case-sensitive comparison treats "NLs_..." and "NLS_..." as different strings, so the message
   * entries must use the same mixed case.
   */
  public final static String NLs_COMMAND_LIST_CREDENTIAL_MAPS        = "NLs_COMMAND_LIST_CREDENTIAL_MAPS";
  public final static String NLs_COMMAND_LIST_CREDENTIALS             = "NLs_COMMAND_LIST_CREDENTIALS";
  public final static String NLs_COMMAND_SET_CREDENTIAL               = "NLs_COMMAND_SET_CREDENTIAL";
  public final static String NLs_COMMAND_DELETE_CREDENTIAL            = "NLs_COMMAND_DELETE_CREDENTIAL";
  public final static String NLs_COMMAND_DESCRIBE_CREDENTIAL          = "NLs_COMMAND_DESCRIBE_CREDENTIAL";
  public static final String NLS_CMD_LIST_CLUSTERS                    = "NLS_CMD_LIST_CLUSTERS";
  public static final String NLS_CMD_LIST_SERVICE_INSTANCES           = "NLS_CMD_LIST_SERVICE_INSTANCES";
  public static final String NLS_CMD_DESC_SERVICE_INSTANCE            = "NLS_CMD_DESC_SERVICE_INSTANCE";
  public static final String NLS_CMD_RESTART_SERVICE_INSTANCE         = "NLS_CMD_RESTART_SERVICE_INSTANCE";
  /**
   * By name these keys go with COMMAND_FILE_SYSTEM_SHELL ("fs-shell") and COMMAND_WLST_SHELL
   * ("config-shell"); the WLST field maps to a command string that does not contain WLST.
   */
  public static final String NLS_CMD_COMMAND_FILE_SYSTEM_SHELL        = "NLS_CMD_COMMAND_FILE_SYSTEM_SHELL";
  public static final String NLS_CMD_COMMAND_WLST_SHELL               = "NLS_CMD_COMMAND_WLST_SHELL";
  /**
   * NLS_FS_USAGE_NOTE and NLS_WLST_USAGE_NOTE are separate from the general NLS_USAGE_NOTE
   * declared further down.
   */
  public static final String NLS_FS_USAGE_NOTE                        = "NLS_FS_USAGE_NOTE";
  public static final String NLS_WLST_USAGE_NOTE                      = "NLS_WLST_USAGE_NOTE";
  public static final String NLS_PARAM_KEYSTORE_PWD                   = "NLS_PARAM_KEYSTORE_PWD";
  public static final String NLS_PARAM_DESCRIPTION                    = "NLS_PARAM_DESCRIPTION";
  public static final String NLS_CMD_DESCRIBE_CLUSTER                 = "NLS_CMD_DESCRIBE_CLUSTER";
  public static final String NLS_PARAM_DESC_CLUSTER_NAME              = "NLS_PARAM_DESC_CLUSTER_NAME";
  /**
   * By wording these go with the option strings "local", "adminstate" and "classpath"
   * (PARAM_LOCAL_CLOUD, PARAM_ADMIN_STATE, PARAM_EXTRA_CLASSPATH), whose field names do not mirror
   * the key names.
   */
  public static final String NLS_PARAM_DESC_LOCAL                     = "NLS_PARAM_DESC_LOCAL";
  public static final String NLS_PARAM_DESC_ADMIN_STATE               = "NLS_PARAM_DESC_ADMIN_STATE";
  public static final String NLS_PARAM_DESC_CLASSPATH               = "NLS_PARAM_DESC_CLASSPATH";
  
  
  public static final String NLS_USAGE_NOTE            = "NLS_USAGE_NOTE";
  /**
   * NLS_PARAM_DESC_USER and NLS_PARAM_DESC_PWD match the wording of PARAM_AUTH_USER ("user") and
   * PARAM_AUTH_PWD ("password"). NLS_PARAM_KEY_USER and NLS_PARAM_KEY_PWD are separate keys whose
   * wording matches "keyuser" and "keypassword".
   */
  public static final String NLS_PARAM_DESC_ADMIN_URL  = "NLS_PARAM_DESC_ADMIN_URL";
  public static final String NLS_PARAM_DESC_USER       = "NLS_PARAM_DESC_USER";
  public static final String NLS_PARAM_DESC_PWD        = "NLS_PARAM_DESC_PWD";   

  public static final String NLS_PARAM_DESC_SORT_ON         = "NLS_PARAM_DESC_SORT_ON";   
  public static final String NLS_PARAM_DESC_SORT_DESCENDING = "NLS_PARAM_DESC_SORT_DESCENDING";   

  public static final String NLS_PARAM_DESC_APPLICATIONS = "NLS_PARAM_DESC_APPLICATIONS";   
  public static final String NLS_PARAM_DESC_APPLICATION_INSTALL = "NLS_PARAM_DESC_APPLICATION_INSTALL";   
  /**
   * The wording follows PARAM_GREP, whose option string is "search", not "grep".
   */
  public static final String NLS_PARAM_DESC_PARAM_GREP = "NLS_PARAM_DESC_PARAM_GREP";   
  
  /**
   * SSL and OWSM each have their own reset, list, add, delete and download keys, mirrored by
   * COMMAND_ constants below; the OWSM ones map by name to command strings spelled with "wss".
   */
  public static final String NLS_COMMAND_RESET_SSL_TRUST_STORE        = "NLS_COMMAND_RESET_SSL_TRUST_STORE";
  public static final String NLS_COMMAND_RESET_OWSM_TRUST_STORE       = "NLS_COMMAND_RESET_OWSM_TRUST_STORE";
  public static final String NLS_COMMAND_LIST_SSL_CERTS               = "NLS_COMMAND_LIST_SSL_CERTS";
  public static final String NLS_COMMAND_ADD_SSL_CERT                 = "NLS_COMMAND_ADD_SSL_CERT";
  public static final String NLS_COMMAND_DELETE_SSL_CERT              = "NLS_COMMAND_DELETE_SSL_CERT";
  public static final String NLS_COMMAND_DOWNLOAD_SSL_CERT            = "NLS_COMMAND_DOWNLOAD_SSL_CERT";
  public static final String NLS_COMMAND_LIST_OWSM_CERTS              = "NLS_COMMAND_LIST_OWSM_CERTS";
  public static final String NLS_COMMAND_ADD_OWSM_CERT                = "NLS_COMMAND_ADD_OWSM_CERT";
  public static final String NLS_COMMAND_DELETE_OWSM_CERT             = "NLS_COMMAND_DELETE_OWSM_CERT";
  public static final String NLS_COMMAND_DOWNLOAD_OWSM_CERT           = "NLS_COMMAND_DOWNLOAD_OWSM_CERT";   
  /**
   * NLS_PARAM_ALIAS and NLS_PARAM_ALIAS_MANDATORY are two separate keys, while the option string
   * PARAM_ALIAS is a single "alias".
   */
  public static final String NLS_PARAM_ALIAS                          = "NLS_PARAM_ALIAS";
  public static final String NLS_PARAM_ALIAS_MANDATORY                = "NLS_PARAM_ALIAS_MANDATORY";    
  public static final String NLS_PARAM_CERT_FILE_TYPE                 = "NLS_PARAM_CERT_FILE_TYPE";
  public static final String NLS_PARAM_CERT_FILE_TYPE_OUTPUT          = "NLS_PARAM_CERT_FILE_TYPE_OUTPUT";
  public static final String NLS_PARAM_PATH_CERTIFICATE               = "NLS_PARAM_PATH_CERTIFICATE";
  /**
   * ATUO appears in this name and value and in PARAM_ATUO_EXIT_FAILURE, but that option's value is
   * "autoexitonfailure", so the spelling of the constant names does not carry into the option
   * string.
   */
  public static final String NLS_PARAM_ATUO_EXIT_FAILURE              = "NLS_PARAM_ATUO_EXIT_FAILURE";
  public static final String NLS_PARAM_PROVIDER_PROPERTIES            = "NLS_PARAM_PROVIDER_PROPERTIES";
  public static final String NLS_PARAM_WEB_SERVICE_NAME               = "NLS_PARAM_WEB_SERVICE_NAME";
  public static final String NLS_PARAM_OVERRIDE_PROPERTIES            = "NLS_PARAM_OVERRIDE_PROPERTIES";
  public static final String NLS_PARAM_CATEGORY_NAME                  = "NLS_PARAM_CATEGORY_NAME";
  public static final String NLS_PARAM_RECURSIVE                      = "NLS_PARAM_RECURSIVE";
  public static final String NLS_PARAM_VALIDATE_SPECIAL_CHARS         = "NLS_PARAM_VALIDATE_SPECIAL_CHARS";
  public static final String NLS_COMMAND_LIST_DS_JNDINAMES            = "NLS_COMMAND_LIST_DS_JNDINAMES";
  public static final String NLS_COMMAND_ADD_DS_JNDINAME              = "NLS_COMMAND_ADD_DS_JNDINAME";
  public static final String NLS_COMMAND_DELETE_DS_JNDINAME           = "NLS_COMMAND_DELETE_DS_JNDINAME";
  public static final String NLS_PARAM_SERVICE_REF                    = "NLS_PARAM_SERVICE_REF";
  public static final String NLS_PARAM_CLIENT_TYPE                    = "NLS_PARAM_CLIENT_TYPE";
  public static final String NLS_PARAM_DUMP_HISTORY                   = "NLS_PARAM_DUMP_HISTORY";
  /**
   * Of the four SAML keys, issuer, token type and trusted DN have option strings below ("issuer",
   * "tokentype", "trustedDN"); no PARAM_ field here names a trusted alias.
   */
  public static final String NLS_PARAM_SAML_ISSUER                    = "NLS_PARAM_SAML_ISSUER";
  public static final String NLS_PARAM_SAML_TOKEN_TYPE                = "NLS_PARAM_SAML_TOKEN_TYPE";
  public static final String NLS_PARAM_SAML_TRUSTED_DN                = "NLS_PARAM_SAML_TRUSTED_DN";
  public static final String NLS_PARAM_SAML_TRUSTED_ALIAS             = "NLS_PARAM_SAML_TRUSTED_ALIAS";
  public static final String NLS_ERROR_NO_KEYS_CREDENTIAL_MAP         = "NLS_ERROR_NO_KEYS_CREDENTIAL_MAP";
  public static final String NLS_PARAM_TARGET_NAME                    = "NLS_PARAM_TARGET_NAME";
  public static final String NLS_PARAM_CLIENT_STUB_PROPERTIES         = "NLS_PARAM_CLIENT_STUB_PROPERTIES";
  /**
   * This key and NLS_PARAM_WLST_RETAIN_SESSION are separate, yet both of their matching option
   * strings are "retain".
   */
  public static final String NLS_PARAM_CLIENT_STUB_PROPERTIES_RETAIN  = "NLS_PARAM_CLIENT_STUB_PROPERTIES_RETAIN";
  public static final String NLS_PARAM_WLST_RETAIN_SESSION            = "NLS_PARAM_WLST_RETAIN_SESSION";
  /**
   * The four logger keys go by wording with "logger", "level", "pattern" and "childloggers"
   * further down.
   */
  public static final String NLS_PARAM_LOGGER_NAME                    = "NLS_PARAM_LOGGER_NAME";
  public static final String NLS_PARAM_LOG_LEVEL                      = "NLS_PARAM_LOG_LEVEL";
  public static final String NLS_PARAM_PATTERN                        = "NLS_PARAM_PATTERN";
  public static final String NLS_PARAM_CHILD_LOGGERS                  = "NLS_PARAM_CHILD_LOGGERS";

  //  -----------------------------------------------
  //  Parameter names.
  //  -----------------------------------------------

  public final static String PARAM_SERVICE_NAME      = "serviceinstance";
  /**
   * Option names are lowercase words run together with no separator. Any comparison sees the
   * string value, not the field name, as with PARAM_SERVICE_NAME just above, whose value is
   * "serviceinstance".
   */
  public final static String PARAM_PROVIDER_PROPERTIES = "providerproperties";
  public final static String PARAM_HTTP_PROXY        = "httpproxy";
  public final static String PARAM_SORT_ON           = "sorton";
  /**
   * PARAM_GREP's value is "search", so field names and option strings drift apart; refer to the
   * field rather than retyping the literal.
   */
  public final static String PARAM_GREP              = "search";
  public final static String PARAM_SORT_DESCENDING   = "descending";
  /**
   * "httpproxy" and "nohttpproxy" are two separate option names rather than one switch that takes
   * a value.
   */
  public final static String PARAM_NO_HTTP_PROXY     = "nohttpproxy";
  public final static String PARAM_ALIAS             = "alias";
  /**
   * "config" is a prefix of "configprops" (PARAM_CONFIG_PROPERTIES), so matching options by prefix
   * instead of whole strings would confuse the two.
   */
  public final static String PARAM_CONFIG            = "config";
  public final static String PARAM_CERT_FILE_TYPE    = "certfiletype";
  public final static String PARAM_MAP_NAME          = "map";
  public final static String PARAM_STRIPE_NAME       = "stripe";
  public final static String PARAM_KEYSTORE_NAME     = "keystore";
  public final static String PARAM_KEY_NAME          = "key";
  /**
   * "keypassword" and "storepassword" are distinct option strings, so a key's password and its
   * keystore's password travel under different names.
   */
  public final static String PARAM_KEY_PWD          = "keypassword";
  public final static String PARAM_KEYSTORE_PWD      = "storepassword";
  public final static String PARAM_KEY_USER          = "keyuser";
  public final static String PARAM_APP_NAME          = "application";
  /**
   * The value "gridtree" starts with "grid", the value of PARAM_GRID_DISPLAY, as does "gridwidth";
   * a prefix match on "grid" would select all three.
   */
  public final static String PARAM_TREE_VIEW         = "gridtree";
  public final static String PARAM_APP_TYPE          = "applicationtype";
  public final static String PARAM_WEB_MODULE_URI    = "moduleuri";
  public final static String PARAM_WORK_MANAGER_NAME = "workmanager";
  public final static String PARAM_MODULE_NAME       = "module";
  public final static String PARAM_SUBJECT_NAME      = "subject";
  /**
   * Same value as PARAM_SUBJECT_NAME: "subject".equals("subject") is true, so no lookup keyed by
   * the string can tell a target option from a subject option.
   */
  public final static String PARAM_TARGET_NAME       = "subject";
  public final static String PARAM_DUMP_HISTORY      = "dump";
  public final static String PARAM_WLST_RETAIN_SESSION = "retain";
  public final static String PARAM_CATEGORY_NAME     = "category";
  public final static String PARAM_WEB_SERVICE_NAME  = "service";
  public final static String PARAM_POLICY_URI        = "policyuri";
  public final static String PARAM_SAML_ISSUER       = "issuer";
  public final static String PARAM_SAML_TOKEN_TYPE   = "tokentype";
  /**
   * "trustedDN" is the only PARAM_ value with capital letters; an exact, case-sensitive match
   * needs "trustedDN", and "trusteddn" would not match.
   */
  public final static String PARAM_SAML_TRUSTED_DN   = "trustedDN";
  public final static String PARAM_PORT_NAME         = "port";
  public final static String PARAM_SERVICE_REF       = "serviceref";
  public final static String PARAM_CLIENT_TYPE       = "clienttype";
  /**
   * Here the value shortens properties to "props", as in "configprops", "overrideprops" and
   * "stubprops", while PARAM_SYSTEM_PROPERTIES keeps the full "systemproperties".
   */
  public final static String PARAM_CONFIG_PROPERTIES = "configprops";
  public final static String PARAM_OVERRIDE_PROPERTIES = "overrideprops";
  public final static String PARAM_CLIENT_STUB_PROPERTIES = "stubprops";
  /**
   * Same "retain" value as PARAM_WLST_RETAIN_SESSION, so under string comparison both fields name
   * one option; a map keyed by option name holds a single entry for the pair.
   */
  public final static String PARAM_CLIENT_STUB_PROPERTIES_RETAIN = "retain";
  public final static String PARAM_CLUSTER_NAME           = "cluster";
  public final static String PARAM_SYSTEM_PROPERTIES      = "systemproperties";
  public final static String PARAM_JOB_ID                 = "jobid";
  /**
   * The plain values "name" and "value" go by wording with NLS_PARAM_PROP_NAME and
   * NLS_PARAM_PROP_VALUE declared near the end.
   */
  public final static String PARAM_PROP_NAME              = "name";
  public final static String PARAM_PROP_VALUE             = "value";
  public final static String PARAM_LOG_NAME               = "log";
  public final static String PARAM_DESCRIPTION            = "description";

  /**
   * "logger" is a prefix of "childloggers" only after "child", so these four option strings do not
   * prefix one another.
   */
  public final static String PARAM_LOGGER_NAME            = "logger";
  public final static String PARAM_PATTERN               = "pattern";
  public final static String PARAM_LOG_LEVEL             = "level";
  public final static String PARAM_CHILD_LOGGERS         = "childloggers";

  /**
   * The value is "identitydomain", while the field name and the key NLS_PARAM_DESC_SYS_NAME both
   * say system, so neither name shows the option string.
   */
  public final static String PARAM_SYSTEM_NAME       = "identitydomain";
  public final static String PARAM_SERVER_NAME       = "server";
  public final static String PARAM_DS_NAME           = "datasource";
  public final static String PARAM_JNDI_NAME         = "jndiname";
  /**
   * PARAM_ARCHIVE_URL's value is "path" and PARAM_FULL_FORMAT's, two lines down, is "verbose"; in
   * both the field name describes something other than the string.
   */
  public final static String PARAM_ARCHIVE_URL       = "path";
  public final static String PARAM_ADMIN_URL         = "adminurl";
  public final static String PARAM_FULL_FORMAT       = "verbose";
  public final static String PARAM_GRID_DISPLAY      = "grid";
  /**
   * ATUO appears only in the field name; the option string is spelled "autoexitonfailure".
   */
  public final static String PARAM_ATUO_EXIT_FAILURE        = "autoexitonfailure";
  public final static String PARAM_VALIDATE_SPECIAL_CHARS   = "validatespecialchars";
  public final static String PARAM_COMMAND                   = "command";
  public final static String PARAM_GRID_WIDTH          = "gridwidth";

  //  -----------------------------------------------
  //  Command names.
  //  -----------------------------------------------
  
  public final static String COMMAND_DEPLOY_APPLICATION       = "install";
  /**
   * Command names, unlike option names, are lowercase words joined by hyphens, such as
   * "list-credential-maps". COMMAND_DEPLOY_APPLICATION just above has the value "install", so the
   * field's wording and the command string differ.
   */
  public final static String COMMAND_LIST_CREDENTIAL_MAPS     = "list-credential-maps";
  public final static String COMMAND_LIST_CREDENTIALS         = "list-credentials";
  public final static String COMMAND_DOWNLOAD_ARTIFACTS       = "download-artifacts";
  public final static String COMMAND_SET_CREDENTIAL           = "set-credential";
  public final static String COMMAND_DELETE_CREDENTIAL        = "delete-credential";
  public final static String COMMAND_DESCRIBE_CREDENTIAL      = "describe-credential";
  /**
   * For SSL certificates, add, delete, download and list use the plural "certificates", while
   * reset uses "certificate-store"; a string differing by a single letter equals none of them.
   */
  public final static String COMMAND_RESET_SSL_TRUST_STORE    = "reset-ssl-certificate-store";
  public final static String COMMAND_LIST_SSL_CERTS           = "list-ssl-certificates";
  public final static String COMMAND_ADD_SSL_CERT             = "add-ssl-certificates";
  public final static String COMMAND_DELETE_SSL_CERT          = "delete-ssl-certificates";
  public final static String COMMAND_DOWNLOAD_SSL_CERT        = "download-ssl-certificates";
  /**
   * The OWSM fields carry "wss" in their command strings: COMMAND_LIST_OWSM_CERTS is
   * "list-wss-certificates", and no command value contains "owsm".
   */
  public final static String COMMAND_LIST_OWSM_CERTS          = "list-wss-certificates";
  public final static String COMMAND_ADD_OWSM_CERT            = "add-wss-certificates";
  public final static String COMMAND_DELETE_OWSM_CERT         = "delete-wss-certificates";
  public final static String COMMAND_DOWNLOAD_OWSM_CERT       = "download-wss-certificates";
  public final static String COMMAND_RESET_OWSM_TRUST_STORE   = "reset-wss-certificate-store";
  public final static String COMMAND_FILE_SYSTEM_SHELL        = "fs-shell";
  public final static String COMMAND_WLST_SHELL               = "config-shell";
  /**
   * Deleting and updating applications use the bare words "delete" and "update", while libraries
   * use "delete-library" and "update-library", so the hyphen-less forms belong to applications
   * alone.
   */
  public final static String COMMAND_UNDEPLOY_APPLICATION     = "delete";
  public final static String COMMAND_UPDATE_APPLICATION       = "update";
  public final static String COMMAND_LIST_APPS                  = "list-applications";
  public final static String COMMAND_RESTART_APP                = "restart-application";
  public final static String COMMAND_LIST_SERVICE_METRICS       = "query-service-metrics";
  public final static String COMMAND_LIST_SERVICE_INSTANCES     = "list-service-instances";
  public final static String COMMAND_LIST_DS_JNDINAMES          = "list-datasource-jndinames";
  public final static String COMMAND_ADD_DS_JNDINAME            = "add-datasource-jndiname";
  public final static String COMMAND_DELETE_DS_JNDINAME         = "delete-datasource-jndiname";
  /**
   * The three system-property commands have their NLS keys declared right after them inside the
   * command section. COMMAND_ADD_SYS_PROP's value is "set-system-property", so the field says ADD
   * while the string says set.
   */
  public final static String COMMAND_LIST_SYS_PROPS = "list-system-properties";
  public final static String COMMAND_ADD_SYS_PROP = "set-system-property";
  public final static String COMMAND_DELETE_SYS_PROP = "delete-system-property";
  public final static String NLS_COMMAND_LIST_SYS_PROPS = "NLS_COMMAND_LIST_SYS_PROPS";
  public final static String NLS_COMMAND_ADD_SYS_PROP = "NLS_COMMAND_ADD_SYS_PROP";
  public final static String NLS_COMMAND_DELETE_SYS_PROP = "NLS_COMMAND_DELETE_SYS_PROP";
  public final static String COMMAND_DESCRIBE_SERVICE_INSTANCE  = "describe-service-instance";
  public final static String COMMAND_RESTART_SERVICE_INSTANCE   = "restart-service-instance";
  public final static String COMMAND_LIST_COMMANDS              = "list-commands";
  public final static String COMMAND_LIST_JOBS                  = "list-jobs";
  /**
   * PARAM_GROUP_BY ("groupby") and PARAM_METRIC_NAME ("metric") are option names placed among the
   * command names; despite the heading they belong with the PARAM_ set.
   */
  public final static String PARAM_GROUP_BY                     = "groupby";
  public final static String PARAM_METRIC_NAME                  = "metric";
  /**
   * COMMAND_FETCH_JOB_LOG is "job-log-file" and COMMAND_DESCRIBE_JOB is "job-status"; these start
   * with "job-" while "list-jobs" and "list-job-logs" start with "list-".
   */
  public final static String COMMAND_FETCH_JOB_LOG              = "job-log-file";
  public final static String COMMAND_DESCRIBE_JOB               = "job-status";
  public final static String COMMAND_DESCRIBE_APP               = "describe-application";
  public final static String COMMAND_LIST_JOB_LOGS              = "list-job-logs";
  /**
   * "start" and "stop" are bare verbs like "install", "delete" and "update", with no object word
   * after them.
   */
  public final static String COMMAND_START_APP               = "start";
  public final static String COMMAND_STOP_APP               = "stop";
  /**
   * COMMAND_GET_APP_LOGS maps to "query-service-logs", which shares its "query-service-" start
   * with "query-service-metrics".
   */
  public final static String COMMAND_GET_APP_LOGS                     = "query-service-logs";
  

  //  -----------------------------------------------
  //  Parameter names.
  //  -----------------------------------------------

  public final static String PARAM_AUTH_USER           = "user";
  /**
   * "datacenter" goes by wording with NLS_PARAM_DESC_PARAM_DATA_CENTER, which has a doubled PARAM
   * in its name and value.
   */
  public final static String PARAM_DATA_CENTER           = "datacenter";
  public final static String PARAM_AUTH_PWD            = "password";
  /**
   * "digested" is an option name of its own, separate from "password".
   */
  public final static String PARAM_AUTH_PWD_DIGESTED   = "digested";
  public final static String PARAM_LOCAL_CLOUD         = "local";
  public final static String PARAM_ADMIN_STATE     = "adminstate";
  public final static String PARAM_STATUS       = "status";
  public final static String PARAM_LIMIT       = "limit";
  public final static String PARAM_START_TIME       = "starttime";
  /**
   * PARAM_DATE_FORMAT ("datetimeformat") shares its wording with DEF_DATE_TIME_FORMAT ("MM/dd")
   * near the top, but no code here connects the option to that default.
   */
  public final static String PARAM_DATE_FORMAT       = "datetimeformat";
  public final static String PARAM_END_TIME         = "endtime";
  public final static String PARAM_SEVERITY          = "severity";
  public final static String PARAM_FOLLOW            = "follow";
  public final static String PARAM_FORCE            = "force";
  public final static String PARAM_RECURSIVE            = "recursive";
  /**
   * "follow" is a prefix of "followmillis", so a prefix match on "follow" would also select this
   * option; only whole-string comparison keeps them apart.
   */
  public final static String PARAM_FOLLOW_TIME_INTERVAL            = "followmillis";
  /**
   * Likewise "contains" is a prefix of "containsseperator" on the next line.
   */
  public final static String PARAM_CONTAINS            = "contains";
  public final static String PARAM_CONTAINS_SEPERATOR  = "containsseperator";
  public final static String PARAM_LAST            = "last";
  public final static String PARAM_UNIT              = "unit";
  /**
   * "xml", "fsdoc" and "appconfigdoc" are three independent option names; "fsdoc" and
   * "appconfigdoc" share only the "doc" ending.
   */
  public final static String PARAM_XML               = "xml";
  public final static String PARAM_FS_DOC            = "fsdoc";
  public final static String PARAM_APPCONFIG_DOC     = "appconfigdoc";
    public final static String PARAM_EXTRA_CLASSPATH   = "classpath";
  /**
   * PROP_SDK_HOME is the only PROP_ field, and its value "SDK_HOME" is upper case with an
   * underscore, unlike the lowercase option strings around it.
   */
  public final static String PROP_SDK_HOME           = "SDK_HOME";

  //  -----------------------------------------------
  //  Client side i18n support
  //  -----------------------------------------------

  public static final String NLS_CMD_LIST_LIBS                = "NLS_CMD_LIST_LIBS";
  /**
   * Libraries get NO, ONE and MORE keys, following the same three-way split used for applications.
   */
  public static final String NLS_INFO_NO_LIBRARIES            = "NLS_INFO_NO_LIBRARIES";
  public static final String NLS_INFO_ONE_LIBRARY             = "NLS_INFO_ONE_LIBRARY";
  public final static String NLS_INFO_MORE_LIBRARIES          = "NLS_INFO_MORE_LIBRARIES";
  /**
   * "library" is itself a prefix of "librarytype" and "librarydeploytype" further down, so a
   * prefix match on "library" would select three options.
   */
  public final static String PARAM_LIB_NAME            = "library";
  public final static String PARAM_LIB_SPEC_VERSION    = "specversion";
  public final static String PARAM_LIB_IMPL_VERSION    = "implversion";
  public static final String NLS_CMD_DESCRIBE_LIB             = "NLS_CMD_DESCRIBE_LIB";
  public static final String NLS_PARAM_DESC_LIB_NAME          = "NLS_PARAM_DESC_LIB_NAME";

  /**
   * NLS_PARAM_DESC_LIB_NAMES and NLS_PARAM_DESC_LIB_NAME (declared just above) differ only by a
   * trailing S and are separate keys.
   */
  public static final String NLS_PARAM_DESC_LIB_NAMES           = "NLS_PARAM_DESC_LIB_NAMES";
  public static final String NLS_PARAM_DESC_LIB_SPEC_VERSION    = "NLS_PARAM_DESC_LIB_SPEC_VERSION";
  public static final String NLS_PARAM_DESC_LIB_IMPL_VERSION    = "NLS_PARAM_DESC_LIB_IMPL_VERSION";
  public final static String PARAM_LIB_TYPE             = "librarytype";
  public final static String PARAM_LIB_DEPLOY_TYPE      = "librarydeploytype";
  public static final String NLS_ERR_SPECIFY_LIB_TYPE   = "NLS_ERR_SPECIFY_LIB_TYPE";
  /**
   * Library commands all end in "-library" or "-libraries" ("list-libraries", "describe-library",
   * "install-library", "delete-library", "update-library").
   */
  public final static String COMMAND_LIST_LIBS          = "list-libraries";
  public final static String COMMAND_DESCRIBE_LIB       = "describe-library";
  public final static String COMMAND_INSTALL_LIB        = "install-library";
  public final static String COMMAND_UNDEPLOY_LIBRARY = "delete-library";
  /**
   * NLS_CMD_INSTALL_LIB has no _DESC suffix, unlike NLS_CMD_INSTALL_DESC for applications.
   */
  public static final String NLS_CMD_INSTALL_LIB        = "NLS_CMD_INSTALL_LIB";
  public static final String NLS_PARAM_DESC_LIBRARY_INSTALL        = "NLS_PARAM_DESC_LIBRARY_INSTALL";
  public static final String NLS_PARAM_DESC_LIB_TYPE         = "NLS_PARAM_DESC_LIB_TYPE";
  public static final String NLS_PARAM_DESC_LIB_DEPLOY_TYPE  = "NLS_PARAM_DESC_LIB_DEPLOY_TYPE";
  public final static String NLS_CMD_UNINSTALL_DESC_LIBRARY = "NLS_CMD_UNINSTALL_DESC_LIBRARY";
  public static final String NLS_INFO_LIB_REMOVE   = "NLS_INFO_LIB_REMOVE";
  public static final String NLS_INFO_LIB_UPDATE   = "NLS_INFO_LIB_UPDATE";
  public final static String COMMAND_UPDATE_LIBRARY = "update-library";
  public static final String NLS_CMD_UPDATE_DESC_LIBRARY        = "NLS_CMD_UPDATE_DESC_LIBRARY";
  public static final String NLS_INFO_LIBRARY_INSTALL_STARTED         = "NLS_INFO_LIBRARY_INSTALL_STARTED";
  public static final String NLS_PARAM_DESC_LIB_ARCHIVE_LOC         = "NLS_PARAM_DESC_LIB_ARCHIVE_LOC";
  /**
   * NLS_PARAM_CONFIG goes by wording with PARAM_CONFIG ("config") and is a different key from
   * NLS_PARAM_CONFIG_PROPERTIES.
   */
  public static final String NLS_PARAM_CONFIG         = "NLS_PARAM_CONFIG";
  
  public static final String  NLS_PARAM_PROP_NAME = "NLS_PARAM_PROP_NAME";
  public static final String  NLS_PARAM_PROP_VALUE = "NLS_PARAM_PROP_VALUE";
  /**
   * The JNDI-name keys report add and delete separately, and NLS_INFO_DS_RESTART_REQUIRED is a
   * further independent key.
   */
  public static final String NLS_INFO_ADD_JNDI_NAME_OK = "NLS_INFO_ADD_JNDI_NAME_OK";
  public static final String NLS_INFO_DELETE_JNDI_NAME_OK = "NLS_INFO_DELETE_JNDI_NAME_OK";
  public static final String NLS_INFO_RESTART_SERVICE_INSTANCE = "NLS_INFO_RESTART_SERVICE_INSTANCE";
  public static final String NLS_INFO_DS_RESTART_REQUIRED = "NLS_INFO_DS_RESTART_REQUIRED";
  public static final String NLS_INFO_DELETE_CERTIFICATES = "NLS_INFO_DELETE_CERTIFICATES";
  public static final String NLS_CERTIFICATE_EXCEPTION = "NLS_CERTIFICATE_EXCEPTION";
  /**
   * The value continues on the next line; the declaration is one statement and the line break
   * changes nothing.
   */
  public static final String NLS_CERTIFICATE_ALIAS_NOT_EXIST_EXCEPTION =
    "NLS_CERTIFICATE_ALIAS_NOT_EXIST_EXCEPTION";
  public static final String NLS_CERTIFICATE_FILE_TYPE_EXCEPTION = "NLS_CERTIFICATE_FILE_TYPE_EXCEPTION";
  public static final String NLS_CERTIFICATE_MORE_ALIASES_EXCEPTION =
    "NLS_CERTIFICATE_MORE_ALIASES_EXCEPTION";
  /**
   * The certificate exception keys each have their own value, so alias, format, keystore, file
   * type and extension problems can each show different text.
   */
  public static final String NLS_CERTIFICATE_FORMAT_EXCEPTION = "NLS_CERTIFICATE_FORMAT_EXCEPTION";
  public static final String NLS_CERTIFICATE_KEYSTORE_NOT_OPENED_EXCEPTION = 
    "NLS_CERTIFICATE_KEYSTORE_NOT_OPENED_EXCEPTION";
  public static final String NLS_INFO_ADD_CERTIFICATES = "NLS_INFO_ADD_CERTIFICATES";
  public static final String NLS_CERTIFICATE_ALIAS_EXIST_EXCEPTION = 
    "NLS_CERTIFICATE_ALIAS_EXIST_EXCEPTION";
  public static final String NLS_CERTIFICATE_ALIAS_DELETE_EXCEPTION = "NLS_CERTIFICATE_ALIAS_DELETE_EXCEPTION";
  public static final String NLS_INFO_CERTIFICATE_MAKE_CERT = "NLS_INFO_CERTIFICATE_MAKE_CERT";
  public static final String NLS_CERTIFICATE_EXT_INVALID_EXCEPTION ="NLS_CERTIFICATE_EXT_INVALID_EXCEPTION";
  public static final String NLS_CERTIFICATE_EXT_TYPE_MISMATCH_EXCEPTION = 
    "NLS_CERTIFICATE_EXT_TYPE_MISMATCH_EXCEPTION";
  public static final String NLS_CERTIFICATE_DOWNLOAD_LOC = "NLS_CERTIFICATE_DOWNLOAD_LOC";
  public static final String NLS_INFO_DOWNLOADED_CERTIFICATES = "NLS_INFO_DOWNLOADED_CERTIFICATES";
  /**
   * NLS_INFO_DELETE_OK, NLS_INFO_UPDATE_OK and NLS_INFO_CREATE_OK are general outcome keys,
   * separate from the JNDI-specific NLS_INFO_ADD_JNDI_NAME_OK and NLS_INFO_DELETE_JNDI_NAME_OK.
   */
  public static final String NLS_INFO_DELETE_OK = "NLS_INFO_DELETE_OK";
  public static final String NLS_INFO_UPDATE_OK = "NLS_INFO_UPDATE_OK";
  public static final String NLS_INFO_CREATE_OK = "NLS_INFO_CREATE_OK";
  /**
   * NLS_ARG_IGNORED and NLS_IGNORING_ARG further down are different strings and therefore
   * different messages, despite their close wording.
   */
  public static final String NLS_ARG_IGNORED = "NLS_ARG_IGNORED";
  public static final String NLS_INFO_DOWNLOADED = "NLS_INFO_DOWNLOADED";
  public static final String NLS_FSSHELL_FILE_SYSTEM = "NLS_FSSHELL_FILE_SYSTEM";
  public static final String NLS_FSSHELL_SPECIAL_CHAR = "NLS_FSSHELL_SPECIAL_CHAR";
  public static final String NLS_IGNORING_ARG = "NLS_IGNORING_ARG";
  public static final String NLS_HISTORY_NOT_FOUND = "NLS_HISTORY_NOT_FOUND";
  public static final String NLS_SAML_ALIAS_UNRESOLVABLE = "NLS_SAML_ALIAS_UNRESOLVABLE";
  public static final String NLS_SESSION_EXISTS = "NLS_SESSION_EXISTS";
  public static final String NLS_CONFIG_SHELL_INITIALIZE = "NLS_CONFIG_SHELL_INITIALIZE";
  public static final String NLS_EXIT_SESSION = "NLS_EXIT_SESSION";
  public static final String NLS_LISTING = "NLS_LISTING";
  public static final String NLS_DESCRIBING = "NLS_DESCRIBING";
  public static final String NLS_NO_CREDENTIAL = "NLS_NO_CREDENTIAL";
  public static final String NLS_NO_SYS_PROPERTIES = "NLS_NO_SYS_PROPERTIES";
  public static final String NLS_SYS_PROP_ADDED = "NLS_SYS_PROP_ADDED";
  public static final String NLS_SYS_PROP_DELETED = "NLS_SYS_PROP_DELETED";
  public static final String NLS_NO_MAP = "NLS_NO_MAP";
  public static final String NLS_NO_JNDI_ALIASES = "NLS_NO_JNDI_ALIASES";
  public static final String NLS_SORT_EXCEPTION = "NLS_SORT_EXCEPTION";
  /**
   * The value "NLS_APP_ENDTIME_FOLLOW" contains an APP part that the field name lacks, so
   * searching the message entries for the field name will not find this key.
   */
  public static final String NLS_ENDTIME_FOLLOW = "NLS_APP_ENDTIME_FOLLOW";
  /**
   * NLS_PARAM_FOLLOW is a different key from NLS_PARAM_DESC_FOLLOW near the top.
   */
  public static final String NLS_PARAM_FOLLOW = "NLS_PARAM_FOLLOW";
  public static final String NLS_FETCHING = "NLS_FETCHING";
  public static final String NLS_FORMAT_GRID_DISPLAY = "NLS_FORMAT_GRID_DISPLAY";
  public static final String NLS_INFO_INSTALL_APP_SUCCESS = "NLS_INFO_INSTALL_APP_SUCCESS";
  public static final String NLS_INFO_APP_NAME_IGNORED = "NLS_INFO_APP_NAME_IGNORED";
  /**
   * SERVCE appears in both name and value, and this key is separate from NLS_INFO_SERVICE_RESTART
   * and NLS_INFO_RESTART_SERVICE_INSTANCE.
   */
  public static final String NLS_INFO_SERVCE_RESTARTED = "NLS_INFO_SERVCE_RESTARTED";
  /**
   * These past-tense keys are separate from NLS_INFO_APP_START, _STOP, _REMOVE and _UPDATE near
   * the top, and from NLS_INFO_START_APP and NLS_INFO_STOP_APP below; starting alone has three
   * distinct keys.
   */
  public static final String NLS_INFO_APP_STARTED = "NLS_INFO_APP_STARTED";
  public static final String NLS_INFO_APP_STOPPED = "NLS_INFO_APP_STOPPED";
  public static final String NLS_INFO_APP_REMOVED = "NLS_INFO_APP_REMOVED";
  public static final String NLS_INFO_APP_UPDATED = "NLS_INFO_APP_UPDATED";
  public static final String NLS_VERSION = "NLS_VERSION";
  /**
   * NLS_INFO_POLL, NLS_INFO_JOB_POLL and NLS_INFO_TIMEOUT are three independent keys; nothing here
   * links the timeout to either poll.
   */
  public static final String NLS_INFO_POLL = "NLS_INFO_POLL";
  public static final String NLS_INFO_JOB_POLL = "NLS_INFO_JOB_POLL";
  public static final String NLS_INFO_TIMEOUT = "NLS_INFO_TIMEOUT";
  public static final String NLS_ADDED = "NLS_ADDED";
  public static final String NLS_REMOVED = "NLS_REMOVED";
  /**
   * NLS_INFO_DUMP_START and NLS_INFO_DUMP_END go by wording with the option string
   * PARAM_DUMP_HISTORY ("dump").
   */
  public static final String NLS_INFO_DUMP_START = "NLS_INFO_DUMP_START";
  public static final String NLS_INFO_DUMP_END = "NLS_INFO_DUMP_END";
  public static final String NLS_INFO_STOP_APP = "NLS_INFO_STOP_APP";
  public static final String NLS_INFO_START_APP = "NLS_INFO_START_APP";
  public static final String NLS_WAIT_FOR_ACTIVE_JOB = "NLS_WAIT_FOR_ACTIVE_JOB";
  public static final String NLS_INFO_NO_METRICS = "NLS_INFO_NO_METRICS";
  /**
   * By name this goes with COMMAND_DOWNLOAD_ARTIFACTS ("download-artifacts"), which is declared
   * among the credential commands.
   */
  public static final String NLS_COMMAND_DOWNLOAD_ARTIFACTS = "NLS_COMMAND_DOWNLOAD_ARTIFACTS";
  
}
