package oracle.cloud.paas.nls;

/**
 * All Error/Message ID in Error Code Category "OC-PAAS"
 */
public interface MessageID {

    /**
     * ErrorCode: <I>OC-PAAS-10001</I>
     * Message: <I>Unknown user name or password</I>
     * Type: <I>Exception</I>
     */
    String UNKNOWN_USER_OR_PASSSWORD = "OC-PAAS-10001";

    /**
     * ErrorCode: <I>OC-PAAS-10002</I>
     * Message: <I>Invalid service URL {0}.</I>
     * Type: <I>Exception</I>
     */
    String INVALID_SERVICE_URL = "OC-PAAS-10002";

    /**
     * ErrorCode: <I>OC-PAAS-10003</I>
     * Message: <I>Resource is not available.</I>
     * Type: <I>Exception</I>
     */
    String RESOURCE_UNAVAILABLE = "OC-PAAS-10003";

    /**
     * ErrorCode: <I>OC-PAAS-10004</I>
     * Message: <I>Invalid parameter value for {0}: must not be null.</I>
     * Type: <I>Exception</I>
     */
    String INVALID_PARAM_NULL_VALUE = "OC-PAAS-10004";

    /**
     * ErrorCode: <I>OC-PAAS-10005</I>
     * Message: <I>Invalid parameter value for {0}: must not be empty.</I>
     * Type: <I>Exception</I>
     */
    String INVALID_PARAM_EMPTY_VALUE = "OC-PAAS-10005";

    /**
     * ErrorCode: <I>OC-PAAS-10006</I>
     * Message: <I>Invalid parameter value for {0}: must not contain forward slash ("/").</I>
     * Type: <I>Exception</I>
     */
    String INVALID_PARAM_WITH_FORWARD_SLASH = "OC-PAAS-10006";

    /**
     * ErrorCode: <I>OC-PAAS-10007</I>
     * Message: <I>Error fetching applications logs {0}.</I>
     * Type: <I>Exception</I>
     */
    String FETCH_APP_LOG_FAILED = "OC-PAAS-10007";

    /**
     * ErrorCode: <I>OC-PAAS-10008</I>
     * Message: <I>Error fetching job logs {0}.</I>
     * Type: <I>Exception</I>
     */
    String FETCH_JOB_LOG_FAILED = "OC-PAAS-10008";

    /**
     * ErrorCode: <I>OC-PAAS-10020</I>
     * Message: <I>Invalid parameter value for SERVICE_GRP_NAME: must be at least 3 characters
     * and at most 25 characters.</I>
     * Type: <I>Exception</I>
     */
    String INVALID_PARAM_GROUP_NAME = "OC-PAAS-10020";

    /**
     * ErrorCode: <I>OC-PAAS-10021</I>
     * Message: <I>Invalid parameter value for SERVICE_INSTANCE_NAME: must be at least
     * 3 characters and at most 25 characters.</I>
     * Type: <I>Exception</I>
     */
    String INVALID_PARAM_INSTANCE_NAME = "OC-PAAS-10021";

    /**
     * ErrorCode: <I>OC-PAAS-10022</I>
     * Message: <I>Invalid parameter value for APPLICATION_NAME: must not be equal
     * to system reserved application name.</I>
     * Type: <I>Exception</I>
     */
    String INVALID_PARAM_APPLICATION_NAME = "OC-PAAS-10022";

    /**
     * ErrorCode: <I>OC-PAAS-10023</I>
     * Message: <I>Invalid parameter value for JOB_ID: must not be null or empty.</I>
     * Type: <I>Exception</I>
     */
    String INVALID_PARAM_JOB_ID = "OC-PAAS-10023";

    /**
     * ErrorCode: <I>OC-PAAS-10024</I>
     * Message: <I>Invalid parameter value for managed server name: must not be null or empty.</I>
     * Type: <I>Exception</I>
     */
    String INVALID_PARAM_SERVER_NAME = "OC-PAAS-10024";

    /**
     * ErrorCode: <I>OC-PAAS-10025</I>
     * Message: <I>Invalid parameter value for datasource name: must not be null or empty.</I>
     * Type: <I>Exception</I>
     */
    String INVALID_PARAM_DATASOURCE_NAME = "OC-PAAS-10025";

    /**
     * ErrorCode: <I>OC-PAAS-10026</I>
     * Message: <I>Invalid parameter value for {0}: must be an integer.</I>
     * Type: <I>Exception</I>
     */
    String INVALID_PARAM_INT_VALUE = "OC-PAAS-10026";

    /**
     * ErrorCode: <I>OC-PAAS-10027</I>
     * Message: <I>Invalid parameter value for {0}: must be an integer greater than
     * {1, number, integer}.</I>
     * Type: <I>Exception</I>
     */
    String INVALID_PARAM_INT_VALUE_LOWER_BOUND = "OC-PAAS-10027";

    /**
     * ErrorCode: <I>OC-PAAS-10028</I>
     * Message: <I>Invalid parameter value for {0}: must be a valid java.util.TimeZone ID.</I>
     * Type: <I>Exception</I>
     */
    String INVALID_PARAM_TIME_ZONE_ID = "OC-PAAS-10028";

    /**
     * ErrorCode: <I>OC-PAAS-10029</I>
     * Message: <I>Invalid parameter value for SHARED_LIB_NAME: must not be null or empty.</I>
     * Type: <I>Exception</I>
     */
    String INVALID_PARAM_SHARED_LIB_NAME = "OC-PAAS-10029";

    /**
     * ErrorCode: <I>OC-PAAS-10030</I>
     * Message: <I>Reserved library name {0} can not be used. Use another library name.</I>
     * Type: <I>Exception</I>
     */
    String RESERVED_LIB_NAME = "OC-PAAS-10030";

    /**
     * ErrorCode: <I>OC-PAAS-10031</I>
     * Message: <I>On-Demand library file name must not be null or empty.</I>
     * Type: <I>Exception</I>
     */
    String INVALID_ONDEMAND_LIB_NAME = "OC-PAAS-10031";

    /**
     * ErrorCode: <I>OC-PAAS-10032</I>
     * Message: <I>Not authorized to access this resource.</I>
     * Type: <I>Exception</I>
     */
    String UNAUTHORIZED_ACCESS = "OC-PAAS-10032";

    /**
     * ErrorCode: <I>OC-PAAS-10040</I>
     * Message: <I>Unknown service name {0}.</I>
     * Type: <I>Exception</I>
     */
    String UNKNOWN_SERVICE_NAME = "OC-PAAS-10040";

    /**
     * ErrorCode: <I>OC-PAAS-10041</I>
     * Message: <I>Unknown service instance or fetchLog operations not found</I>
     * Type: <I>Exception</I>
     */
    String SERVICE_LIST_LOGS_NOT_FOUND = "OC-PAAS-10041";

    /**
     * ErrorCode: <I>OC-PAAS-10042</I>
     * Message: <I>Failed to get a list of logs of the service instance or operation not found.</I>
     * Type: <I>Exception</I>
     */
    String SERVICE_LIST_LOGS_FAILED = "OC-PAAS-10042";

    /**
     * ErrorCode: <I>OC-PAAS-10043</I>
     * Message: <I>Unknown service instance or fetchLog opertation not found.</I>
     * Type: <I>Exception</I>
     */
    String SERVICE_FETCH_LOG_NOT_FOUND = "OC-PAAS-10043";

    /**
     * ErrorCode: <I>OC-PAAS-10044</I>
     * Message: <I>Failed to get service instance log file.</I>
     * Type: <I>Exception</I>
     */
    String SERVICE_FETCH_LOG_FAILED = "OC-PAAS-10044";

    /**
     * ErrorCode: <I>OC-PAAS-10045</I>
     * Message: <I>Server not found: {0}.</I>
     * Type: <I>Exception</I>
     */
    String SERVER_NOT_FOUND = "OC-PAAS-10045";

    /**
     * ErrorCode: <I>OC-PAAS-10046</I>
     * Message: <I>Datasource not found: {0}.</I>
     * Type: <I>Exception</I>
     */
    String DATASOURCE_NOT_FOUND = "OC-PAAS-10046";

    /**
     * ErrorCode: <I>OC-PAAS-10047</I>
     * Message: <I>Query service instance logs failed.</I>
     * Type: <I>Exception</I>
     */
    String QUERY_SERVICE_LOG_FAILED = "OC-PAAS-10047";

    /**
     * ErrorCode: <I>OC-PAAS-10048</I>
     * Message: <I>Connect to service instance IP address failed.</I>
     * Type: <I>Exception</I>
     */
    String SERVICE_INSTANCE_CONNECT_FAILED = "OC-PAAS-10048";

    /**
     * ErrorCode: <I>OC-PAAS-10049</I>
     * Message: <I>Failed to retrieve monitored statistics:</I>
     * Type: <I>Exception</I>
     */
    String SERVICE_METRICS_FAILED = "OC-PAAS-10049";

    /**
     * ErrorCode: <I>OC-PAAS-10050</I>
     * Message: <I>Failed to fetch Readonly shared libraries.</I>
     * Type: <I>Exception</I>
     */
    String SERVICE_FETCH_READONLY_LIBRARIES_FAILED = "OC-PAAS-10050";

    /**
     * ErrorCode: <I>OC-PAAS-10051</I>
     * Message: <I>Failed to fetch On-Demand shared libraries.</I>
     * Type: <I>Exception</I>
     */
    String SERVICE_FETCH_ONDEMAND_LIBRARIES_FAILED = "OC-PAAS-10051";

    /**
     * ErrorCode: <I>OC-PAAS-10052</I>
     * Message: <I>Failed to retrieve application libraries.</I>
     * Type: <I>Exception</I>
     */
    String SERVICE_GET_LIBRARY_REFERENCES_FAILED = "OC-PAAS-10052";

    /**
     * ErrorCode: <I>OC-PAAS-10060</I>
     * Message: <I>Invalid input {0} received. Use a valid serviceGroup name
     * as input</I>
     * Type: <I>Exception</I>
     */
    String LIST_JOB_MISSING_GROUP_NAME = "OC-PAAS-10060";

    /**
     * ErrorCode: <I>OC-PAAS-10061</I>
     * Message: <I>Invalid input {0} received. Use a valid serviceGroup name
     * and instance name as input</I>
     * Type: <I>Exception</I>
     */
    String LIST_JOB_MISSING_GROUP_NAME_INSTANCE_NAME = "OC-PAAS-10061";

    /**
     * ErrorCode: <I>OC-PAAS-10070</I>
     * Message: <I>Resilience application association {0} not found in "application-assocations.xml"
     * file.</I>
     * Type: <I>Exception</I>
     */
    String ASSOCIATION_NOT_FOUND = "OC-PAAS-10070";

    /**
     * ErrorCode: <I>OC-PAAS-10080</I>
     * Message: <I>Application log not found for appName={0}, serviceGroup={1}.</I>
     * Type: <I>Exception</I>
     */
    String APP_LOG_NOT_FOUND = "OC-PAAS-10080";

    /**
     * ErrorCode: <I>OC-PAAS-10081</I>
     * Message: <I>Application root directory not found: {0}.</I>
     * Type: <I>Exception</I>
     */
    String APPS_ROOT_DIR_NOT_FOUND = "OC-PAAS-10081";

    /**
     * ErrorCode: <I>OC-PAAS-10082</I>
     * Message: <I>Application root directory is not valid: {0}.</I>
     * Type: <I>Exception</I>
     */
    String APPS_ROOT_DIR_INVALID = "OC-PAAS-10082";

    /**
     * ErrorCode: <I>OC-PAAS-10100</I>
     * Message: <I>Server group not found: {0}.</I>
     * Type: <I>Exception</I>
     */
    String SERVICE_GROUP_NOT_FOUND = "OC-PAAS-10100";

    /**
     * ErrorCode: <I>OC-PAAS-10101</I>
     * Message: <I>Not authorized to this operation for serviceGroup={0}.</I>
     * Type: <I>Exception</I>
     */
    String NO_SYSTEM_ROLE_FOR_OPERATION = "OC-PAAS-10101";

    /**
     * ErrorCode: <I>OC-PAAS-10102</I>
     * Message: <I>Logged in user is not in admin role in "appRoles.xml".</I>
     * Type: <I>Exception</I>
     */
    String NO_ADMIN_ROLE_FOR_OPERATION = "OC-PAAS-10102";

    /**
     * ErrorCode: <I>OC-PAAS-10103</I>
     * Message: <I>Cannot get user principal.</I>
     * Type: <I>Exception</I>
     */
    String INVALID_USER_ID = "OC-PAAS-10103";

    /**
     * ErrorCode: <I>OC-PAAS-10104</I>
     * Message: <I>Platform Id must not be empty.</I>
     * Type: <I>Exception</I>
     */
    String MISSING_PLATFORM_ID = "OC-PAAS-10104";

    /**
     * ErrorCode: <I>OC-PAAS-10105</I>
     * Message: <I>Platform has not been registered yet.</I>
     * Type: <I>Exception</I>
     */
    String PLATFORM_NOT_FOUND = "OC-PAAS-10105";

    /**
     * ErrorCode: <I>OC-PAAS-10106</I>
     * Message: <I>Service instance {0} does not exist.</I>
     * Type: <I>Exception</I>
     */
    String SERVICE_INSTANCE_NOT_FOUND = "OC-PAAS-10106";

    /**
     * ErrorCode: <I>OC-PAAS-10107</I>
     * Message: <I>Service instance {0} already exists.</I>
     * Type: <I>Exception</I>
     */
    String SERVICE_INSTANCE_ALREADY_EXISTED = "OC-PAAS-10107";

    /**
     * ErrorCode: <I>OC-PAAS-10108</I>
     * Message: <I>Mandatory field {0} is missing.</I>
     * Type: <I>Exception</I>
     */
    String MISSING_FIELD = "OC-PAAS-10108";

    /**
     * ErrorCode: <I>OC-PAAS-10109</I>
     * Message: <I>Missing mandatory properties for service {0}.</I>
     * Type: <I>Exception</I>
     */
    String MISSING_SERVICE_INSTANCE_PROPERTY = "OC-PAAS-10109";

    /**
     * ErrorCode: <I>OC-PAAS-10110</I>
     * Message: <I>Association type must be specified for association on service instance {0}.</I>
     * Type: <I>Exception</I>
     */
    String MISSING_ASSOCIATION_TYPE_FOR_SERVICE = "OC-PAAS-10110";

    /**
     * ErrorCode: <I>OC-PAAS-10111</I>
     * Message: <I>Another association already exists for service {0}. You must deleted it before
     * you can create new one.</I>
     * Type: <I>Exception</I>
     */
    String ASSOCIATION_ALREADY_EXISTED = "OC-PAAS-10111";

    /**
     * ErrorCode: <I>OC-PAAS-10112</I>
     * Message: <I>No association exist for type {0}.</I>
     * Type: <I>Exception</I>
     */
    String ASSOCIATION_NOT_EXISTED = "OC-PAAS-10112";

    /**
     * ErrorCode: <I>OC-PAAS-10113</I>
     * Message: <I>Service name must be specified for a association to service {0}.</I>
     * Type: <I>Exception</I>
     */
    String MISSING_ASSOCIATION_SERVICE_NAME = "OC-PAAS-10113";

    /**
     * ErrorCode: <I>OC-PAAS-10114</I>
     * Message: <I>The same service cannot associate with service instance {0} more than once.</I>
     * Type: <I>Exception</I>
     */
    String DUPLICATE_ASSOCIATION_FOR_SERVICE = "OC-PAAS-10114";

    /**
     * ErrorCode: <I>OC-PAAS-10115</I>
     * Message: <I>Key must be specified for all name/value pair properties instance {0}.</I>
     * Type: <I>Exception</I>
     */
    String MISSING_SERVICE_INSTANCE_PROPERTY_NAME = "OC-PAAS-10115";

    /**
     * ErrorCode: <I>OC-PAAS-10116</I>
     * Message: <I>Duplicated properties key for {0}.</I>
     * Type: <I>Exception</I>
     */
    String DUPLICATE_SERVICE_INSTANCE_PROPERTY = "OC-PAAS-10116";

    /**
     * ErrorCode: <I>OC-PAAS-10117</I>
     * Message: <I>Modifying non-locked proprty or filed is not allowed.</I>
     * Type: <I>Exception</I>
     */
    String MODIFY_FIELD_NOT_ALLOWED = "OC-PAAS-10117";

    /**
     * ErrorCode: <I>OC-PAAS-10118</I>
     * Message: <I>Application not found.</I>
     * Type: <I>Exception</I>
     */
    String APPLICATION_NOT_FOUND_FOR_SERVICE_INSTANCE = "OC-PAAS-10118";

    /**
     * ErrorCode: <I>OC-PAAS-10119</I>
     * Message: <I>Application Already exits.</I>
     * Type: <I>Exception</I>
     */
    String APPLICATION_ALREADY_EXISTED_FOR_SERVICE_INSTANCE = "OC-PAAS-10119";

    /**
     * ErrorCode: <I>OC-PAAS-10120</I>
     * Message: <I>Cannot find application {0} for service instance {1} in archive.</I>
     * Type: <I>Exception</I>
     */
    String APPLICATION_ARCHIVE_NOT_FOUND = "OC-PAAS-10120";

    /**
     * ErrorCode: <I>OC-PAAS-10121</I>
     * Message: <I>Cannot find job {0} for service instance {1}.</I>
     * Type: <I>Exception</I>
     */
    String JOB_NOT_FOUND = "OC-PAAS-10121";

    /**
     * ErrorCode: <I>OC-PAAS-10122</I>
     * Message: <I>Cannot find job log for job {0} in service instance {1}.</I>
     * Type: <I>Exception</I>
     */
    String JOB_LOG_NOT_FOUND = "OC-PAAS-10122";

    /**
     * ErrorCode: <I>OC-PAAS-10123</I>
     * Message: <I>Metric not supported.</I>
     * Type: <I>Exception</I>
     */
    String METRIC_NOT_SUPPORTED = "OC-PAAS-10123";

    /**
     * ErrorCode: <I>OC-PAAS-10124</I>
     * Message: <I>Cannot find {0} in {1}.</I>
     * Type: <I>Exception</I>
     */
    String FILE_NOT_FOUND = "OC-PAAS-10124";

    /**
     * ErrorCode: <I>OC-PAAS-10125</I>
     * Message: <I>Cannot find directory {0} in {1}.</I>
     * Type: <I>Exception</I>
     */
    String DIRECTORY_NOT_FOUND = "OC-PAAS-10125";

    /**
     * ErrorCode: <I>OC-PAAS-10126</I>
     * Message: <I>Shared library {0} already exists.</I>
     * Type: <I>Exception</I>
     */
    String SHARED_LIBRARY_ALREADY_EXISTED_FOR_SERVICE_INSTANCE = "OC-PAAS-10126";

    /**
     * ErrorCode: <I>OC-PAAS-10127</I>
     * Message: <I>Shared library {0} not found.</I>
     * Type: <I>Exception</I>
     */
    String SHARED_LIB_NOT_FOUND_FOR_SERVICE_INSTANCE = "OC-PAAS-10127";

    /**
     * ErrorCode: <I>OC-PAAS-10128</I>
     * Message: <I>Application name is too long. Please shorten name and try again.</I>
     * Type: <I>Exception</I>
     */
    String APPLICATION_NAME_TOO_LONG = "OC-PAAS-10128";

    /**
     * ErrorCode: <I>OC-PAAS-10129</I>
     * Message: <I>Library name is too long. Please shorten name and try again.</I>
     * Type: <I>Exception</I>
     */
    String LIBRARY_NAME_TOO_LONG = "OC-PAAS-10129";
    /**
     * ErrorCode: <I>OC-PAAS-10150</I>
     * Message: <I>Virus scanning successful.</I>
     * Type: <I>Info</I>
     */
    String VIRUS_SCAN_PASSED = "OC-PAAS-10150";

    /**
     * ErrorCode: <I>OC-PAAS-10151</I>
     * Message: <I>Virus scanning failed.</I>
     * Type: <I>Exception</I>
     */
    String VIRUS_SCAN_FAILED = "OC-PAAS-10151";

    /**
     * ErrorCode: <I>OC-PAAS-10152</I>
     * Message: <I>The virus scan results are for the following file: {0}.</I>
     * Type: <I>Exception</I>
     */
    String VIRUS_SCAN_FILE_NAME = "OC-PAAS-10152";

    /**
     * ErrorCode: <I>OC-PAAS-10153</I>
     * Message: <I>File size: {0}.</I>
     * Type: <I>Exception</I>
     */
    String VIRUS_SCAN_FILE_SIZE = "OC-PAAS-10153";

    /**
     * ErrorCode: <I>OC-PAAS-10154</I>
     * Message: <I>Status: {0}.</I>
     * Type: <I>Exception</I>
     */
    String VIRUS_SCAN_FILE_STATUS = "OC-PAAS-10154";

    /**
     * ErrorCode: <I>OC-PAAS-10155</I>
     * Message: <I>Application deployed successfully.</I>
     * Type: <I>Exception</I>
     */
    String APPLICATION_DEPLOY_SUCCEEDED = "OC-PAAS-10155";

    /**
     * ErrorCode: <I>OC-PAAS-10156</I>
     * Message: <I>Application deployment failed.</I>
     * Type: <I>Exception</I>
     */
    String APPLICATION_DEPLOY_FAILED = "OC-PAAS-10156";

    /**
     * ErrorCode: <I>OC-PAAS-10157</I>
     * Message: <I>Application re-deployed successfully.</I>
     * Type: <I>Exception</I>
     */
    String APPLICATION_REDEPLOY_SUCCEEDED = "OC-PAAS-10157";

    /**
     * ErrorCode: <I>OC-PAAS-10158</I>
     * Message: <I>Application re-deployment failed.</I>
     * Type: <I>Exception</I>
     */
    String APPLICATION_REDEPLOY_FAILED = "OC-PAAS-10158";

    /**
     * ErrorCode: <I>OC-PAAS-10159</I>
     * Message: <I>Application start successful.</I>
     * Type: <I>Exception</I>
     */
    String APPLICATION_START_SUCCEEDED = "OC-PAAS-10159";

    /**
     * ErrorCode: <I>OC-PAAS-10160</I>
     * Message: <I>Application start failed.</I>
     * Type: <I>Exception</I>
     */
    String APPLICATION_START_FAILED = "OC-PAAS-10160";

    /**
     * ErrorCode: <I>OC-PAAS-10161</I>
     * Message: <I>Application stop successful.</I>
     * Type: <I>Exception</I>
     */
    String APPLICATION_STOP_SUCCEEDED = "OC-PAAS-10161";

    /**
     * ErrorCode: <I>OC-PAAS-10162</I>
     * Message: <I>Application stop failed.</I>
     * Type: <I>Exception</I>
     */
    String APPLICATION_STOP_FAILED = "OC-PAAS-10162";

    /**
     * ErrorCode: <I>OC-PAAS-10163</I>
     * Message: <I>Application undeploy successful.</I>
     * Type: <I>Exception</I>
     */
    String APPLICATION_UNDEPLOY_SUCCEEDED = "OC-PAAS-10163";

    /**
     * ErrorCode: <I>OC-PAAS-10164</I>
     * Message: <I>Application undeploy failed.</I>
     * Type: <I>Exception</I>
     */
    String APPLICATION_UNDEPLOY_FAILED = "OC-PAAS-10164";

    /**
     * ErrorCode: <I>OC-PAAS-10165</I>
     * Message: <I>Archive whitelist scanning successful.</I>
     * Type: <I>Exception</I>
     */
    String WHITELIST_SCAN_SUCCEEDED = "OC-PAAS-10165";

    /**
     * ErrorCode: <I>OC-PAAS-10166</I>
     * Message: <I>Archive whitelist scanning failed.</I>
     * Type: <I>Exception</I>
     */
    String WHITELIST_SCAN_FAILED = "OC-PAAS-10166";

    /**
     * ErrorCode: <I>OC-PAAS-10167</I>
     * Message: <I>A new service instance appears in BaseConfiguration. PaaS successfully registered
     * the new service instance {0}.</I>
     * Type: <I>Exception</I>
     */
    String SERVICE_SYNC_SUCCEEDED = "OC-PAAS-10167";

    /**
     * ErrorCode: <I>OC-PAAS-10168</I>
     * Message: <I>A new service instance appears in BaseConfiguration. PaaS failed to register
     * the new service instance {0}.</I>
     * Type: <I>Exception</I>
     */
    String SERVICE_SYNC_FAILED = "OC-PAAS-10168";

    /**
     * ErrorCode: <I>OC-PAAS-10169</I>
     * Message: <I>Shared library deployed successfully.</I>
     * Type: <I>Exception</I>
     */
    String SHARED_LIB_DEPLOY_SUCCEEDED = "OC-PAAS-10169";

    /**
     * ErrorCode: <I>OC-PAAS-10170</I>
     * Message: <I>Shared library deployment failed.</I>
     * Type: <I>Exception</I>
     */
    String SHARED_LIB_DEPLOY_FAILED = "OC-PAAS-10170";

    /**
     * ErrorCode: <I>OC-PAAS-10171</I>
     * Message: <I>Shared library re-deployed successfully.</I>
     * Type: <I>Exception</I>
     */
    String SHARED_LIB_REDEPLOY_SUCCEEDED = "OC-PAAS-10171";

    /**
     * ErrorCode: <I>OC-PAAS-10172</I>
     * Message: <I>Shared library re-deployment failed.</I>
     * Type: <I>Exception</I>
     */
    String SHARED_LIB_REDEPLOY_FAILED = "OC-PAAS-10172";

    /**
     * ErrorCode: <I>OC-PAAS-10173</I>
     * Message: <I>Shared library undeploy successful.</I>
     * Type: <I>Exception</I>
     */
    String SHARED_LIB_UNDEPLOY_SUCCEEDED = "OC-PAAS-10173";

    /**
     * ErrorCode: <I>OC-PAAS-10174</I>
     * Message: <I>Shared library undeployment failed.</I>
     * Type: <I>Exception</I>
     */
    String SHARED_LIB_UNDEPLOY_FAILED = "OC-PAAS-10174";

    /**
     * ErrorCode: <I>OC-PAAS-10175</I>
     * Message: <I>Cannot undeploy Shared Library {0} because it is still referenced by
     * applications {1}.</I>
     * Type: <I>Exception</I>
     */
    String SHARED_LIB_UNDEPLOY_WITH_REF_APPS = "OC-PAAS-10175";

    /**
     * ErrorCode: <I>OC-PAAS-10300</I>
     * Message: <I>Execution of CLI command failed.</I>
     * Type: <I>Exception</I>
     */
    String CLI_COMMAND_FAILED = "OC-PAAS-10300";

    /**
     * ErrorCode: <I>OC-PAAS-10301</I>
     * Message: <I>CLI command not supported.</I>
     * Type: <I>Exception</I>
     */
    String CLI_COMMAND_NOT_SUPPORTED = "OC-PAAS-10301";

    /**
     * ErrorCode: <I>OC-PAAS-10302</I>
     * Message: <I>Required parameter not found.</I>
     * Type: <I>Exception</I>
     */
    String CLI_PARAM_NOT_FOUND = "OC-PAAS-10302";

    /**
     * ErrorCode: <I>OC-PAAS-10303</I>
     * Message: <I>Failed to initialze the Administrative service.</I>
     * Type: <I>Exception</I>
     */
    String CLI_INIT_ADMIN_SERVICE_FAILED = "OC-PAAS-10303";

    /**
     * ErrorCode: <I>OC-PAAS-10304</I>
     * Message: <I>Property not set.</I>
     * Type: <I>Exception</I>
     */
    String CLI_PROPERTY_NOT_SET = "OC-PAAS-10304";

    /**
     * ErrorCode: <I>OC-PAAS-10305</I>
     * Message: <I>Usage:</I>
     * Type: <I>Exception</I>
     */
    String CLI_USEAGE = "OC-PAAS-10305";

    /**
     * ErrorCode: <I>OC-PAAS-10400</I>
     * Message: <I>WebLogic one-off patch 14650129 is not found.</I>
     * Type: <I>Exception</I>
     */
    String WLS_PATCH_14650129_MISSING = "OC-PAAS-10400";

    /**
     * ErrorCode: <I>OC-PAAS-10401</I>
     * Message: <I>WLS {1} command failed with error: {0}</I>
     * Type: <I>Exception</I>
     */
    String WLS_DEPLOYMENT_OPTION_FAILED = "OC-PAAS-10401";


    //-----------------------------------------------------------------------
    // FileSpace related exceptions
    //-----------------------------------------------------------------------

    /**
     * ErrorCode: <I>OC-PAAS-FS-10500</I>
     * Message: <I>Error while creating NQFileProxyAgentFactoryImpl</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>An error occured while instantiating a FileProxyAgentFactory client.</I>
     */
    String FS_NQ_FILE_PROXY_AGENT_ERROR = "OC-PAAS-FS-10500";

    /**
     * ErrorCode: <I>OC-PAAS-FS-10501</I>
     * Message: <I>Unexpected error</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>Something unexpected happened that requires analysis of the exception trace</I>
     */
    String FS_NQ_FILE_PROXY_ERROR = "OC-PAAS-FS-10501";


    //-----------------------------------------------------------------------
    // KeyStoreService related exceptions
    //-----------------------------------------------------------------------
    /**
     * ErrorCode: <I>OC-PAAS-KSS-10605</I>
     * Message: <I>Failed to get list of certificates.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>Failed to get list of certificates.</I>
     */
    String KSS_LIST_KEY_ALIASES_FAILURE = "OC-PAAS-KSS-10605";

    /**
     * ErrorCode: <I>OC-PAAS-KSS-10606</I>
     * Message: <I>Failed to import certificate.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when failing to import certificate.</I>
     */
    String KSS_IMPORT_CERTIFICATE_FAILURE = "OC-PAAS-KSS-10606";

    /**
     * ErrorCode: <I>OC-PAAS-KSS-10607</I>
     * Message: <I>Failed to export certificate.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when failing to export specified certificate.</I>
     */
    String KSS_EXPORT_CERTIFICATE_FAILURE = "OC-PAAS-KSS-10607";

    /**
     * ErrorCode: <I>OC-PAAS-KSS-10608</I>
     * Message: <I>Failed to get certificate.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when unable to get certificate .</I>
     */
    String KSS_GET_CERTIFICATE_FAILURE = "OC-PAAS-KSS-10608";

    /**
     * ErrorCode: <I>OC-PAAS-KSS-10609</I>
     * Message: <I>Failed to delete certificate.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when failing to delete the specified certificate.</I>
     */
    String KSS_DELETE_KEY_FAILURE = "OC-PAAS-KSS-10609";

    /**
     * ErrorCode: <I>OC-PAAS-KSS-10612</I>
     * Message: <I>Failed to reset the certificate store.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when failing to reset the certificate store.
     * </I>
     */
    String KSS_RESET_KEYSTORE_FAILURE = "OC-PAAS-KSS-10612";

    /**
     * ErrorCode: <I>OC-PAAS-KSS-10613</I>
     * Message : <I>The certificate {0} doesn't exist."</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when an specified certificate doesn't exist.
     * </I>
     */
    String KSS_CERTIFICATE_NOT_EXIST = "OC-PAAS-KSS-10613";

    /**
     * ErrorCode: <I>OC-PAAS-KSS-10614</I>
     * Message : <I>The entry {0} already exists.</I>
     * Type: <I>Exception</I>
     */
    String KSS_ENTRY_EXISTS = "OC-PAAS-KSS-10614";

    /**
     * ErrorCode: <I>OC-PAAS-KSS-10652</I>
     * Message : <I>Certificate alias is not valid.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when an specified value for alias is invalid.
     * </I>
     */
    String KSS_VALIDATION_ALIAS = "OC-PAAS-KSS-10652";


    /**
     * ErrorCode: <I>OC-PAAS-KSS-10655</I>
     * Message : <I>Certificate alias must not be reserved values.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when an invalid alias is specified.
     * </I>
     */
    String KSS_VALIDATION_RESERVED_ALIAS = "OC-PAAS-KSS-10655";

    //-----------------------------------------------------------------------
    // CredentialService related exceptions
    //-----------------------------------------------------------------------
    /**
     * <p>ErrorCode: <I>OC-PAAS-CSS-10701</I>
     * Message: <I>Failed to create credential.</I>
     * Type: <I>Exception</I>
     * <P>Description: <I>Failed to create credential.</I>
     */
    String CSS_CREATE_CRED_FAILURE = "OC-PAAS-CSS-10701";

    /**
     * <p>ErrorCode: <I>OC-PAAS-CSS-10702</I>
     * Message: <I>Failed to delete credential.</I>
     * Type: <I>Exception</I>
     * <P>Description: <I>Failed to delete credential.</I>
     */
    String CSS_DELETE_CRED_FAILURE = "OC-PAAS-CSS-10702";

    /**
     * <p>ErrorCode: <I>OC-PAAS-CSS-10703</I>
     * Message: <I>Failed to retrieve credential.</I>
     * Type: <I>Exception</I>
     * <P>Description: <I>Failed to retrieve credential.</I>
     */
    String CSS_GET_CRED_FAILURE = "OC-PAAS-CSS-10703";

    /**
     * <p>ErrorCode: <I>OC-PAAS-CSS-10704</I>
     * Message: <I>Failed to update credential.</I>
     * Type: <I>Exception</I>
     * <P>Description: <I>Failed to update credential.</I>
     */
    String CSS_UPDATE_CRED_FAILURE = "OC-PAAS-CSS-10704";

    /**
     * ErrorCode: <I>OC-PAAS-KSS-10710</I>
     * Message : <I>{0} can't be updated. Use POST to overwrite existing credential.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when map name and key are reserved values.</I>
     */
    String CSS_VALIDATION_RESERVED_MAP = "OC-PAAS-KSS-10710";

    /**
     * ErrorCode: <I>OC-PAAS-KSS-10711</I>
     * Message : <I>Invalid parameter value for key: must not be equal to system reserved key name.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when an invalid key name is specified.</I>
     */
    String CSS_VALIDATION_RESERVED_KEY = "OC-PAAS-KSS-10711";

    /**
     * ErrorCode: <I>OC-PAAS-CSS-10712</I>
     * Message: <I>The credential {0} already exists.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>The credential already exists.</I>
     */
    String CSS_CRED_EXISTS = "OC-PAAS-CSS-10712";


    /**
     * ErrorCode: <I>OC-PAAS-CSS-10713</I>
     * Message: <I>The credential {0} does not exist.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>The credential does not exist.</I>
     */
    String CSS_CRED_NOT_EXISTS = "OC-PAAS-CSS-10713";


    //-----------------------------------------------------------------------
    // RestartJCSService related exceptions
    //-----------------------------------------------------------------------

    /**
     * ErrorCode: <I>OC-PAAS-RESTART-JCS-1000</I>
     * Message : <I>Invalid parameter value for forceRestart: must be true or false.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when an invalid forceRestart is specified.</I>
     */
    String RESTART_JCS_INVALID_FORCE_RESTART = "OC-PAAS-RESTART-JCS-1000";

    /**
     * ErrorCode: <I>OC-PAAS-RESTART-JCS-1001</I>
     * Message : <I>Invalid parameter value for serverRestartTimeout: must be greater than or equal to 120 seconds.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when an invalid serverRestartTimeout is specified.</I>
     */
    String RESTART_JCS_INVALID_SERVER_RESTART_TIMEOUT = "OC-PAAS-RESTART-JCS-1001";

    /**
     * ErrorCode: <I>OC-PAAS-RESTART-JCS-1100</I>
     * Message : <I>Service restart started.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when JCS starts restarting.</I>
     */
    String RESTART_JCS_RESTARTING = "OC-PAAS-RESTART-JCS-1100";

    /**
     * ErrorCode: <I>OC-PAAS-RESTART-JCS-1101</I>
     * Message : <I>Stopping the managed server ...</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when JCS server is being stopped during restart.</I>
     */
    String RESTART_JCS_STOPPING_SERVER = "OC-PAAS-RESTART-JCS-1101";

    /**
     * ErrorCode: <I>OC-PAAS-RESTART-JCS-1102</I>
     * Message : <I>Starting the managed server ...</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when JCS server is being started during restart.</I>
     */
    String RESTART_JCS_STARTING_SERVER = "OC-PAAS-RESTART-JCS-1102";

    /**
     * ErrorCode: <I>OC-PAAS-RESTART-JCS-1103</I>
     * Message : <I>Managed server stopped.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when JCS has been stopped successfully.</I>
     */
    String RESTART_JCS_SERVER_STOPPED   = "OC-PAAS-RESTART-JCS-1103";

    /**
     * ErrorCode: <I>OC-PAAS-RESTART-JCS-1104</I>
     * Message : <I>Managed server started.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when JCS has been started successfully.</I>
     */
    String RESTART_JCS_SERVER_STARTED = "OC-PAAS-RESTART-JCS-1104";

    /**
     * ErrorCode: <I>OC-PAAS-RESTART-JCS-1105</I>
     * Message : <I>Failed to stop the managed server.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when failed to stop JCS.</I>
     */
    String RESTART_JCS_STOPPING_SERVER_FAILED    = "OC-PAAS-RESTART-JCS-1105";

    /**
     * ErrorCode: <I>OC-PAAS-RESTART-JCS-1106</I>
     * Message : <I>Failed to start the managed server.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when failed to start JCS.</I>
     */
    String RESTART_JCS_STARTING_SERVER_FAILED   = "OC-PAAS-RESTART-JCS-1106";

    /**
     * ErrorCode: <I>OC-PAAS-RESTART-JCS-1107</I>
     * Message : <I>Timeout to stop the managed server.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when timeout to stop JCS.</I>
     */
    String RESTART_JCS_STOPPING_SERVER_TIMEOUT = "OC-PAAS-RESTART-JCS-1107";

    /**
     * ErrorCode: <I>OC-PAAS-RESTART-JCS-1108</I>
     * Message : <I>Timeout to start the managed server.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when timeout to start JCS.</I>
     */
    String RESTART_JCS_STARTING_SERVER_TIMEOUT = "OC-PAAS-RESTART-JCS-1108";


    //-----------------------------------------------------------------------
    // Unified Provisioning Runtime related exceptions
    //-----------------------------------------------------------------------

    /**
     * ErrorCode: <I>OC-PAAS-1109</I>
     * Message : <I>Archive location does not have read access.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when archive location does not have read access.</I>
     */
    String INVALID_ARCHIVE_LOCATION = "OC-PAAS-1109";

    /**
     * ErrorCode: <I>OC-PAAS-1110</I>
     * Message : <I>Invalid input either archiveLocation or artifactUri should be available.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when none of the input param is specified.</I>
     */
    String INVALID_INPUT = "OC-PAAS-1110";

    /**
     * ErrorCode: <I>OC-PAAS-1111</I>
     * Message : <I>artifactUri only accepts archives on local file system.</I>
     * Type: <I>Exception</I>
     * <p/>
     * Description: <I>This error occurs when file protocol is used and
     * input archive path does not exists.</I>
     */
    String INVALID_PROTOCOL = "OC-PAAS-1111";

}
