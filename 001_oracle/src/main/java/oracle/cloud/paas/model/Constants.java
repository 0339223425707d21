/*
 * Gathers the string constants shared by the model package: the XML namespace used by the JAXB
 * annotations of the model types, names of configuration and credential property keys, directory
 * and file paths, operation labels, metric names, date patterns and default settings written as
 * decimal strings. Every member is a public static final String with a constant initializer,
 * including the ones built by concatenation, so the compiler copies each value into any class that
 * uses it, and a changed value takes effect there only after that class is recompiled. The class
 * holds no state and no logic.
 */
package oracle.cloud.paas.model;

/**
 * Constants for the Java Service Access.
 */
public class Constants {

  /**
   * Namespace of the root elements and types of the model classes; changing it changes the
   * qualified names in marshalled XML, so XML written with the old namespace no longer matches
   * those root elements.
   */
  public static final String NAMESPACE = "http://xmlns.oracle.com/cloud/paas/1.0";

  public static final String IDM_SERVICE_NAME = "oracle.cloud.paas.IdentityManagement";
  public static final String CROSS_TENANT_IDM_SERVICE_NAME="oracle.cloud.paas.CTAuthenticator";

  public static final String EM_SERVICE_NAME = "oracle.cloud.paas.EnterpriseManagement";  
  /**
   * These hold key names, not credentials; IDM_LDAP_USER and IDM_LDAP_PASSWORD name the entries
   * for a principal and its credential.
   */
  public static final String IDM_LDAP_USER = "ldap.atn.Principal";
  public static final String IDM_LDAP_PASSWORD = "ldap.atn.Credential";

  public static final String INSTANCE_URL = "oracle.cloud.java.service.url";
  public static final String INSTANCE_TRIAL = "oracle.cloud.java.service.trial";
  public static final String SERVICE_SIZE= "oracle.cloud.java.service.size";  
  public static final String WEBLOGIC_ADMIN_HOST = "oracle.cloud.java.admin.host";
  public static final String WEBLOGIC_ADMIN_PORT = "oracle.cloud.java.admin.port";

  public static final String WEBLOGIC_ADMIN_USER = "oracle.cloud.java.admin.user";
  public static final String WEBLOGIC_ADMIN_PASSWORD = "oracle.cloud.java.admin.pwd";
  
  public static final String WEBLOGIC_TENANT_ADMIN_USER = "oracle.cloud.java.admin.tenant.user";
  public static final String WEBLOGIC_TENANT_ADMIN_PASSWORD = "oracle.cloud.java.admin.tenant.pwd";  
  
  public static final String WEBLOGIC_TENANT_NODE_MANAGER_USER = "oracle.cloud.java.admin.nodemgr.user";
  public static final String WEBLOGIC_TENANT_NODE_MANAGER_PASSWORD = "oracle.cloud.java.admin.nodemgr.password";    

  public static final String WEBLOGIC_TENANT_NUVIAQ_USER = "oracle.cloud.java.admin.nuviaq.user";
  public static final String WEBLOGIC_TENANT_NUVIAQ_PASSWORD = "oracle.cloud.java.admin.nuviaq.pwd";
  
  public static final String WEBLOGIC_TENANT_OWSM_USER = "oracle.cloud.java.admin.owsm.user";
  public static final String WEBLOGIC_TENANT_OWSM_PASSWORD= "oracle.cloud.java.admin.owsm.pwd";  
  public static final String WEBLOGIC_DEPLOY_TARGET = "oracle.cloud.java.deploy.target";  
  
  public static final String WEBLOGIC_NODE_MANAGER_PORT = "oracle.cloud.java.admin.nodemgr.port";
  /**
   * The four policy-store keys use the securitystore. prefix instead of the dotted prefix of the
   * keys above.
   */
  public static final String WEBLOGIC_POLICYSTORE_ADMIN = "securitystore.admin";
  public static final String WEBLOGIC_POLICYSTORE_PASSWORD = "securitystore.pwd";
  public static final String WEBLOGIC_POLICYSTORE_LDAP_URL = "securitystore.ldap.url";
  public static final String WEBLOGIC_POLICYSTORE_JPS_ROOT = "securitystore.jps.root";

  /**
   * CRM_KEYSTORE has the same text as OWSM_TRUST_KEY_STORE, and CRM_KEYSTORE_PASSWORD the same as
   * DATABASE_PASSWORD, so within one shared map each pair is a single entry.
   */
  public static final String CRM_KEYSTORE = "keystore";
  public static final String CRM_KEYSTORE_PASSWORD = "password";

  public static final String SERVICE_SHARED_VOLUME_ROOT = "oracle.cloud.java.service.volume.root";
  public static final String SERVICE_SHARED_VOLUME_APP_ROOT = "oracle.cloud.java.service.volume.app.root";  
  
  
  /**
   * Database keys are short unqualified names such as "url" and "host", so they read unambiguously
   * only from a map that belongs to one database.
   */
  public static final String DATABASE_URL  = "url";
  public static final String DATABASE_USER = "user";
  public static final String DATABASE_PASSWORD = "password"; 
  public static final String DATABASE_ONS_HOST_PROD = "onsHostProd";
  public static final String DATABASE_ONS_PORT_PROD = "onsPortProd";
  public static final String DATABASE_ONS_HOST_STBY = "onsHostStby";
  public static final String DATABASE_ONS_PORT_STBY = "onsPortStby";  
  public static final String DATABASE_HOST = "host";
  public static final String DATABASE_PORT = "port";
  public static final String DATABASE_SERVICE_NAME = "serviceName";    
  public static final String INACTIVE_CONNECTION_TIMEOUT = "inactive.connection.timeout";
  
  public static final String WEBLOGIC_EM_AGENT_USER = "oracle.cloud.java.service.em.agent.user";
  public static final String WEBLOGIC_EM_AGENT_PASSWORD = "oracle.cloud.java.service.em.agent.pwd";
  public static final String SERVICE_HTTP_PROXYHOST = "oracle.cloud.java.service.http.proxyhost";
  public static final String SERVICE_HTTP_PROXYPORT = "oracle.cloud.java.service.http.proxyport";
    
  public static final String GETAPP_USER = "nuviaq_getapp_user";
  public static final String GETAPP_PWD = "nuviaq_getapp_pwd";
  public static final String GETAPP_ENDPOINT_URL = "nuviaq_getapp_url";

  /**
   * Has no leading slash, so joining it under a root needs a separator: "/customer" + "/" + this
   * gives "/customer/java/boot.properties".
   */
  public static final String SERVICE_BOOT_IDENTITY_FILE_RELATIVE_CUSTOMER_PATH= "java/boot.properties";  
  /**
   * Spelled out in full instead of being built from JAVA_SERVICE_DEFAULT_CUSTOMER_ROOT and
   * SERVICE_BOOT_IDENTITY_FILE_RELATIVE_CUSTOMER_PATH, so changing either of those leaves this
   * value unchanged.
   */
  public static final String DEFAULT_SERVICE_BOOT_IDENTITY_FILE= "/customer/java/boot.properties";  
  public static final String WEBLOGIC_SYS_PROPERTY_BOOT_IDENTITY_FILE= "weblogic.system.BootIdentityFile";
  public static final String JAVA_SERVICE_SHARED_BOOT_IDENTITY_FILE_PATH= "nuviaq.java.shared.boot.id.file";  

  //customer dir
  public static final String JAVA_SERVICE_DEFAULT_CUSTOMER_ROOT = "/customer";
  /**
   * Evaluates to "/customer/applications"; the two subdirectory constants start with a slash, so
   * appending JAVA_SERVICE_APP_UPLOAD_SUBDIR gives "/customer/applications/apps" with no extra
   * separator.
   */
  public static final String JAVA_SERVICE_WL_UPLOAD_DIR = JAVA_SERVICE_DEFAULT_CUSTOMER_ROOT + "/applications";
  public static final String JAVA_SERVICE_APP_UPLOAD_SUBDIR = "/apps";
  public static final String JAVA_SERVICE_LIB_UPLOAD_SUBDIR = "/libs";

  //internal dir
  public static final String JAVA_SERVICE_DEFAULT_INTERNAL_ROOT = "/internal";
  /**
   * An absolute root of its own, not nested under "/internal".
   */
  public static final String JAVA_SERVICE_DEFAULT_STAGING_ROOT = "/stage";
  
  /**
   * A bare directory name with no leading slash, unlike the roots above, so it needs a separator
   * when joined to one of them.
   */
  public static final String STORAGE_SERVICE_CONFIG_DIR = "storage-service";
  

  /**
   * Operation labels are readable phrases with spaces and capitals; matching one needs the exact
   * text, since String.equals is case-sensitive.
   */
  public static final String OP_CREATE_SERVICE_INSTANCE ="Create Service Instance";
  public static final String OP_UPDATE_SERVICE_INSTANCE ="Update Service Association";
  public static final String OP_ASSOCIATE_SERVICE_INSTANCE ="Associate Service Instance";
  public static final String OP_DISASSOCIATE_SERVICE_INSTANCE ="Disassociate Service Instance";
  public static final String OP_SCALE_SERVICE_INSTANCE ="Scale Service Instance";
  public static final String OP_DESTROY_SERVICE_INSTANCE ="Destroy Service Instance";
  public static final String OP_ENABLE_SERVICE_INSTANCE ="Enable Service Instance";
  public static final String OP_DISABLE_SERVICE_INSTANCE ="Disable Service Instance";
  public static final String OP_DEPLOY_APPLICATION ="Deploy Application";
  public static final String OP_REDEPLOY_APPLICATION ="Redeploy Application";
  public static final String OP_UNDEPLOY_APPLICATION ="Undeploy Application";
  public static final String OP_START_APPLICATION ="Start Application";
  public static final String OP_STOP_APPLICATION ="Stop Application";
  public static final String OP_SYNC_SERVICE_WITH_WL_DOMAIN ="Sync Service with WL Domain";
  public static final String OP_SYNC_SERVICE_WITH_BACKUP ="Sync Service with backup";
  public static final String OP_SERVICE_INSTANCE_NOP ="Service Instance No Operation";
  public static final String OP_DEPLOY_LIBRARY ="Deploy Library";
  public static final String OP_REDEPLOY_LIBRARY ="Redeploy Library";
  public static final String OP_UNDEPLOY_LIBRARY ="Undeploy Library";
  
  public static final String OP_RESTART_SERVICE ="Restart Service";

  public static final String SERVICE_GROUP_PROPERTY = "IDENTITY_GROUP.NAME";  
  public static final String ORACLE_SHARED_IDM_TENANT_NAME = "oracle.sharedidm.tenantname";
  
  public static final String SYNC_SERVICE_PROPERTY = "oracle.could.service.sync";
  public static final String SYNC_SERVICE_WITH_DOMAIN = "nuviaq";
  public static final String SYNC_SERVICE_WITH_BACKUP = "SyncWithBackup";
  
  public static final String JVM_HEAP_SIZE="JVMHeapSize";
  public static final String JVM_HEAP_MAX_SIZE="JVMHeapMaxSize";
  public static final String JVM_HEAP_FREE="JVMHeapFree";
  public static final String DATASOURCE_ACTIVE_CONNECTIONS_COUNT="DatasourceActiveConnections";
  public static final String DATASOURCE_CONNECTIONS_COUNT="DatasourceConnections";
  public static final String WEB_ACTIVE_SESSIONS_COUNT="WebModuleActiveSessions";
  public static final String WEB_ACTIVE_SESSIONS_HIGH="WebModuleActiveSessionsHigh";
  public static final String WEB_TOTAL_OPENED_SESSIONS_COUNT="WebModuleTotalOpenedSessions";
  public static final String SERVLET_EXECUTION_TIME_HIGH="ServletExecutionTimeHigh";
  public static final String SERVLET_EXECUTION_TIME_LOW="ServletExecutionTimeLow";
  public static final String SERVLET_EXECUTION_TIME_TOTAL="ServletExecutionTimeTotal";
  public static final String SERVLET_EXECUTION_TOTAL_COUNT="ServletExecutions";
  public static final String SERVLET_EXECUTION_TIME_AVERAGE="ServletExecutionTimeAverage";
  public static final String WORK_MANAGER_PENDING_REQUESTS="WorkManagerPendingRequests";
  public static final String WORK_MANAGER_COMPLETED_REQUESTS="WorkManagerCompletedRequests";

  /**
   * A region-based zone ID as accepted by java.util.TimeZone.getTimeZone, which follows daylight
   * saving instead of a fixed offset.
   */
  public static final String DEFAULT_PRESENTATION_TIMEZONE = "US/Pacific";
  /**
   * SimpleDateFormat pattern: the quoted space is a literal between the date and the 24-hour time,
   * and z prints the zone as a short name.
   */
  public static final String DATE_PATTERN = "yyyy-MM-dd' 'HH:mm:ss z";
  /**
   * ISO-style pattern with a literal T, milliseconds as SSS and Z as a numeric offset such as
   * -0800; the next pattern drops the milliseconds, and neither parses a string written with the
   * other.
   */
  public static final String BASE_SI_LOG_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
  public static final String BASE_SI_LOG_DATE_NO_MILI_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";

   //-- Nuviaq related
  
  public static final String DEFAULT_WLS_OID_CONNECT_TIMEOUT = "60";
  /**
   * Defaults are decimal strings, not numbers, so callers must parse them, for example with
   * Long.parseLong; each value fits in an int.
   */
  public static final String DEFAULT_NON_JOB_REQUEST_TIMEOUT = "120000";
  public static final String DEFAULT_ODL_REQUEST_TIMEOUT = "120000";
   
  public static final String DEFAULT_WLS_DEPLOYER_TIMEOUT = "3600000"; //1h
  public static final String DEFAULT_SHORT_ACTION_TIMEOUT = "3600000"; //1h
  /**
   * Twice the short action timeout: 7200000 = 2 × 3600000.
   */
  public static final String DEFAULT_LONG_ACTION_TIMEOUT = "7200000"; //2h
  

  public static final String DEFAULT_NON_JOB_SERVICE_CAPACITY = "10";
  public static final String DEFAULT_WLS_JAVA_SERVICE_DOMAIN_NAME = "wlsaas";
  /**
   * 21600000 = 6 × 3600000, the same span as the database age-off interval below.
   */
  public static final String DEFAULT_METRIC_INTERVAL = "21600000"; //6h  
  public static final String DEFAULT_DB_AGEOFF_INTERVAL = "21600000"; //6h
  public static final String DEFAULT_DB_AGEOFF_THRESHOLD = "90";
  public static final String DEFAULT_DB_AGEOFF_CHUNK_SIZE = "20";
  /**
   * A byte count: 250 × 1024 × 1024 = 262144000.
   */
  public static final String DEFAULT_APPLICATION_SIZE_LIMIT = "262144000"; //250MB
  /**
   * 600000 = 10 × 60 × 1000, the ten minutes of the comment counted in milliseconds.
   */
  public static final String DEFAULT_JCS_RESTART_MIN_SERVER_TIMEOUT = "600000"; //10min

  public static final String JAVA_SERVICE_DOMAIN_NAME = "java.service.domain.name";
  public static final String JAVA_SERVICE_ADMIN_SERVER_NAME = "java.service.adminserver.name";

  public static final String JAVA_SERVICE_NUVIAQ_COMPATIBILITY_VERSION = "oracle.nuviaq.compatibility.version";
  public static final String JAVA_SERVICE_NUVIAQ_LABEL= "oracle.nuviaq.label";
  public static final String JOB_SYSTEM_TYPE= "system";
  public static final String JOB_APPLICATION_TYPE= "application";
  public static final String JOB_LIBRARY_TYPE= "library";

  /**
   * Ends with a dot, so appending a suffix directly yields a dotted key: STORAGE_SERVICE_PREFIX +
   * STORAGE_SERVICE_URL gives "cloud.storage.service.url".
   */
  public static final String STORAGE_SERVICE_PREFIX= "cloud.storage.";
  public static final String STORAGE_SERVICE_STRIPE= "storage.service.association";
  public static final String STORAGE_SERVICE_KEY_STORE= "keypairs";
  public static final String STORAGE_SERVICE_URL= "service.url";
  public static final String STORAGE_SERVICE_NAME= "service.name";
  
  public static final String FILE_SERVICE_MOUNT_RELATIVE_ROOT = "/storage/objectstore";
  public static final String KSS_TRUSTED_CERTIFICATE = "TrustedCertificate";
  /**
   * "JKS" is a keystore type name accepted by java.security.KeyStore.getInstance.
   */
  public static final String KEYSTORE_TYPE_JKS = "JKS";
  public static final String TRUST_STORE_BACKUP_DIR="/keystores";
  public static final String OWSM_TRUST_STORE_NAME="owsm-trust-store.jks";  
  /**
   * Evaluates to "/keystores/owsm-trust-store.jks"; the WLS location below is built the same way
   * from the same directory.
   */
  public static final String TRUST_STORE_OWSM_BACKUP_LOCATION=TRUST_STORE_BACKUP_DIR+"/"+OWSM_TRUST_STORE_NAME;
  public static final String WLS_TRUST_STORE_NAME= "wls-trust-store.jks";
  public static final String TRUST_STORE_WLS_BACKUP_LOCATION=TRUST_STORE_BACKUP_DIR+"/"+WLS_TRUST_STORE_NAME;
  public static final String WLS_TRUST_STORE_CSS_KEY= "jcs-wls-trust-store";
  public static final String NUVIAQ_CSS_MAP= "nuviaq.internal";
  public static final String ORACLE_WSM_SECURITY_CSS_MAP= "oracle.wsm.security";
  public static final String OWSM_TRUST_STRIPE= "owsm";
  public static final String OWSM_TRUST_KEY_STORE= "keystore";
  

  /**
   * HTTP header names are case-insensitive, so a request may carry this header in any letter case;
   * match it with equalsIgnoreCase or a case-insensitive lookup.
   */
  public static final String HTTP_TENANT_HEADER = "X-ID-TENANT-NAME";

  public static final String JKS_ENCODED_KEYSTORE = "jks.encodedkeystore";
  public static final String JKS_KEYSTORE_PASSWORD = "jks.keystore.pwd";
  
  public static final String JCS_TRUST_ASSOCIATION_NAME="CREATE_JCS_TRUST";
  
  public static final String FA_ORA_KEY="orakey";
  public static final String FA_CLOUD_CA="cloudca";

}
