/*
 * Supplies the default-locale text for the service's message keys as a Java resource bundle, so
 * code can look up a message by its string key instead of hard-coding wording. Each entry pairs a
 * key such as "OC-PAAS-10040" with a pattern that may hold numbered placeholders like {0} and {1}.
 * The class only returns the table through getContents; ListResourceBundle reads that table into
 * its own lookup map on first use and then answers getString and getObject from it. Because the
 * class name has no locale suffix, ResourceBundle treats it as the base bundle used when no more
 * specific Messages_xx class exists for a requested locale.
 */
package oracle.cloud.paas.nls;

import java.util.ListResourceBundle;

/**
 * The string resource bundle for the service messages.
 */
public final class Messages extends ListResourceBundle implements MessageID {
    /**
     * Key and value table read by ListResourceBundle. Each inner array must have exactly two
     * elements, a non-null String key and a non-null value; ListResourceBundle throws
     * NullPointerException when it builds its lookup map from a pair with a null key or value.
     * Lookup goes by key, so the order of the rows and their grouping under the section comments
     * do not affect results, and new codes can go anywhere. Each key should appear only once,
     * because a repeated key would hold two texts for one code. The field is static, so every
     * instance of the bundle shares this one array.
     */
    private static final Object[][] MESSAGES = {
            {
                    "OC-PAAS-10001", "Unknown user name or password."
            },
            {
                    "OC-PAAS-10002", "Invalid service URL:: \"{0}\"."
            },
            {
                    "OC-PAAS-10003", "Resource unavailable."
            },
            {
                    "OC-PAAS-10004", "The parameter \"{0}\" with invalid null value."
            },
            {
                    "OC-PAAS-10005", "The parameter \"{0}\" with invalid empty value."
            },
            {
                    "OC-PAAS-10006", "The parameter \"{0}\" conatins invalid forward slashes as \"{1}\" , which are not supported."
            },
            {
                    "OC-PAAS-10007", "Fetching the application log failed with message \"{0}\""
            },
            {
                    "OC-PAAS-10008",
                    "Fetching the job log with job id \"{0}\" and log name \"{1}\" failed with message \"{2}\""
            },
            { "OC-PAAS-10020",
                    "Invalid identity domain name: \"{0}\". Only alphanumeric, underscore and hyphen-minus characters may be used."
            },
            { "OC-PAAS-10021",
                    "Invalid instance name: \"{0}\". Only alphanumeric and underscore characters may be used." },
            { "OC-PAAS-10022",
                    "Invalid application name: \"{0}\". Only alphanumeric, underscore, hyphen, period, and space characters may be used."
            },
            { "OC-PAAS-10023", "Invalid job id: \"{0}\". Only numeric value may be used." },
            { "OC-PAAS-10024",
                    "Invalid server name: \"{0}\". Only alphanumeric and underscore characters may be used." },
            { "OC-PAAS-10025",
                    "Invalid datasource name: \"{0}\". Only alphanumeric and underscore characters may be used." },
            { "OC-PAAS-10026", "Invalid integer value: \"{0}\". Only a valid numeric value may be used." },
            { "OC-PAAS-10027",
                    "Invalid integer value: The value provided, \"{0}\", was less than the lower bound \"{1}\"." },
            { "OC-PAAS-10028",
                    "Invalid timezone id value: The value provided, \"{0}\", is not a valid timezone id based on TimeZone.getAvailableIDs()."
            },
            { "OC-PAAS-10029",
                    "Invalid library name: \"{0}\". Only alphanumeric, underscore, hyphen and period may be used." },
            { "OC-PAAS-10030",
                    "The library name: \"{0}\" with spec version \"{1}\" and impl version \"{2}\" is a read-only and predeployed library in the java service. The operation \"{3}\" is not allowed on the library."
            },
            { "OC-PAAS-10031",
                    "The library name: \"{0}\" with spec version \"{1}\" and impl version \"{2}\" is not an ondemand library in the java service. "
                            + " For user defined libraries, use alternative deploy API with the non-nullable library archive."
            },
            { "OC-PAAS-10032", "Unauthorized access to resource." },
            { "OC-PAAS-10040", "Service instance \"{0}\" of the identity domain \"{1}\" was not found." },
            { "OC-PAAS-10041", "Logs for the service instance \"{0}\" of the identity domain \"{1}\" are not found." },
            { "OC-PAAS-10042",
                    "List logs for the service instance \"{0}\" of the identity domain \"{1}\" failed." },
            { "OC-PAAS-10043", "Log \"{2}\" of the service instance \"{0}\" of the identity domain \"{1}\" was not found."
            },
            { "OC-PAAS-10044",
                    "Fetching log \"{2}\" of the service instance \"{0}\" of the identity domain \"{1}\" failed." },
            { "OC-PAAS-10047",
                    "Querying of logs for the service instance \"{0}\" of the identity domain \"{1}\" failed." },
            { "OC-PAAS-10049",
                    "Obtaining metrics from the service instance \"{0}\" of the identity domain \"{1}\" failed." },
            { "OC-PAAS-10050",
                    "Error looking up predeployed read-only libraries from the service instance \"{0}\" of the identity domain \"{1}\"."
            },
            { "OC-PAAS-10051",
                    "Error looking up ondemand libraries from the service instance \"{0}\" of the identity domain \"{1}\"."
            },
            { "OC-PAAS-10052",
                    "Error get the referencing applications of the library \"{2}\" from the service instance \"{0}\" of the identity domain \"{1}\"."
            },
            { "OC-PAAS-10045",
                    "The server \"{2}\" of the service instance \"{0}\" of the identity domain \"{1}\" was not found." },
            { "OC-PAAS-10046",
                    "The datasource \"{2}\" of the service instance \"{0}\" of the identity domain \"{1}\" was not found."
            },
            { "OC-PAAS-10060",
                    "List job may not specify instance name \"{0}\" filter without the corresponding identity domain name."
            },
            { "OC-PAAS-10061",
                    "List job may not specify application name \"{0}\" filter without the corresponding identity domain name and service name."
            },
            { "OC-PAAS-10070",
                    "The association \"{2}\" of the service instance \"{0}\" of the identity domain \"{1}\" was not found." },
            { "OC-PAAS-10080", "The log file \"{0}\" was not found." },
            { "OC-PAAS-10081", "The apps root directory \"{0}\" was not found." },
            { "OC-PAAS-10082", "The apps root directory \"{0}\" is not a directory." },
            { "OC-PAAS-10100", "The identity domain \"{0}\" was not found." },
            { "OC-PAAS-10101", "SystemAdministrator role is required for this operation." },
            { "OC-PAAS-10102",
                    "User does not have permission to access the service instance \"{0}\" of the identity domain \"{1}\"."
            },
            { "OC-PAAS-10103", "Invalid user id \"{0}\"." },
            { "OC-PAAS-10104", "Platform id must be specified." },
            { "OC-PAAS-10105", "Platform \"{0}\" was not found." },
            { "OC-PAAS-10106", "The service instance \"{0}\" was not found in the identity domain \"{1}\"." },
            { "OC-PAAS-10048",
                    "Connection to the service instance \"{0}\" of the identity domain \"{1}\" failed." },
            { "OC-PAAS-10107", "Service instance \"{0}\" already exists in the identity domain \"{1}\"." },
            { "OC-PAAS-10108", "The field \"{0}\" must be specified." },
            { "OC-PAAS-10109", "The property \"{0}\" must be specified for the service instance \"{1}\"." },
            { "OC-PAAS-10110",
                    "The association type must be specified for the target service instance \"{0}\"." },
            { "OC-PAAS-10111",
                    "The service \"{0}\" is already associated with the target service instance \"{1}\"." },
            { "OC-PAAS-10112",
                    "The service \"{0}\" is not associated with the service \"{1}\"." },
            { "OC-PAAS-10113",
                    "The association is missing the target service name for the service instance \"{0}\"." },
            { "OC-PAAS-10114",
                    "Duplicate association to the target service instance \"{0}\" for the service instance \"{1}\"." },
            { "OC-PAAS-10115",
                    "Property with missing name specified for the service instance \"{0}\"." },
            { "OC-PAAS-10116", "Duplicate property \"{0}\" specified for the service instance \"{1}\"." },
            { "OC-PAAS-10117", "The field \"{0}\" may not be modified." },
            { "OC-PAAS-10118",
                    "The application \"{0}\" was not found for the service instance \"{1}\"." },
            { "OC-PAAS-10119",
                    "The application \"{0}\" has already been created for the service instance \"{1}\"." },
            { "OC-PAAS-10120",
                    "The application archive was not found for the application \"{0}\" deployed/redeployed to the service instance \"{1}\". Use upload API before deploy/redeploy."
            },
            { "OC-PAAS-10121", "The job \"{0}\" was not found." },
            { "OC-PAAS-10122", "The log \"{0}\" of the job \"{1}\" was not found." },
            { "OC-PAAS-10123", "Metric \"{0}\" is not supported." },
            { "OC-PAAS-10124",
                    "The specified file \"{0}\" for the property \"{1}\" does not exist." },
            { "OC-PAAS-10125",
                    "The specified directory \"{0}\" for the property \"{1}\" does not exist." },
            { "OC-PAAS-10126",
                    "The library \"{0}\" with spec version \"{1}\" and impl version \"{2}\" has already been registered for the service instance \"{3}\"."
            },
            { "OC-PAAS-10127",
                    "The library \"{0}\" with spec version \"{1}\" and impl version \"{2}\" was not found for the service instance \"{3}\"."
            },
            { "OC-PAAS-10128",
                    "The application name \"{0}\" is too long. It has to be shorter than 255."
            },
            { "OC-PAAS-10129",
                    "The library name \"{0}\" is too long. It has to be shorter than 255."
            },
            { "OC-PAAS-10150", "Virus scan passed."},
            { "OC-PAAS-10151", "Virus scan failed."},
            { "OC-PAAS-10152", "File Scanned:\t\"{0}\"."},
            { "OC-PAAS-10153", "File Size:\t\"{0}\"."},
            { "OC-PAAS-10154", "File Status:\t\"{0}\"."},
            { "OC-PAAS-10155", "Application deployment succeeded."},
            { "OC-PAAS-10156", "Application deployment failed."},
            { "OC-PAAS-10157", "Application redeployment succeeded."},
            { "OC-PAAS-10158", "Application redeployment failed."},
            { "OC-PAAS-10159", "Application start succeeded."},
            { "OC-PAAS-10160", "Application start failed."},
            { "OC-PAAS-10161", "Application stop succeeded."},
            { "OC-PAAS-10162", "Application stop failed."},
            { "OC-PAAS-10163", "Application undeployment succeeded."},
            { "OC-PAAS-10164", "Application undeployment failed."},
            { "OC-PAAS-10165", "Whitelist validation passed."},
            { "OC-PAAS-10166", "Whitelist validation failed."},
            { "OC-PAAS-10167", "Service synced successfully"},
            { "OC-PAAS-10168", "Service failed to sync"},
            { "OC-PAAS-10169", "Library deployment succeeded."},
            { "OC-PAAS-10170", "Library deployment failed."},
            { "OC-PAAS-10171", "Library redeployment succeeded."},
            { "OC-PAAS-10172", "Library redeployment failed."},
            { "OC-PAAS-10173", "Library undeployment succeeded."},
            { "OC-PAAS-10174", "Library undeployment failed."},
            { "OC-PAAS-10175", "WARNING: One or more applications \"{0}\" refer to the undeployed library \"{1}\"."},
            { "OC-PAAS-10400",
                    "WebLogic patch 14650129 missing (bug 13554655)."
                            + " WLS cannot cache in app directory in order to restrict code grants to apps."
            },
            { "OC-PAAS-10401", "Exception attempting to set deployment option.\t\"{0}\"" },
            // File Service Error Codes
            { "OC-PAAS-FS-10500",
                    "File service failed while proxying the \"{1}\" request to cloud agent: \"{0}\"."
            },
            { "OC-PAAS-FS-10501",
                    "File service failed while proxying the \"{1}\" request to nuviaq manager: \"{0}\"."
            },
            // KeyStore Service error codes
            { "OC-PAAS-KSS-10605", "Failed to list trust store aliases." },
            { "OC-PAAS-KSS-10612", "Failed to reset trust store." },
            { "OC-PAAS-KSS-10609", "Failed to delete key: {0}." },
            { "OC-PAAS-KSS-10606", "Failed import certificate: {0}, content: {1}." },
            { "OC-PAAS-KSS-10607", "Failed export certificate: {0}." },
            { "OC-PAAS-KSS-10608", "Failed get certificate: {0}." },
            { "OC-PAAS-KSS-10613", "Certificate does not exist: {0}" },
            { "OC-PAAS-KSS-10614", "Store already contains: {0}." },
            { "OC-PAAS-KSS-10652",
                    "Slash '/', ampersand '&', comma ',' and question mark '&' are not allowed in key alias: {0}."
            },
            { "OC-PAAS-KSS-10655",
                    "Permission denied for trust store alias {0}." },
            // Credential Service error codes
            { "OC-PAAS-CSS-10701", "Failed to create cred: map={0}, key={1}." },
            { "OC-PAAS-CSS-10702", "Failed to delete cred: map={0}, key={1}." },
            { "OC-PAAS-CSS-10703", "Failed to get cred: map={0}, key={1}." },
            { "OC-PAAS-CSS-10704", "Failed to update cred: map={0}, key={1}." },
            { "OC-PAAS-KSS-10710",
                    "Permission denied for system credentials under map {0}." },
            { "OC-PAAS-KSS-10711",
                    "Permission denied for system credential {0}, {1}." },
            { "OC-PAAS-CSS-10712", "Credential already exists: {0}, {1}." },
            { "OC-PAAS-CSS-10713", "Credential does not exists: {0}, {1}." },
            // Service Restart Error Codes
            {"OC-PAAS-RESTART-JCS-1000", "Required ForceRestart parameter not specified, or its specified value is not true or false."},
            {"OC-PAAS-RESTART-JCS-1001", "Invalid value {0} for ServerRestartTimeout parameter. Minimum value is {1}."},
            {"OC-PAAS-RESTART-JCS-1100", "Restarting service: server restart timeout = {0} ms ..."},
            {"OC-PAAS-RESTART-JCS-1101", "Stopping server {0} : current state = {1} ..."},
            {"OC-PAAS-RESTART-JCS-1105", "Stopping server {0} : failed, current state = {1} ..."},
            {"OC-PAAS-RESTART-JCS-1107", "Stopping server {0} : failed due to timeout, current state = {1} ..."},
            {"OC-PAAS-RESTART-JCS-1102", "Starting server {0} : current state = {1} ..."},
            {"OC-PAAS-RESTART-JCS-1106", "Starting server {0} : failed, current state = {1} ..."},
            {"OC-PAAS-RESTART-JCS-1108", "Starting server {0} : failed due to timeout, current state = {1} ..."},
            {"OC-PAAS-RESTART-JCS-1103", "Server {0} stopped"},
            {"OC-PAAS-RESTART-JCS-1104", "Server {0} started"},
            // Archive location error codes
            {"OC-PAAS-1109", "Archive location {0} is invalid."},
            {"OC-PAAS-1111", "Archive location {0} is invalid. Only file and http protocol supported."},
             {"OC-PAAS-1110", "Error parsing request - {0}"},
             // Admin command-line error codes
             {"OC-PAAS-10300", "{0} failed"},
             {"OC-PAAS-10302", "Parameter {0} not found or its value not set"},
             {"OC-PAAS-10301","Command {0} not supported"},
             {"OC-PAAS-10303", "Admin service initialization failed"},
             {"OC-PAAS-10304", "Property {0} not set."},

        {"OC-PAAS-10305", "nctl <command> [-parameter ...]\n" +
        "\n" +
        "Commands:\n" +
        "	 cancelJob  -  cancel a running or waiting to retry job\n" +
        "	 pauseJob  -  pause a running job\n" +
        "	 resumeJob  -  resume a paused job, starting from last saved action\n" +
        "	 resumeJobNextAction  -  resume a paused job, skipping last saved action and starting from next action\n" +
        "	 listJobs  - list jobs with optional query parameters:\n" +
        "	                   -idDomain     -  identity domain name of the service\n" +
        "	                   -service      -  service name and must specify in combination with idDomain parameter\n" +
        "	                   -application  -  an application name or comma separated list of application name, and must specify in combination with idDomain and service parameters\n" +
        "	                   -library      -  a library name, and must specify in combination with idDomain and service parameters\n" +
        "	                   -status       -  a status value or comma separated list of\n" +
        "	                                    NEW, SUBMITTED, RUNNING, RETRY_WAIT, PAUSED, COMPLETE, FAILED, or Active (default is all jobs)\n" +
        "	                                    Note: 'Active' is case sensitive and means unfinished jobs (e.g not in COMPLETE or FAILED)\n" +
        "	                   -limit        -  maximum number of jobs in the result.  Default is 100 if not specified\n" +
        "	                   -start        -  position of the first result, numbered from 0\n" +
        "	                   -requestId    -  job request ID that may be set by internal user that submit jobs \n" +
        "	                   -operation    -  job operation name. \n" +
        "	                   -type         -  job type, the operation type of the job. Three types: system, application or library. \n" +
        "	                   Note: invalid parameters are ignored\n" +
        "	                   Note: library name should not include versions info, all versioned libraries with the given name will be returned.\n" +
        "	                   Note: -application and -library are mutually exclusive, at most one can be specified..\n" +
        "	 listProperties - list all system configuration properties\n" +
        "	 getProperty - get the value of a system configuration property\n" +
        "	 setProperty - set the value of system configuration property\n" +
        "	 reloadConfig - reload properties, credential store and service platform configuration after changes\n" +
        "	 enableService - enable the specified java service of the given identity domain.\n" +
        "	                Required parameters:\n" +
        "	                   -service   -  service name and must specify in combination with idDomain parameter\n" +
        "	                   -idDomain  -  identity domain name of the service\n" +
        "	 disableService - disable the specified java service of the given identity domain.\n" +
        "	                Required parameters:\n" +
        "	                   -service   -  service name and must specify in combination with idDomain parameter\n" +
        "	                   -idDomain  -  identity domain name of the service\n" +
        "	 version - show system version\n" +
        "	 syncService  - Sync state (applications, etc.) of a service in nuviaq with its associated WL domain\n" +
        "	                Required parameters:\n" +
        "	                   -service   -  service name and must specify in combination with idDomain parameter\n" +
        "	                   -idDomain  -  identity domain name of the service\n" +
        "	 syncAllServices  - Sync states (applications, etc.) of all services in nuviaq with their associated WL domains\n" +
        "\n" +
        "	 syncServiceWithBackup  - Sync a service's WL domain (applications, etc.) with Nuviaq backup\n" +
        "	                Required parameters:\n" +
        "	                   -service   -  service name and must specify in combination with idDomain parameter\n" +
        "	                   -idDomain  -  identity domain name of the service\n" +
        "	 syncAllServicesWithBackup  - Sync all services' WL domains with Nuviaq backup\n" +
        "\n" +
        "	 updateWhitelistConfig - update the specified whitelist configuration xml used by the Nuviaq runtime..\n" +
        "	                Required parameters:\n" +
        "	                   -file   -  the well-formed whitelist configuration xml file.\n" +
        "	 closeAlert - update the status of the specified alert as CLOSED.\n" +
        "	                Required parameters:\n" +
        "	                   -alertId   -  the id of the alert to be closed.\n" +
        "	 registerActions - registers the getapp actions\n" +
        "Common Parameters:\n" +
        "	 -jobId  -  job identity number\n" +
        "	 -debug  -  optional debug flag.  Value is true or false. Default is false.\n" +
        "	 -name   -  name of system configuration property or job filter key \n" +
        "	 -value  -  name of system configuration value, or value of job filter key \n" +
        "	 -alertId   -  nuviaq alert identity number. \n\n" +
        "Optional properties file:\n" +
        "	 To avoid the prompts for admin connection properties, create and put properties at $HOME/.nuviaq-admin.properties.\n" +
        "	 The properties file contains system admin connection properties: url, user, password.\n\n" +
        "Example:\n" +
        "	 nctl pauseJob -jobId 1\n" +
        "	 nctl listJobs -service wls -idDomain group1 -status FAILED -type application\n" }


    };


    /**
     * ListResourceBundle calls this when it first needs to resolve a key, builds its lookup map
     * from the rows, and then answers later lookups from that map. So entries are seen as they
     * stand at that first load.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so a caller that writes into it
        // changes the table every later load sees.
        return MESSAGES;
    }
}
