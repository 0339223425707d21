/*
 * Builds the command-line tool's option definitions and its whole command table once, in a static
 * initializer that runs when the class loads. The initializer registers the message bundle,
 * creates the CommandLineArg options, creates a Main instance and passes it to MainBase.setMain,
 * and then builds one CommandLine per command. Each command is bound to a CliExecutorProvider for
 * its executor class and stored by name in the static allCommands map through addCommandLine. Many
 * options are single objects added to several commands, so a setter called on one of them changes
 * it for every command that holds it; per-command variants are therefore made with simpleClone and
 * adjusted on the clone. At run time getAllCommands exposes the table, getDefaultProperties merges
 * in a properties file found on disk, and getUsage renders the top-level help text.
 */
package oracle.cloud.paas.client.cli;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Properties;

import oracle.cloud.paas.client.ClientConstants;
import oracle.cloud.paas.client.cli.bean.ApplicationComparator;
import oracle.cloud.paas.client.cli.bean.ApplicationLogRecord;
import oracle.cloud.paas.client.cli.bean.CertificateComparator;
import oracle.cloud.paas.client.cli.bean.JobComparator;
import oracle.cloud.paas.client.cli.bean.JobLogComparator;
import oracle.cloud.paas.client.cli.bean.LibraryComparator;
import oracle.cloud.paas.client.cli.bean.LogRecordComparator;
import oracle.cloud.paas.client.cli.bean.MetricComparator;
import oracle.cloud.paas.client.cli.bean.ServerComparator;
import oracle.cloud.paas.client.cli.command.ApplicationBaseExecutor;
import oracle.cloud.paas.client.cli.command.BaseExecutor;
import oracle.cloud.paas.client.cli.command.DescribeApplication;
import oracle.cloud.paas.client.cli.command.DescribeJob;
import oracle.cloud.paas.client.cli.command.DescribeLibrary;
import oracle.cloud.paas.client.cli.command.FetchApplicationLogRecordsExecutor;
import oracle.cloud.paas.client.cli.command.FetchJobLog;
import oracle.cloud.paas.client.cli.command.HtmlUsagePageGenerator;
import oracle.cloud.paas.client.cli.command.InstallApplication;
import oracle.cloud.paas.client.cli.command.InstallLibrary;
import oracle.cloud.paas.client.cli.command.LibraryBaseExecutor;
import oracle.cloud.paas.client.cli.command.ListApplications;
import oracle.cloud.paas.client.cli.command.ListJobLogs;
import oracle.cloud.paas.client.cli.command.ListJobs;
import oracle.cloud.paas.client.cli.command.ListLibraries;
import oracle.cloud.paas.client.cli.command.ListServiceInstances;
import oracle.cloud.paas.client.cli.command.ListServiceMetrics;
import oracle.cloud.paas.client.cli.command.RestartServiceInstanceExecutor;
import oracle.cloud.paas.client.cli.command.ServiceBaseGridGroupByExecutor;
import oracle.cloud.paas.client.cli.command.StartApplication;
import oracle.cloud.paas.client.cli.command.StopApplication;
import oracle.cloud.paas.client.cli.command.UninstallApplication;
import oracle.cloud.paas.client.cli.command.UninstallLibrary;
import oracle.cloud.paas.client.cli.command.UpdateApplication;
import oracle.cloud.paas.client.cli.command.UpdateLibrary;
import oracle.cloud.paas.client.cli.command.VersionProvider;
import oracle.cloud.paas.client.cli.command.common.DescribeServiceInstanceExecutor;
import oracle.cloud.paas.client.cli.command.common.artifact.ArtifactDownloadExecutor;
import oracle.cloud.paas.client.cli.command.common.certficate.CommonGetCertificates;
import oracle.cloud.paas.client.cli.command.common.cred.DeleteCredential;
import oracle.cloud.paas.client.cli.command.common.cred.DescribeCredential;
import oracle.cloud.paas.client.cli.command.common.cred.ListCredentialMaps;
import oracle.cloud.paas.client.cli.command.common.cred.ListCredentials;
import oracle.cloud.paas.client.cli.command.common.cred.SetCredential;
import oracle.cloud.paas.client.cli.command.common.dsjndi.AddDSJndiName;
import oracle.cloud.paas.client.cli.command.common.dsjndi.DeleteDSJndiName;
import oracle.cloud.paas.client.cli.command.common.dsjndi.ListDSJndiNames;
import oracle.cloud.paas.client.cli.command.common.fs.FSShell;
import oracle.cloud.paas.client.cli.command.common.ssl.trust.AddCertificate;
import oracle.cloud.paas.client.cli.command.common.ssl.trust.DeleteCertificate;
import oracle.cloud.paas.client.cli.command.common.ssl.trust.GetCertificate;
import oracle.cloud.paas.client.cli.command.common.ssl.trust.ListCertificates;
import oracle.cloud.paas.client.cli.command.common.ssl.trust.ResetStore;
import oracle.cloud.paas.client.cli.command.common.sys.property.DeleteSystemPropertyExecutor;
import oracle.cloud.paas.client.cli.command.common.sys.property.ListSystemPropertyExecutor;
import oracle.cloud.paas.client.cli.command.common.sys.property.SetSystemPropertyExecutor;
import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.util.ListCommands;
import oracle.cloud.paas.client.nls.C9ClientMessageBundle;
import oracle.cloud.paas.model.ApplicationType;
import oracle.cloud.paas.model.JobStatus;
import oracle.cloud.paas.model.LibraryDeployType;
import oracle.cloud.paas.model.LibraryType;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.CommandLineArg;
import oracle.cloudlogic.javaservice.common.clibase.CommandLineArg.CardinalityEnum;
import oracle.cloudlogic.javaservice.common.clibase.MainBase;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.provider.CliExecutorProvider;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;
import oracle.cloudlogic.javaservice.common.clibase.util.ProcessUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Entry point for the command line tool. Registers the commands together with
 * their arguments and the executor providers that run them.
 */
public class Main extends MainBase implements ClientConstants {

    /**
     * Static command table keyed by command name. In this class it is filled only by
     * addCommandLine during class initialization and handed out by getAllCommands. Because the
     * field is static, every Main instance sees the same set of commands.
     */
    public static OrderedMap<String, CommandLine> allCommands = new OrderedMap<String, CommandLine>();

    public static String DEFAULT_PROP_SEPARATOR = ",";
    /**
     * Jar name used by getUsage to build the syntax line, the localized note and the three example
     * command lines.
     */
    public static final String JAR_NAME = "javacloud.jar";
    /**
     * Jar name that is passed into the classpath option's localized description.
     */
    public static final String JAR_LOCAL_CLOUD9_NAME = "localextension.jar";

    /**
     * Admin URL template that is shown, together with the datacenter option name, in the adminurl
     * option's description. The placeholder is never substituted in this class.
     */
    public static final String DEF_ADMIN_URL_FORMAT = "https://javaservices.<datacenter>.cloud.oracle.com";
    /**
     * Command line arguments.
     */

    public static CommandLineArg
    ARG_LOCAL = null, ARG_LOCAL_HIDDEN = null, ARG_SYS_PROPERTIES = null, ARG_PROVIDER_PROPERTIES = null, ARG_ACP = null,
    ARG_SERVICE_GROUP = null, ARG_SERVICE_INSTANCE = null, ARG_SHELL_COMMAND = null, ARG_SHELL_AUTO_EXIT = null, ARG_SHELL_VALIDATE_SPECIAL_CHARS = null,
    ARG_STRIPE_NAME = null,
    ARG_KEYSTORE_NAME = null,
    ARG_KEYSTORE_PWD = null,
    ARG_ADMIN_URL = null, ARG_DATA_CENTER = null,
    ARG_USER = null, ARG_DESC = null,
    ARG_PWD = null, ARG_ADMIN_STATE = null, ARG_LOG_NAME = null, ARG_GREP = null, ARG_MAP = null,
    ARG_KEY = null, ARG_KEY_USER = null, ARG_ALIAS = null, ARG_CONFIG = null, ARG_ALIAS_MANDATORY = null, ARG_CERT_FILE_TYPE = null, ARG_CERT_FILE_TYPE_OUTPUT = null,
    ARG_KEY_PWD = null, ARG_OUTPUT = null, ARG_HTTP_PROXY = null, ARG_NO_HTTP_PROXY = null,
        ARG_WEB_MODULE_URI = null, ARG_WORK_MANAGER_NAME = null, ARG_JOB_SORT_ON = null, ARG_APP_LOGS_SORT_ON = null,
        ARG_JOB_LOG_SORT_ON = null, ARG_SERVER_SORT_ON = null, ARG_CERTIFICATE_SORT_ON = null,
        ARG_APPLICATION_SORT_ON = null, ARG_LIBRARY_SORT_ON = null,
        ARG_METRICS_SORT_ON = null, ARG_METRICS_GROUP_BY = null, ARG_SORT_DESCENDING = null
        , ARG_START_TIME = null,
    ARG_END_TIME = null, ARG_SEVERITY = null, ARG_STATUS = null, ARG_FOLLOW = null, ARG_FORCE = null, ARG_TIMEOUT = null,
        ARG_FOLLOW_MILLIS = null,  ARG_XML = null,
        ARG_AUTO_VIEW_LOGS = null, ARG_TREE = null, ARG_LAST = null, ARG_DATE_FORMAT = null,
        ARG_UNIT = null, ARG_LIMIT = null,  ARG_CONTAINS = null, ARG_CONTAINS_SEPERATOR = null;

    /**
     * Datasource and JNDI name options. The datasource, JNDI and system-property commands use
     * these.
     */
    public static CommandLineArg ARG_DS_NAME = null, ARG_JNDI_NAME = null;

    /**
     * Options that are added directly to many commands or cloned into per-command variants further
     * down. appName is the source for four clones, and fullFormat and gridwidth are shared as
     * single objects.
     */
    public static CommandLineArg fullFormat = null , appName = null, gridwidth = null,
			propName = null, propValue = null;
    static {
        // One try block wraps the whole setup. An exception at any step therefore skips every
        // later option and command, and the map keeps only the commands registered before that
        // step.
        try {
            // The bundle has to be registered before any localizeMessage call below, because every
            // option and command description is looked up through it.
            NLSUtil.addBundle(C9ClientMessageBundle.class.getName(), Main.class.getClassLoader());

            // A single-valued string option (CardinalityEnum.one) passes no separator. The
            // many-valued options in this class pass "," so that one value can hold a list.
            ARG_DATE_FORMAT = new CommandLineArg("datetimeformat", false, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null)
                , NLSUtil.localizeMessage("NLS_PARAM_DESC_DATE_FORMAT"));
            ARG_DATE_FORMAT.setShortCut("dtf");
            ARG_DATE_FORMAT.setOptionDefaltValue("MM/dd");

            // Many-valued option that is split on ",". Its description is given the name of the
            // separator option, containsseperator, so the help text can refer to it.
            ARG_CONTAINS = new CommandLineArg("contains", false, new CommandLineArg.StringOptionType(CardinalityEnum.many, ",", null), 
            		NLSUtil.localizeMessage("NLS_PARAM_DESC_CONTAINS", "containsseperator"));
            ARG_CONTAINS.setNullStringAllowed(true);
            
            // Mandatory, many-valued option with whitelist-configuration as its only listed value.
            // It registers application and library as replacement option names. Those are the
            // names of the multiapps and multilibs options that download-artifacts adds next to
            // it.
            ARG_CONFIG = new CommandLineArg("config", true, new CommandLineArg.StringOptionType(CardinalityEnum.many, ",", null), 
            		NLSUtil.localizeMessage("NLS_PARAM_CONFIG"));
            ARG_CONFIG.setPossibleEnumValues(Arrays.asList("whitelist-configuration"));
            ARG_CONFIG.addReplacementOptionName("application");
            ARG_CONFIG.addReplacementOptionName("library");
            
            // The separator option is parsed as a plain string, and its default is the string
            // ",".
            ARG_CONTAINS_SEPERATOR = new CommandLineArg("containsseperator", false, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null), 
            		NLSUtil.localizeMessage("NLS_PARAM_DESC_CONTAINS_SEPERATOR", "contains"));
            ARG_CONTAINS_SEPERATOR.setOptionDefaltValue(",");                       
            
            // Date-typed options for the start and end of the log query window. Each description
            // is given the name of a related option (last or starttime) to refer to.
            ARG_START_TIME = new CommandLineArg("starttime", false, new CommandLineArg.DateOptionType(),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_START_TIME", "last"));
            ARG_START_TIME.setShortCut("st");
            ARG_END_TIME = new CommandLineArg("endtime", false, new CommandLineArg.DateOptionType(),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_END_TIME", "starttime"));
            ARG_END_TIME.setShortCut("et");
            ARG_SEVERITY = new CommandLineArg("severity", false, new CommandLineArg.StringOptionType(CardinalityEnum.many, ",", null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_SEVERITY"));
            ARG_SEVERITY.setShortCut("sev");
            // The allowed values are the constants of ApplicationLogRecord.SEVERITY, turned into a
            // String list by CloudUtil.getEnumValuesAsList. Every other enum-backed option in this
            // class gets its allowed values the same way.
            ARG_SEVERITY.setPossibleEnumValues(CloudUtil.<String>getEnumValuesAsList(ApplicationLogRecord.SEVERITY.class));
            // The default joins three severities with ",", which is the separator this option type
            // splits on. The default therefore parses as three values: WARNING, ERROR and
            // INCIDENT_ERROR.
            ARG_SEVERITY.setOptionDefaltValue(ApplicationLogRecord.SEVERITY.WARNING.toString() + "," + ApplicationLogRecord.SEVERITY.ERROR.toString() + "," + ApplicationLogRecord.SEVERITY.INCIDENT_ERROR.toString());
            ARG_SEVERITY.setNullStringAllowed(true);

            ARG_STATUS = new CommandLineArg("status", false, new CommandLineArg.StringOptionType(CardinalityEnum.many, ",", null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_PARAM_STATUS_LIST", " job"));
            ARG_STATUS.setShortCut("s");
            // The accepted list is built by hand from three JobStatus constants (FAILED, COMPLETE
            // and RUNNING) instead of being generated from the enum.
            ARG_STATUS.setPossibleEnumValues(Arrays.asList(JobStatus.FAILED.toString(), JobStatus.COMPLETE.toString(), JobStatus.RUNNING.toString()));
            ARG_STATUS.setNullStringAllowed(true);
            // Boolean flags in this class get the text "false" as their default, because option
            // defaults are stored as strings.
            ARG_FOLLOW = new CommandLineArg("follow", false, new CommandLineArg.BooleanOptionType(),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_FOLLOW", "endtime"));
            ARG_FOLLOW.setOptionDefaltValue("false");
            
            ARG_FORCE = new CommandLineArg("force", false, new CommandLineArg.BooleanOptionType(),
                    NLSUtil.localizeMessage("NLS_PARAM_DESC_FORCE"));
            ARG_FORCE.setOptionDefaltValue("false");
            
            // Hidden numeric option whose default is 1000. Its plain-text description ties it to
            // the poll done when follow is on.
            ARG_FOLLOW_MILLIS = new CommandLineArg("followmillis", false, new CommandLineArg.NumberOptionType(),
                "Time for the poll, when follow is on.");
            ARG_FOLLOW_MILLIS.setOptionDefaltValue("1000");
            ARG_FOLLOW_MILLIS.setHidden(true);

            ARG_XML = new CommandLineArg("xml", false, new CommandLineArg.BooleanOptionType(),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_LOG_XML_FORMAT"));
            ARG_XML.setOptionDefaltValue("false");
            ARG_XML.setShortCut("x");
            // Hidden flag whose description is given as a plain string rather than a bundle key,
            // like the other hidden options in this class.
            ARG_AUTO_VIEW_LOGS = new CommandLineArg("viewlogs", false, new CommandLineArg.BooleanOptionType(),
                "Downloads all the job logs and displays. Applicable when grid is on.");
            ARG_AUTO_VIEW_LOGS.setOptionDefaltValue("false");
            ARG_AUTO_VIEW_LOGS.setShortCut("vl");
            ARG_AUTO_VIEW_LOGS.setHidden(true);
            ARG_TREE = new CommandLineArg("gridtree", false, new CommandLineArg.BooleanOptionType(),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_PARAM_TREE"));
            ARG_TREE.setOptionDefaltValue("false");
            ARG_TREE.setHidden(true);
            // The description is formatted with the names unit and limit, the RECORDS constant
            // with the count 100, and starttime.
            ARG_LAST = new CommandLineArg("last", false, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_LAST",
                    "unit", FetchApplicationLogRecordsExecutor.LAST.RECORDS, Integer.valueOf(100),
                    "limit", "starttime"));
            ARG_LAST.setShortCut("la");
            ARG_LAST.setPossibleEnumValues(CloudUtil.<String>getEnumValuesAsList(FetchApplicationLogRecordsExecutor.LAST.class));
            // The default is DAY. Combined with unit's default of 1 below, a query-service-logs
            // call that sets neither option arrives with last=DAY and unit=1.
            ARG_LAST.setOptionDefaltValue(FetchApplicationLogRecordsExecutor.LAST.DAY.toString());
            ARG_LAST.setNullStringAllowed(true);
            ARG_UNIT = new CommandLineArg("unit", false, new CommandLineArg.NumberOptionType(),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_UNIT", "last"));
            ARG_UNIT.setOptionDefaltValue("1");
            ARG_LIMIT = new CommandLineArg("limit", false, new CommandLineArg.NumberOptionType(),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_PARAM_LIMIT"));
            // Numeric timeout with shortcut "to" and a default of 900. In this class only
            // restart-service-instance adds it.
            ARG_TIMEOUT = new CommandLineArg("timeout", false, new CommandLineArg.NumberOptionType(),
                NLSUtil.localizeMessage("NLS_PARAM_PARAM_TIMEOUT"));
            ARG_TIMEOUT.setShortCut("to");
            ARG_TIMEOUT.setOptionDefaltValue("900");
            ARG_TIMEOUT.setNullStringAllowed(true);

            // One descending flag object is shared by every command that takes a sort option.
            ARG_SORT_DESCENDING = new CommandLineArg("descending", false, new CommandLineArg.BooleanOptionType(),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_SORT_DESCENDING", "sorton"));
            ARG_SORT_DESCENDING.setOptionDefaltValue("false");
            ARG_SORT_DESCENDING.setShortCut("desc");
            // Base sort option, named sorton with shortcut "so" and holding a single value. The
            // server, application, certificate, library and metrics sort options below are clones
            // of it. Each clone keeps the name and shortcut but replaces the description and the
            // allowed values.
            ARG_JOB_SORT_ON = new CommandLineArg("sorton", false,
                new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_SORT_ON", "jobs", "descending"));
            ARG_JOB_SORT_ON.setShortCut("so");
            ARG_JOB_SORT_ON.setPossibleEnumValues(CloudUtil.<String>getEnumValuesAsList(JobComparator.FIELD.class));
            ARG_JOB_SORT_ON.setNullStringAllowed(true);
            
            // The log-record sort option is built directly rather than cloned, yet it uses the
            // same name and shortcut. Allowed values come from LogRecordComparator.FIELD.
            ARG_APP_LOGS_SORT_ON = new CommandLineArg("sorton", false,
                    new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                    NLSUtil.localizeMessage("NLS_PARAM_DESC_SORT_ON", "log records", "descending"));
                ARG_APP_LOGS_SORT_ON.setShortCut("so");
                ARG_APP_LOGS_SORT_ON.setPossibleEnumValues(CloudUtil.<String>getEnumValuesAsList(LogRecordComparator.FIELD.class));
                ARG_APP_LOGS_SORT_ON.setNullStringAllowed(true);

            // Job-log sort option, built directly in the same way, with allowed values from
            // JobLogComparator.FIELD. In this class it is added only to list-job-logs.
            ARG_JOB_LOG_SORT_ON = new CommandLineArg("sorton", false,
                new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_SORT_ON", "logs", "descending"));
            ARG_JOB_LOG_SORT_ON.setShortCut("so");
            ARG_JOB_LOG_SORT_ON.setPossibleEnumValues(CloudUtil.<String>getEnumValuesAsList(JobLogComparator.FIELD.class));
            ARG_JOB_LOG_SORT_ON.setNullStringAllowed(true);

            // A clone of the job sort option whose enum values are replaced, so this option
            // accepts only ServerComparator.FIELD names.
            ARG_SERVER_SORT_ON = ARG_JOB_SORT_ON.simpleClone();
            ARG_SERVER_SORT_ON.setDescription(NLSUtil.localizeMessage("NLS_PARAM_DESC_SORT_ON", "servers", "descending"));
            ARG_SERVER_SORT_ON.setPossibleEnumValues(CloudUtil.<String>getEnumValuesAsList(ServerComparator.FIELD.class));
            ARG_SERVER_SORT_ON.setNullStringAllowed(true);

            // Applications can be sorted only on ApplicationComparator.FIELD names. The job sort
            // option's list is not carried over, because it is replaced here.
            ARG_APPLICATION_SORT_ON = ARG_JOB_SORT_ON.simpleClone();
            ARG_APPLICATION_SORT_ON.setDescription(NLSUtil.localizeMessage("NLS_PARAM_DESC_SORT_ON", "applications", "descending"));
            ARG_APPLICATION_SORT_ON.setPossibleEnumValues(
            		CloudUtil.<String>getEnumValuesAsList(ApplicationComparator.FIELD.class));
            ARG_APPLICATION_SORT_ON.setNullStringAllowed(true);

            // Certificate sort option. Both list-ssl-certificates and list-wss-certificates share
            // this one object.
            ARG_CERTIFICATE_SORT_ON = ARG_JOB_SORT_ON.simpleClone();
            ARG_CERTIFICATE_SORT_ON.setDescription(NLSUtil.localizeMessage("NLS_PARAM_DESC_SORT_ON", "certificates", "descending"));
            ARG_CERTIFICATE_SORT_ON.setPossibleEnumValues(
            		CloudUtil.<String>getEnumValuesAsList(CertificateComparator.FIELD.class));
            ARG_CERTIFICATE_SORT_ON.setNullStringAllowed(true);
            
            ARG_LIBRARY_SORT_ON = ARG_JOB_SORT_ON.simpleClone();
            ARG_LIBRARY_SORT_ON.setDescription(NLSUtil.localizeMessage("NLS_PARAM_DESC_SORT_ON", "libraries", "descending"));
            ARG_LIBRARY_SORT_ON.setPossibleEnumValues(
            		CloudUtil.<String>getEnumValuesAsList(LibraryComparator.FIELD.class));
            ARG_LIBRARY_SORT_ON.setNullStringAllowed(true);

            // Metrics sort option, added to query-service-metrics together with the groupby option
            // below.
            ARG_METRICS_SORT_ON = ARG_JOB_SORT_ON.simpleClone();
            ARG_METRICS_SORT_ON.setDescription(NLSUtil.localizeMessage("NLS_PARAM_DESC_SORT_ON", "metrics", "descending"));
            ARG_METRICS_SORT_ON.setPossibleEnumValues(
            		CloudUtil.<String>getEnumValuesAsList(MetricComparator.FIELD.class));
            ARG_METRICS_SORT_ON.setNullStringAllowed(true);

            // Group-by option whose allowed values are the ServiceBaseGridGroupByExecutor.GROUPBY
            // constants.
            ARG_METRICS_GROUP_BY = new CommandLineArg("groupby", false,
                new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_GROUP_BY"));
            ARG_METRICS_GROUP_BY.setShortCut("gb");
            ARG_METRICS_GROUP_BY.setPossibleEnumValues(
            		CloudUtil.<String>getEnumValuesAsList(ServiceBaseGridGroupByExecutor.GROUPBY.class));
            ARG_METRICS_GROUP_BY.setNullStringAllowed(true);

            // Hidden, advanced option that takes key=value pairs. The example in its description,
            // a=b,c=d, shows two pairs separated by commas.
            ARG_SYS_PROPERTIES = new CommandLineArg("systemproperties", false, new CommandLineArg.PropertiesOptionType(),
                "The list of system properties. E.g) a=b,c=d ");
            ARG_SYS_PROPERTIES.setHidden(true);
            ARG_SYS_PROPERTIES.setShortCut("sys");
            ARG_SYS_PROPERTIES.setAdvancedOption(true);
            ARG_SYS_PROPERTIES.setNullStringAllowed(true);

            // Provider properties use the same PropertiesOptionType and flags as system
            // properties, under their own name and the shortcut "pp".
            ARG_PROVIDER_PROPERTIES = new CommandLineArg("providerproperties", false, new CommandLineArg.PropertiesOptionType(),
                NLSUtil.localizeMessage("NLS_PARAM_PROVIDER_PROPERTIES"));
            ARG_PROVIDER_PROPERTIES.setHidden(true);
            ARG_PROVIDER_PROPERTIES.setShortCut("pp");
            ARG_PROVIDER_PROPERTIES.setAdvancedOption(true);
            ARG_PROVIDER_PROPERTIES.setNullStringAllowed(true);


            // Proxy option whose description refers to adminurl.
            ARG_HTTP_PROXY = new CommandLineArg("httpproxy", false,
                new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_HTTP_PROXY", "adminurl"));
            ARG_HTTP_PROXY.setShortCut("hp");
            ARG_HTTP_PROXY.setNullStringAllowed(true);

            
            // Mandatory web module URI and work manager options.
            ARG_WEB_MODULE_URI = new CommandLineArg("moduleuri", true, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
            		NLSUtil.localizeMessage("NLS_PARAM_DESC_WEB_MODULE_URI"));
            ARG_WEB_MODULE_URI.setShortCut("uri");

            ARG_WORK_MANAGER_NAME = new CommandLineArg("workmanager", true, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
            		NLSUtil.localizeMessage("NLS_PARAM_DESC_WORK_MANAGER_NAME"));
            ARG_WORK_MANAGER_NAME.setShortCut("wm");

            
            // Proxy opt-out flag whose description names adminurl and, twice, httpproxy. Its
            // default is "false" and it is marked as an advanced option.
            ARG_NO_HTTP_PROXY = new CommandLineArg("nohttpproxy", false, new CommandLineArg.BooleanOptionType(),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_NO_HTTP_PROXY", "adminurl", "httpproxy", "httpproxy") );
            ARG_NO_HTTP_PROXY.setShortCut("nhp");
            ARG_NO_HTTP_PROXY.setOptionDefaltValue("false");
            ARG_NO_HTTP_PROXY.setAdvancedOption(true);

            // Admin URL option. Its description is formatted with the datacenter option name and
            // DEF_ADMIN_URL_FORMAT.
            ARG_ADMIN_URL = new CommandLineArg("adminurl", false, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                    NLSUtil.localizeMessage("NLS_PARAM_DESC_ADMIN_URL","datacenter", DEF_ADMIN_URL_FORMAT));
            ARG_ADMIN_URL.setNullStringAllowed(true);
            ARG_ADMIN_URL.setAdvancedOption(true);
            ARG_DATA_CENTER = new CommandLineArg("datacenter", false, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_PARAM_DATA_CENTER", "adminurl"));
            ARG_DATA_CENTER.setShortCut("dc");
            // Datacenter values come from the BaseExecutor.DATACENTER enum, and the default is its
            // us1 constant.
            ARG_DATA_CENTER.setPossibleEnumValues(CloudUtil.<String>getEnumValuesAsList(BaseExecutor.DATACENTER.class, null, true));
            ARG_DATA_CENTER.setOptionDefaltValue(BaseExecutor.DATACENTER.us1.toString());
            ARG_DATA_CENTER.setAdvancedOption(true);

            // Mandatory user option and optional credential description option.
            ARG_USER = new CommandLineArg("user", true, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_USER"));
            ARG_DESC = new CommandLineArg("description", false, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESCRIPTION", "credential"));
            // The password option uses PasswordType instead of a plain string type, and it is
            // mandatory.
            ARG_PWD = new CommandLineArg("password", true, new CommandLineArg.PasswordType(),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_PWD", "user"));

            // Boolean local flag with a default of "false", marked as an advanced option. Its
            // description names adminurl, identitydomain, serviceinstance and classpath.
            ARG_LOCAL = new CommandLineArg("local", false, new CommandLineArg.BooleanOptionType(),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_LOCAL", "adminurl", "identitydomain",  "serviceinstance", "classpath"));
            ARG_LOCAL.setOptionDefaltValue("false");
            ARG_LOCAL.setAdvancedOption(true);
            
            // A hidden clone of local for restart-service-instance. ARG_LOCAL itself stays visible
            // on the application commands.
            ARG_LOCAL_HIDDEN = ARG_LOCAL.simpleClone();
            ARG_LOCAL_HIDDEN.setHidden(true);

            ARG_ADMIN_STATE = new CommandLineArg("adminstate", false, new CommandLineArg.BooleanOptionType(),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_ADMIN_STATE"));
            ARG_ADMIN_STATE.setOptionDefaltValue("false");
            ARG_ADMIN_STATE.setShortCut("as");
            ARG_ADMIN_STATE.setHidden(true);

            // Many-valued file list split on File.pathSeparator. The value is therefore written
            // like a Java classpath, using ':' on Unix-like systems and ';' on Windows.
            ARG_ACP = new CommandLineArg("classpath", false, new CommandLineArg.FileOptionType(CardinalityEnum.many, File.pathSeparator, null, true, true)
                , NLSUtil.localizeMessage("NLS_PARAM_DESC_CLASSPATH", "local", JAR_LOCAL_CLOUD9_NAME));
            ARG_ACP.setShortCut("cp");
            // The default is read from the CLASSPATH environment variable. System.getenv returns
            // null when the variable is unset, so the default can be null, and the option allows a
            // null string.
            ARG_ACP.setOptionDefaltValue( System.getenv("CLASSPATH"));
            ARG_ACP.setNullStringAllowed(true);
            ARG_ACP.setAdvancedOption(true);
            // Hidden clone of classpath, used by the credential, certificate, service-restart,
            // shell, artifact, datasource and system-property commands. The visible ARG_ACP stays
            // on the application, library, metrics and service-instance commands.
            CommandLineArg ARG_ACP_FOR_COMMON = ARG_ACP.simpleClone();
            ARG_ACP_FOR_COMMON.setHidden(true);

            // Mandatory identity domain option with the shortcut "id".
            ARG_SERVICE_GROUP = new CommandLineArg("identitydomain", true, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_SYS_NAME"));
            ARG_SERVICE_GROUP.setShortCut("id");
            // Mandatory log name option, added only to job-log-file.
            ARG_LOG_NAME = new CommandLineArg("log", true, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_LOG_NAME"));
            // Search option for list-commands.
            ARG_GREP = new CommandLineArg("search", false, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_PARAM_GREP"));
            ARG_GREP.setOptionDefaltValue("");
            ARG_GREP.setNullStringAllowed(true);
            // Credential map option whose default is the first of its two accepted map names.
            ARG_MAP = new CommandLineArg("map", false, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
            		NLSUtil.localizeMessage("NLS_PARAM_MAP_NAME"));                       
            ARG_MAP.setOptionDefaltValue("oracle.wsm.security");
            ARG_MAP.setPossibleEnumValues(Arrays.asList("oracle.wsm.security","user.custom.map"));            
            
            // Mandatory credential key option, used by describe-credential, set-credential and
            // delete-credential.
            ARG_KEY = new CommandLineArg("key", true, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
            		NLSUtil.localizeMessage("NLS_PARAM_KEY_NAME"));
            
            ARG_KEY_USER = new CommandLineArg("keyuser", true, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
            		NLSUtil.localizeMessage("NLS_PARAM_KEY_USER"));

            // Optional, many-valued alias option that passes no separator. The ssl and wss list,
            // add and download certificate commands share it.
            ARG_ALIAS = new CommandLineArg("alias", false, new CommandLineArg.StringOptionType(CardinalityEnum.many, null, null),
            		NLSUtil.localizeMessage("NLS_PARAM_ALIAS", "certfiletype"));
            // Mandatory clone of alias with its own description. The two delete-certificate
            // commands use it, while the add and download commands keep the optional ARG_ALIAS.
            ARG_ALIAS_MANDATORY = ARG_ALIAS.simpleClone();
            ARG_ALIAS_MANDATORY.setDescription(NLSUtil.localizeMessage("NLS_PARAM_ALIAS_MANDATORY"));
            ARG_ALIAS_MANDATORY.setMandatory(true);
            
            // Certificate file type option whose values come from CommonGetCertificates.CERT_TYPE.
            // Its description refers to the path option.
            ARG_CERT_FILE_TYPE = new CommandLineArg("certfiletype", false, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
            		NLSUtil.localizeMessage("NLS_PARAM_CERT_FILE_TYPE", "path"));
            ARG_CERT_FILE_TYPE.setPossibleEnumValues(CloudUtil.<String>getEnumValuesAsList(oracle.cloud.paas.client.cli.command.common.certficate.CommonGetCertificates.CERT_TYPE.class));
            ARG_CERT_FILE_TYPE.setShortCut("cft");
            
            // Copy of the file-type option with an output-oriented description. Only the two
            // download-certificate commands use it.
            ARG_CERT_FILE_TYPE_OUTPUT = ARG_CERT_FILE_TYPE.simpleClone();
            ARG_CERT_FILE_TYPE_OUTPUT.setDescription(NLSUtil.localizeMessage("NLS_PARAM_CERT_FILE_TYPE_OUTPUT", "output"));

            ARG_KEY_USER.setShortCut("ku");

            // Mandatory password for the key user, with PasswordType and the shortcut "kp". In
            // this class only set-credential adds it.
            ARG_KEY_PWD = new CommandLineArg("keypassword", true, new CommandLineArg.PasswordType(),
                NLSUtil.localizeMessage("NLS_PARAM_KEY_PWD"));
            ARG_KEY_PWD.setShortCut("kp");
            
            // Single-file output option whose default is "./", the current directory. Three clones
            // further down (outlogrecords, downloadcert and downloadDir) change its description or
            // default for a single command.
            ARG_OUTPUT = new CommandLineArg("output", false, new CommandLineArg.FileOptionType(CardinalityEnum.one, null, null, true, true),
                NLSUtil.localizeMessage("NLS_PARAM_LOG_FETCH_OUTPUT", "log"));
            ARG_OUTPUT.setOptionDefaltValue("./");
                       
            // The constructor marks this option mandatory, but setMandatory(false) two lines later
            // overrides that, so it ends up optional on all three datasource commands.
            ARG_DS_NAME = new CommandLineArg("datasource", true, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
            		NLSUtil.localizeMessage("NLS_PARAM_DS_NAME"));
            ARG_DS_NAME.setShortCut("ds");
            ARG_DS_NAME.setMandatory(false);
            
            // Mandatory JNDI name option, used by the add and delete datasource JNDI commands.
            ARG_JNDI_NAME = new CommandLineArg("jndiname", true, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
            		NLSUtil.localizeMessage("NLS_PARAM_JNDI_NAME"));
            ARG_JNDI_NAME.setShortCut("jn");
            
            // Mandatory application name option with the shortcut "app". delete, start, stop and
            // describe-application use it as is. install, update, list-jobs, query-service-logs
            // and query-service-metrics use optional clones of it.
            appName = new CommandLineArg("application", true, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_APP_NAME"));
            appName.setShortCut("app");
            
            // Name and value options for set-system-property. delete-system-property also uses the
            // name option.
            propName = new CommandLineArg("name", true, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
            		NLSUtil.localizeMessage("NLS_PARAM_PROP_NAME"));;
            propName.setShortCut("n");
            
            propValue = new CommandLineArg("value", true, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
            		NLSUtil.localizeMessage("NLS_PARAM_PROP_VALUE"));;
            propValue.setShortCut("v");
            propValue.setNullStringAllowed(true);
            
            // Optional application type option whose values come from ApplicationType. Only the
            // install command adds it.
            CommandLineArg appType = new CommandLineArg("applicationtype", false, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_APP_TYPE",  "path"));
            appType.setShortCut("at");
            appType.setPossibleEnumValues(CloudUtil.<String>getEnumValuesAsList(ApplicationType.class));
            appType.setNullStringAllowed(true);
            
            // Mandatory service instance option with the shortcut "si". Nearly every command adds
            // it. The exceptions are job-status, list-job-logs, job-log-file,
            // list-service-instances, list-jobs (which uses an optional clone) and the usage,
            // version and list-commands commands.
            ARG_SERVICE_INSTANCE = new CommandLineArg("serviceinstance", true, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
            		NLSUtil.localizeMessage("NLS_PARAM_DESC_SVC_NAME", "identitydomain"));
            ARG_SERVICE_INSTANCE.setShortCut( "si");
            
            // Shell command option and the auto-exit flag. Both fs-shell and config-shell use
            // them.
            ARG_SHELL_COMMAND = new CommandLineArg("command", false, new CommandLineArg.StringOptionType(
            		CardinalityEnum.one, null, null)
                , NLSUtil.localizeMessage("NLS_PARAM_PARAM_COMMAND", "autoexitonfailure"));
            ARG_SHELL_COMMAND.setShortCut("c");
            ARG_SHELL_COMMAND.setNullStringAllowed(true);
            ARG_SHELL_AUTO_EXIT = new CommandLineArg("autoexitonfailure", false, new CommandLineArg.BooleanOptionType()
                , NLSUtil.localizeMessage("NLS_PARAM_ATUO_EXIT_FAILURE", "command"));
            ARG_SHELL_AUTO_EXIT.setShortCut("ax");
            ARG_SHELL_AUTO_EXIT.setOptionDefaltValue("false");
            
            // Defaults to "true". This option's description and fs-shell's description both
            // include FSShell.not_allowed_chars, converted with new String.
            ARG_SHELL_VALIDATE_SPECIAL_CHARS = new CommandLineArg("validatespecialchars",
            		false, new CommandLineArg.BooleanOptionType()
                , NLSUtil.localizeMessage("NLS_PARAM_VALIDATE_SPECIAL_CHARS",new String(FSShell.not_allowed_chars)));
            ARG_SHELL_VALIDATE_SPECIAL_CHARS.setShortCut( "val");
            ARG_SHELL_VALIDATE_SPECIAL_CHARS.setOptionDefaltValue("true");
            
            // Hidden stripe and keystore options. In this class only the wss certificate commands
            // add them.
            ARG_STRIPE_NAME = new CommandLineArg("stripe", false, new CommandLineArg.StringOptionType
            		(CardinalityEnum.one, null, null)
                , NLSUtil.localizeMessage("NLS_PARAM_STRIPE_NAME","stripe"));
            ARG_STRIPE_NAME.setShortCut("sn");
            ARG_STRIPE_NAME.setHidden(true);
            
            ARG_KEYSTORE_NAME = new CommandLineArg("keystore", false, new CommandLineArg.StringOptionType
            		(CardinalityEnum.one, null, null)
                , NLSUtil.localizeMessage("NLS_PARAM_KEYSTORE_NAME","keystore"));
            ARG_KEYSTORE_NAME.setShortCut("ks");
            ARG_KEYSTORE_NAME.setHidden(true);
            
            // Hidden, optional keystore password. The add-ssl-certificates and
            // add-wss-certificates commands add it.
            ARG_KEYSTORE_PWD = new CommandLineArg("storepassword", false, new CommandLineArg.PasswordType
            		()
                , NLSUtil.localizeMessage("NLS_PARAM_KEYSTORE_PWD"));
            ARG_KEYSTORE_PWD.setHidden(true);


            // Three mandatory single-file options share the name path and differ in description.
            // The first is the archive path for install, update and update-library. The second is
            // the certificate path for the add commands. The third is the library archive path for
            // install-library.
            CommandLineArg path = new CommandLineArg("path", true, new CommandLineArg.FileOptionType(CardinalityEnum.one, null, null, false, true)
                , NLSUtil.localizeMessage("NLS_PARAM_DESC_ARCHIVE_LOC"));
            CommandLineArg certpath = new CommandLineArg("path", true, new CommandLineArg.FileOptionType(CardinalityEnum.one, null, null, false, true)
            		, NLSUtil.localizeMessage("NLS_PARAM_PATH_CERTIFICATE", "certfiletype"));
                
            new CommandLineArg("path", false, new CommandLineArg.FileOptionType(CardinalityEnum.one, null, null, false, true)
                , NLSUtil.localizeMessage("NLS_PARAM_DESC_ARCHIVE_LOC"));

            CommandLineArg libPath = new CommandLineArg("path", true, new CommandLineArg.FileOptionType(CardinalityEnum.one, null, null, false, true)
                , NLSUtil.localizeMessage("NLS_PARAM_DESC_LIB_ARCHIVE_LOC"));

            // Verbose flag with a default of "false", shared by most list and describe commands.
            fullFormat = new CommandLineArg("verbose", false, new CommandLineArg.BooleanOptionType(),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_FULL_FORMAT"));
            fullFormat.setOptionDefaltValue("false");
            CommandLineArg grid = new CommandLineArg("grid", false, new CommandLineArg.BooleanOptionType(),
                    NLSUtil.localizeMessage("NLS_PARAM_DESC_GRID_DISPLAY"));
            grid.setOptionDefaltValue("false");
            // Grid width default taken from DEF_GRID_WIDTH, which is not declared in this class,
            // and converted to text because option defaults are strings.
            gridwidth = new CommandLineArg("gridwidth", false, new CommandLineArg.NumberOptionType(),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_GRID_WIDTH", "grid"));
            gridwidth.setOptionDefaltValue( String.valueOf( DEF_GRID_WIDTH));
            gridwidth.setShortCut("gw");
            
            // Optional library name. describe-library and delete-library use a mandatory clone of
            // it, and download-artifacts uses a many-valued clone.
            CommandLineArg libName = new CommandLineArg("library", false, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_LIB_NAME"));
            libName.setShortCut("lib");
            
            // Library type and library deploy type options whose values come from the LibraryType
            // and LibraryDeployType enums.
            CommandLineArg libType = new CommandLineArg("librarytype", false, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_LIB_TYPE",  "path"));
            libType.setShortCut("t");
            libType.setPossibleEnumValues(CloudUtil.<String>getEnumValuesAsList(LibraryType.class));
            libType.setNullStringAllowed(true);
            CommandLineArg libDeployType = new CommandLineArg("librarydeploytype", false, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                    NLSUtil.localizeMessage("NLS_PARAM_DESC_LIB_DEPLOY_TYPE",  "path"));
                libDeployType.setShortCut("dt");
                libDeployType.setPossibleEnumValues(CloudUtil.<String>getEnumValuesAsList(LibraryDeployType.class));
                libDeployType.setNullStringAllowed(true);
            
            // Optional spec and implementation version options. install-library and update-library
            // take them as they are; describe-library and delete-library take mandatory clones.
            CommandLineArg specVersion = new CommandLineArg("specversion", false, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_LIB_SPEC_VERSION"));
            specVersion.setShortCut("sv");
            CommandLineArg implVersion = new CommandLineArg("implversion", false, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_LIB_IMPL_VERSION"));
            implVersion.setShortCut("iv");

            // The Main instance is created before any command is built so that the list-commands
            // provider can be handed it. MainBase.setMain registers it with the base class.
            Main main = new Main();
            MainBase.setMain(main);

            // Application and most common commands start from ApplicationBaseExecutor's base
            // command line, and library commands start from LibraryBaseExecutor's. Each command
            // then gets a name, a localized description, an executor provider and its args,
            // followed by updateShortCut and addCommandLine.
            CommandLine command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("install");
            // The install description is given the name install-library, so the help text can
            // point to the library variant.
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_INSTALL_DESC",
            	"install-library"));
            // The provider is given only the executor class, here InstallApplication.
            command.setCliProvider(new CliExecutorProvider(InstallApplication.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            
            // An optional, nullable clone of appName with a description that refers to path.
            // Install and update share this one clone, and appName stays mandatory for the
            // commands that add it directly.
            CommandLineArg app_from_path = appName.simpleClone();
            app_from_path.setMandatory(false);
            app_from_path.setNullStringAllowed(true);
            app_from_path.setDescription(NLSUtil.localizeMessage("NLS_PARAM_DESC_APPLICATION_INSTALL","path"));
            command.addArg(app_from_path);
            
            command.addArg(path);
            command.addArg(appType);
            command.addArg(ARG_ADMIN_STATE);
            command.addArg(ARG_LOCAL);
            command.addArg(ARG_ACP);
            command.updateShortCut();
            // Registers the command in allCommands under the name set by setCommandName.
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("delete");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_UNINSTALL_DESC"));
            // delete is backed by UninstallApplication and takes the mandatory appName.
            command.setCliProvider(new CliExecutorProvider(UninstallApplication.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(appName);
            command.addArg(ARG_LOCAL);
            command.addArg(ARG_ACP);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("update");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_UPDATE_DESC"));
            command.setCliProvider(new CliExecutorProvider(UpdateApplication.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(app_from_path);
            command.addArg(path);
            command.addArg(ARG_ADMIN_STATE);
            command.addArg(ARG_LOCAL);
            command.addArg(ARG_ACP);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            // start and stop take the same args, in the same order, and differ only in name,
            // description and executor class.
            command.setCommandName("start");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_START_DESC"));
            command.setCliProvider(new CliExecutorProvider(StartApplication.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_ADMIN_STATE);
            command.addArg(appName);
            command.addArg(ARG_LOCAL);
            command.addArg(ARG_ACP);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("stop");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_STOP_DESC"));
            command.setCliProvider(new CliExecutorProvider(StopApplication.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_ADMIN_STATE);
            command.addArg(appName);
            command.addArg(ARG_LOCAL);
            command.addArg(ARG_ACP);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            // The list-jobs description is given the names serviceinstance and application, the
            // two filters that this command makes optional.
            command.setCommandName("list-jobs");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_LIST_JOBS_DESC", "serviceinstance", "application"));
            command.setCliProvider(new CliExecutorProvider(ListJobs.class));
            
            // Optional clone of serviceinstance, so jobs can be listed without naming an instance.
            CommandLineArg service = ARG_SERVICE_INSTANCE.simpleClone();
            service.setMandatory(false);
            service.setNullStringAllowed(true);

            command.addArg(service);

            // A many-valued clone of appName split on ",". For example, "-application a,b" yields
            // the two names a and b. download-artifacts reuses this same object later.
            CommandLineArg multiapps = appName.simpleClone();
            multiapps.setMandatory(false);
            multiapps.setNullStringAllowed(true);
            multiapps.setDescription(NLSUtil.localizeMessage("NLS_PARAM_DESC_APPLICATIONS"));
            multiapps.setOptionType(new CommandLineArg.StringOptionType(CardinalityEnum.many, ",", null));
            command.addArg(multiapps);
            command.addArg(ARG_STATUS);
            command.addArg(ARG_LIMIT);
            command.addArg(fullFormat);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.addArg(ARG_LOCAL);
            command.addArg(ARG_ACP);
            command.addArg(ARG_JOB_SORT_ON);
            command.addArg(ARG_SORT_DESCENDING);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            // job-status, list-job-logs and job-log-file each build their own mandatory jobid
            // option instead of sharing one.
            command.setCommandName("job-status");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_DESCRIBE_JOBS_DESC"));
            command.setCliProvider(new CliExecutorProvider(DescribeJob.class));
            command.addArg( new CommandLineArg("jobid", true, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_JOB_ID")));
            command.addArg(ARG_LOCAL);
            command.addArg(ARG_ACP);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("list-job-logs");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_LIST_JOB_LOGS_DESC"));
            command.setCliProvider(new CliExecutorProvider(ListJobLogs.class));
            command.addArg(new CommandLineArg("jobid", true, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_JOB_ID")));
            command.addArg(fullFormat);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.addArg(ARG_LOCAL);
            command.addArg(ARG_ACP);
            command.addArg(ARG_JOB_LOG_SORT_ON);
            command.addArg(ARG_SORT_DESCENDING);
            command.addArg(ARG_AUTO_VIEW_LOGS);
            command.updateShortCut();
            addCommandLine(command);
            command.updateShortCut();
            addCommandLine(command);

            // job-log-file takes a mandatory log name and the output option, whose default is
            // "./".
            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("job-log-file");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_FETCH_JOB_LOG"));
            command.setCliProvider(new CliExecutorProvider(FetchJobLog.class));
            command.addArg(new CommandLineArg("jobid", true, new CommandLineArg.StringOptionType(CardinalityEnum.one, null, null),
                NLSUtil.localizeMessage("NLS_PARAM_DESC_JOB_ID")));
            command.addArg(ARG_LOG_NAME);
            command.addArg(ARG_OUTPUT);
            command.addArg(ARG_LOCAL);
            command.addArg(ARG_ACP);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            // list-applications combines the shared grid, verbose and sort options with the
            // application sort option.
            command.setCommandName("list-applications");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_LIST_APPS"));
            command.setCliProvider(new CliExecutorProvider(ListApplications.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_LOCAL);
            command.addArg(ARG_ACP);
            command.addArg(fullFormat);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.addArg(ARG_APPLICATION_SORT_ON);
            command.addArg(ARG_SORT_DESCENDING);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            // describe-application's description is given the name query-service-metrics.
            command.setCommandName("describe-application");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_DESCRIBE_APP", "query-service-metrics"));
            command.setCliProvider(new CliExecutorProvider(DescribeApplication.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_LOCAL);
            command.addArg(ARG_ACP);
            command.addArg(appName);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("query-service-logs");
            // The description is given three groups of option names: "last,unit",
            // "starttime,endtime" and "limit".
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_DESC_GET_APP_LOGS",  "last" + "," + "unit"
                , "starttime" + "," + "endtime", "limit"));
            command.setCliProvider(new CliExecutorProvider(FetchApplicationLogRecordsExecutor.class));

            // Clone of serviceinstance that is set mandatory for query-service-logs.
            CommandLineArg service2 = ARG_SERVICE_INSTANCE.simpleClone();
            service2.setMandatory(true);
            // Output clone whose default is cleared to null and which allows a null string. Its
            // description names the log_identitydomain_serviceinstance.log file pattern, unlike
            // the "./" default of ARG_OUTPUT.
            CommandLineArg outlogrecords = ARG_OUTPUT.simpleClone();
            outlogrecords.setNullStringAllowed(true);
            outlogrecords.setDescription(NLSUtil.localizeMessage("NLS_PARAM_APP_LOG_RECORD_FETCH_OUTPUT", "log_identitydomain_serviceinstance.log"));
            outlogrecords.setOptionDefaltValue(null);
            command.addArg(outlogrecords);
            command.addArg(ARG_XML);
            command.addArg(service2);
            // Separate application clone that is set up the same way as multiapps: optional,
            // nullable and split on ",".
            CommandLineArg ap2 = appName.simpleClone();
            ap2.setMandatory(false);
            ap2.setNullStringAllowed(true);
            ap2.setDescription(NLSUtil.localizeMessage("NLS_PARAM_DESC_APPLICATIONS"));
            ap2.setOptionType(new CommandLineArg.StringOptionType(CardinalityEnum.many, ",", null));
            command.addArg(ap2);
            command.addArg(ARG_SEVERITY);
            command.addArg(ARG_CONTAINS);
            command.addArg(ARG_CONTAINS_SEPERATOR);
            // last, unit, starttime, endtime and the date-time format are added together. Their
            // descriptions refer to one another by name.
            command.addArg(ARG_LAST);
            command.addArg(ARG_UNIT);
            command.addArg(ARG_START_TIME);
            command.addArg(ARG_END_TIME);
            command.addArg(ARG_DATE_FORMAT);
            command.addArg(ARG_LIMIT);
            command.addArg(ARG_FOLLOW);
            command.addArg(ARG_FOLLOW_MILLIS);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.addArg(fullFormat);
            command.addArg(ARG_LOCAL);
            command.addArg(ARG_ACP);
            command.addArg(ARG_APP_LOGS_SORT_ON);
            command.addArg(ARG_SORT_DESCENDING);
            command.updateShortCut();
            addCommandLine(command);


            // Library commands start from LibraryBaseExecutor's base command line, and none of
            // them adds ARG_LOCAL.
            command = LibraryBaseExecutor.getBaseCommandLine();
            command.setCommandName("list-libraries");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_LIST_LIBS"));
            command.setCliProvider(new CliExecutorProvider(ListLibraries.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_ACP);
            command.addArg(fullFormat);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.addArg(ARG_LIBRARY_SORT_ON);
            command.addArg(ARG_SORT_DESCENDING);
            command.updateShortCut();
            addCommandLine(command);

            command = LibraryBaseExecutor.getBaseCommandLine();
            command.setCommandName("describe-library");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_DESCRIBE_LIB", "query-service-metrics"));
            command.setCliProvider(new CliExecutorProvider(DescribeLibrary.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_ACP);
            
            // Mandatory, non-null clones of the library name, spec version and implementation
            // version options. describe-library adds them here and delete-library reuses them.
            // install-library and update-library keep the optional originals.
            CommandLineArg lbName = libName.simpleClone();
            lbName.setNullStringAllowed(false);
            lbName.setMandatory(true);
            command.addArg(lbName);
            
            CommandLineArg lbSpec = specVersion.simpleClone();
            lbSpec.setNullStringAllowed(false);
            lbSpec.setMandatory(true);
            command.addArg(lbSpec);
            
            CommandLineArg lbImpl = implVersion.simpleClone();
            lbImpl.setNullStringAllowed(false);
            lbImpl.setMandatory(true);
            command.addArg(lbImpl);
            
            command.addArg(grid);
            command.addArg(gridwidth);
            
            command.updateShortCut();
            addCommandLine(command);


            command = LibraryBaseExecutor.getBaseCommandLine();
            // install-library takes the libPath archive option plus optional name, versions and
            // type.
            command.setCommandName("install-library");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_INSTALL_LIB"));
            command.setCliProvider(new CliExecutorProvider(InstallLibrary.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(libPath);
            command.addArg(libName);
            command.addArg(specVersion);
            command.addArg(implVersion);
            command.addArg(libType);
            command.addArg(ARG_ACP);
            command.updateShortCut();
            addCommandLine(command);

            command = LibraryBaseExecutor.getBaseCommandLine();
            // update-library uses the application archive path option rather than libPath.
            command.setCommandName("update-library");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_UPDATE_DESC_LIBRARY"));
            command.setCliProvider(new CliExecutorProvider(UpdateLibrary.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(libName);
            command.addArg(path);
            command.addArg(specVersion);
            command.addArg(implVersion);
            command.addArg(libType);
            command.addArg(ARG_ACP);
            command.updateShortCut();
            addCommandLine(command);

            command = LibraryBaseExecutor.getBaseCommandLine();
            command.setCommandName("delete-library");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_UNINSTALL_DESC_LIBRARY"));
            command.setCliProvider(new CliExecutorProvider(UninstallLibrary.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(lbName);
            command.addArg(lbSpec);
            command.addArg(lbImpl);
            command.addArg(ARG_ACP);
            // The force flag, with a default of "false", is also shared by the certificate store
            // resets, restart-service-instance and delete-datasource-jndiname.
            command.addArg(ARG_FORCE);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            // Metrics can be filtered by an optional single application through the ap0 clone,
            // grouped with groupby and shown as a hidden tree with gridtree.
            command.setCommandName("query-service-metrics");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_COMMAND_LIST_SERVICE_METRICS"));
            command.setCliProvider(new CliExecutorProvider(ListServiceMetrics.class));
            command.addArg(ARG_SERVICE_INSTANCE);

            // An optional, nullable clone of appName that keeps single-value cardinality, unlike
            // multiapps and ap2.
            CommandLineArg ap0 = appName.simpleClone();
            ap0.setNullStringAllowed(true);
            ap0.setMandatory(false);

            command.addArg(ap0);
            command.addArg(ARG_LOCAL);
            command.addArg(ARG_ACP);
            command.addArg(ARG_METRICS_GROUP_BY);
            command.addArg(fullFormat);
            command.addArg(ARG_TREE);
            command.addArg(gridwidth);
            command.addArg(ARG_METRICS_SORT_ON);
            command.addArg(ARG_SORT_DESCENDING);
            command.updateShortCut();
            addCommandLine(command);

        // credential maps (built but not registered)
            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("list-credential-maps");
            command.setDescription(NLSUtil.localizeMessage("NLs_COMMAND_LIST_CREDENTIAL_MAPS"));
            command.setCliProvider(new CliExecutorProvider(ListCredentialMaps.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.addArg(fullFormat);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.updateShortCut();
// credentials
            command = ApplicationBaseExecutor.getBaseCommandLine();
            // Credential commands take the map option, which has its default value and two allowed
            // values.
            command.setCommandName("list-credentials");
            command.setDescription(NLSUtil.localizeMessage("NLs_COMMAND_LIST_CREDENTIALS"));
            command.setCliProvider(new CliExecutorProvider(ListCredentials.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_MAP);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.addArg(fullFormat);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("describe-credential");
            command.setDescription(NLSUtil.localizeMessage("NLs_COMMAND_DESCRIBE_CREDENTIAL"));
            command.setCliProvider(new CliExecutorProvider(DescribeCredential.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_MAP);
            command.addArg(ARG_KEY);
            command.addArg(ARG_ACP_FOR_COMMON);

            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            // set-credential takes the key, an optional description, and the key user and
            // password, which are both mandatory.
            command.setCommandName("set-credential");
            command.setDescription(NLSUtil.localizeMessage("NLs_COMMAND_SET_CREDENTIAL"));
            command.setCliProvider(new CliExecutorProvider(SetCredential.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_MAP);
            command.addArg(ARG_KEY);
            command.addArg(ARG_DESC);
            command.addArg(ARG_KEY_USER);
            command.addArg(ARG_KEY_PWD);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("delete-credential");
            command.setDescription(NLSUtil.localizeMessage("NLs_COMMAND_DELETE_CREDENTIAL"));
            command.setCliProvider(new CliExecutorProvider(DeleteCredential.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_MAP);
            command.addArg(ARG_KEY);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            // The ssl trust-store commands use the executor classes imported from the ssl.trust
            // package.
            command.setCommandName("reset-ssl-certificate-store");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_RESET_SSL_TRUST_STORE"));
            command.setCliProvider(new CliExecutorProvider(ResetStore.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.addArg(ARG_FORCE);
            command.updateShortCut();
            addCommandLine(command);
            
            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("list-ssl-certificates");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_LIST_SSL_CERTS"));
            command.setCliProvider(new CliExecutorProvider(ListCertificates.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.addArg(fullFormat);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.addArg(ARG_CERTIFICATE_SORT_ON);
            command.addArg(ARG_SORT_DESCENDING);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            // Add commands take the optional alias, the certificate path, the optional keystore
            // password and the file type.
            command.setCommandName("add-ssl-certificates");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_ADD_SSL_CERT"));
            command.setCliProvider(new CliExecutorProvider(AddCertificate.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_ALIAS);
            command.addArg(certpath);
            command.addArg(ARG_KEYSTORE_PWD);
            command.addArg(ARG_CERT_FILE_TYPE);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.updateShortCut();
            addCommandLine(command);
            
            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("delete-ssl-certificates");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_DELETE_SSL_CERT"));
            command.setCliProvider(new CliExecutorProvider(DeleteCertificate.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_ALIAS_MANDATORY);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.updateShortCut();
            addCommandLine(command);
            
            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("download-ssl-certificates");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_DOWNLOAD_SSL_CERT"));
            command.setCliProvider(new CliExecutorProvider(GetCertificate.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_ALIAS);
            // Output clone with a description that names alias and certfiletype.
            // download-wss-certificates reuses this same object.
            CommandLineArg downloadcert = ARG_OUTPUT.simpleClone();
            downloadcert.setNullStringAllowed(true);
            downloadcert.setDescription(NLSUtil.localizeMessage("NLS_PARAM_CERT_DOWNLOAD_OUTPUT", "alias", "certfiletype"));
            command.addArg(downloadcert);
            command.addArg(ARG_CERT_FILE_TYPE_OUTPUT);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.updateShortCut();
            addCommandLine(command);
            
            // owsm
            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("reset-wss-certificate-store");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_RESET_OWSM_TRUST_STORE"));
            // Fully qualified class names are needed here because the imported ResetStore,
            // ListCertificates, AddCertificate, DeleteCertificate and GetCertificate have the same
            // simple names but come from the ssl.trust package.
            command.setCliProvider(new CliExecutorProvider(oracle.cloud.paas.client.cli.command.common.owsm.trust.ResetStore.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.addArg(ARG_STRIPE_NAME);
            command.addArg(ARG_KEYSTORE_NAME);
            command.addArg(ARG_FORCE);
            command.updateShortCut();
            addCommandLine(command);
            
            command = ApplicationBaseExecutor.getBaseCommandLine();
            // Each wss command adds the hidden stripe and keystore options on top of the args of
            // its ssl counterpart.
            command.setCommandName("list-wss-certificates");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_LIST_OWSM_CERTS"));
            command.setCliProvider(new CliExecutorProvider(oracle.cloud.paas.client.cli.command.common.owsm.trust.ListCertificates.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.addArg(fullFormat);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.addArg(ARG_STRIPE_NAME);
            command.addArg(ARG_KEYSTORE_NAME);
            command.addArg(ARG_CERTIFICATE_SORT_ON);
            command.addArg(ARG_SORT_DESCENDING);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("add-wss-certificates");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_ADD_OWSM_CERT"));
            command.setCliProvider(new CliExecutorProvider(oracle.cloud.paas.client.cli.command.common.owsm.trust.AddCertificate.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_ALIAS);
            command.addArg(certpath);
            command.addArg(ARG_KEYSTORE_PWD);
            command.addArg(ARG_CERT_FILE_TYPE);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.addArg(ARG_STRIPE_NAME);
            command.addArg(ARG_KEYSTORE_NAME);
            command.updateShortCut();
            addCommandLine(command);
            
            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("delete-wss-certificates");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_DELETE_OWSM_CERT"));
            command.setCliProvider(new CliExecutorProvider(oracle.cloud.paas.client.cli.command.common.owsm.trust.DeleteCertificate.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_ALIAS_MANDATORY);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.addArg(ARG_STRIPE_NAME);
            command.addArg(ARG_KEYSTORE_NAME);
            command.updateShortCut();
            addCommandLine(command);
            
            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("download-wss-certificates");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_DOWNLOAD_OWSM_CERT"));
            command.setCliProvider(new CliExecutorProvider(oracle.cloud.paas.client.cli.command.common.owsm.trust.GetCertificate.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_ALIAS);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.addArg(ARG_STRIPE_NAME);
            command.addArg(ARG_KEYSTORE_NAME);
            command.addArg(downloadcert);
            command.addArg(ARG_CERT_FILE_TYPE_OUTPUT);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            // list-service-instances takes no serviceinstance option.
            command.setCommandName("list-service-instances");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_LIST_SERVICE_INSTANCES"));
            command.setCliProvider(new CliExecutorProvider(ListServiceInstances.class));
            command.addArg(ARG_LOCAL);
            command.addArg(ARG_ACP);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.addArg(fullFormat);
            command.updateShortCut();
            addCommandLine(command);

            command = ApplicationBaseExecutor.getBaseCommandLine();
            // describe-service-instance takes the visible local and classpath options, unlike most
            // common commands.
            command.setCommandName("describe-service-instance");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_DESC_SERVICE_INSTANCE"));
            command.setCliProvider(new CliExecutorProvider(DescribeServiceInstanceExecutor.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_LOCAL);
            command.addArg(ARG_ACP);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.updateShortCut();
            addCommandLine(command);
            
            
            command = ApplicationBaseExecutor.getBaseCommandLine();
            // Restart takes the timeout (default 900), the force flag, and the hidden clones of
            // classpath and local.
            command.setCommandName("restart-service-instance");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_RESTART_SERVICE_INSTANCE"));
            command.setCliProvider(new CliExecutorProvider(RestartServiceInstanceExecutor.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_TIMEOUT);
            command.addArg(ARG_FORCE);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.addArg(ARG_LOCAL_HIDDEN);
            command.updateShortCut();
            command.addArg(ARG_ACP_FOR_COMMON);
            addCommandLine(command);    

            command = ApplicationBaseExecutor.getBaseCommandLine();
            // The description is formatted with FSShell's disallowed characters and the name
            // validatespecialchars.
            command.setCommandName("fs-shell");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_COMMAND_FILE_SYSTEM_SHELL",
            		new String(FSShell.not_allowed_chars),"validatespecialchars"));
            command.setCliProvider(new CliExecutorProvider(FSShell.class));
            // The alias "fs" is registered in addition to the full name fs-shell.
            command.addCommandAlias("fs");
            command.addArg(ARG_ACP_FOR_COMMON);
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_SHELL_COMMAND);
            command.addArg(ARG_SHELL_AUTO_EXIT);
            command.addArg(ARG_SHELL_VALIDATE_SPECIAL_CHARS);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.updateShortCut();
            addCommandLine(command);
            
            
            command = ApplicationBaseExecutor.getBaseCommandLine();
            // config-shell is backed by WLSTShell and takes the shell command and auto-exit
            // options but no grid options.
            command.setCommandName("config-shell");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_COMMAND_WLST_SHELL"));
            command.setCliProvider(new CliExecutorProvider(WLSTShell.class));
            command.addArg(ARG_ACP_FOR_COMMON);
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_SHELL_COMMAND);
            command.addArg(ARG_SHELL_AUTO_EXIT);
            command.updateShortCut();
            addCommandLine(command);
            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("config-shell");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_COMMAND_WLST_SHELL"));
            command.setCliProvider(new CliExecutorProvider(WLSTShell.class));
            command.addArg(ARG_ACP_FOR_COMMON);
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_SHELL_COMMAND);
            command.addArg(ARG_SHELL_AUTO_EXIT);
            command.updateShortCut();
            addCommandLine(command);
            
            // A many-valued, optional clone of the library name, split on ",", for
            // download-artifacts.
            CommandLineArg multilibs = libName.simpleClone();
            multilibs.setMandatory(false);
            multilibs.setNullStringAllowed(true);
            multilibs.setDescription(NLSUtil.localizeMessage("NLS_PARAM_DESC_LIB_NAMES"));
            multilibs.setOptionType(new CommandLineArg.StringOptionType(CardinalityEnum.many, ",", null));
            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("download-artifacts");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_DOWNLOAD_ARTIFACTS"));
            command.setCliProvider(new CliExecutorProvider(ArtifactDownloadExecutor.class));
            command.addArg(ARG_ACP_FOR_COMMON);
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_CONFIG);
            command.addArg(multiapps);
            command.addArg(multilibs);            
            // Output clone with its own description and a default of "./", so artifacts go to the
            // current directory unless output is given.
            CommandLineArg downloadDir = ARG_OUTPUT.simpleClone();
            downloadDir.setDescription(NLSUtil.localizeMessage("NLS_PARAM_DOWNLOAD_OUTPUT"));
            downloadDir.setOptionDefaltValue("./");
            command.addArg(downloadDir);  
            command.updateShortCut();
            addCommandLine(command);
            
            command = ApplicationBaseExecutor.getBaseCommandLine();
            // The datasource option is optional on all three JNDI commands because its mandatory
            // flag was cleared when it was built.
            command.setCommandName("list-datasource-jndinames");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_LIST_DS_JNDINAMES"));
            command.setCliProvider(new CliExecutorProvider(ListDSJndiNames.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_DS_NAME);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.addArg(fullFormat);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.updateShortCut();
            addCommandLine(command);
            
            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("add-datasource-jndiname");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_ADD_DS_JNDINAME"));
            command.setCliProvider(new CliExecutorProvider(AddDSJndiName.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_DS_NAME);
            command.addArg(ARG_JNDI_NAME);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.addArg(fullFormat);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.updateShortCut();
            addCommandLine(command);
            
            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("delete-datasource-jndiname");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_DELETE_DS_JNDINAME"));
            command.setCliProvider(new CliExecutorProvider(DeleteDSJndiName.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(ARG_DS_NAME);
            command.addArg(ARG_JNDI_NAME);
            command.addArg(ARG_FORCE);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.addArg(fullFormat);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.updateShortCut();
            addCommandLine(command);
            
            // System property
            command = ApplicationBaseExecutor.getBaseCommandLine();
            // System-property commands take the name option, and set also takes value. The value
            // option allows a null string.
            command.setCommandName("list-system-properties");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_LIST_SYS_PROPS"));
            command.setCliProvider(new CliExecutorProvider(ListSystemPropertyExecutor.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.addArg(ARG_ACP_FOR_COMMON);
            command.updateShortCut();
            addCommandLine(command);
            
            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("set-system-property");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_ADD_SYS_PROP"));
            command.setCliProvider(new CliExecutorProvider(SetSystemPropertyExecutor.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(propName);
            command.addArg(propValue);
            
            command.addArg(ARG_ACP_FOR_COMMON);
            command.updateShortCut();
            addCommandLine(command);
            
            command = ApplicationBaseExecutor.getBaseCommandLine();
            command.setCommandName("delete-system-property");
            command.setDescription(NLSUtil.localizeMessage("NLS_COMMAND_DELETE_SYS_PROP"));
            command.setCliProvider(new CliExecutorProvider(DeleteSystemPropertyExecutor.class));
            command.addArg(ARG_SERVICE_INSTANCE);
            command.addArg(propName);
            
            command.addArg(ARG_ACP_FOR_COMMON);
            command.updateShortCut();
            addCommandLine(command);

            // usage, version and list-commands start from a plain CommandLine instead of an
            // executor's base command line, and each calls addHelp.
            command = new CommandLine();
            command.setCommandName("usage");
            command.setCliProvider(new CliExecutorProvider(HtmlUsagePageGenerator.class));
            command.setDescription(NLSUtil.localizeMessage("COMMAND_DESCR_USAGE",
            	HtmlUsagePageGenerator.FILE_NAME));
            // The output option here is built inline with a second localized message besides its
            // description.
            command.addArg(new CommandLineArg("output", false, new CommandLineArg.FileOptionType(CardinalityEnum.one,
                null, null, true, true),
            		NLSUtil.localizeMessage("PARAM_DESCR_OUTPUT"), 		NLSUtil.localizeMessage("PARAM_MSG_OUTDIR")));
            // Hidden flags whose descriptions are plain strings. They switch the generated usage
            // document to xml, file-system command docs or application configuration docs.
            CommandLineArg xml = new CommandLineArg("xml", false, new CommandLineArg.BooleanOptionType(),
                "When true, the help is printed as xml doc.");
            xml.setOptionDefaltValue("false");
            xml.setShortCut("x");
            xml.setHidden(true);
            command.addArg(xml);
            CommandLineArg fs = new CommandLineArg("fsdoc", false, new CommandLineArg.BooleanOptionType(),
                "When true, document is printed for file system commands.");
            fs.setOptionDefaltValue("false");            
            fs.setHidden(true);
            command.addArg(fs);
            
            CommandLineArg appconfig = new CommandLineArg("appconfigdoc", false, new CommandLineArg.BooleanOptionType(),
                "When true, document is printed for application configuration commands.");
            appconfig.setOptionDefaltValue("false");            
            appconfig.setHidden(true);
            command.addArg(appconfig);

            command.addHelp();
            command.updateShortCut();
            addCommandLine(command);

            command = new CommandLine();
            // The version command takes no options besides help.
            command.setCommandName("version");
            command.setDescription(NLSUtil.localizeMessage("COMMAND_DESCR_VERSION"));
            command.setCliProvider(new CliExecutorProvider(VersionProvider.class));
            command.addHelp();
            command.updateShortCut();
            addCommandLine(command);


            command = new CommandLine();
            command.setCommandName("list-commands");
            command.setDescription(NLSUtil.localizeMessage("NLS_CMD_COMMAND_LIST_COMMANDS_DESC", "search"));
            // The provider is given MainBase.class and the Main instance created earlier, so
            // ListCommands is handed the object whose getAllCommands returns this table.
            command.setCliProvider(new CliExecutorProvider(ListCommands.class, MainBase.class,main));
            command.addArg(ARG_GREP);
            command.addArg(fullFormat);
            command.addArg(grid);
            command.addArg(gridwidth);
            command.addHelp();
            command.updateShortCut();
            addCommandLine(command);

            // Sets list-commands as the default command on the Main instance.
            main.defaultCommand = "list-commands";
        } catch (Exception e) {
            // The failure is printed both to standard error and through the default Logger. The
            // exception is not rethrown, so the class still loads with whatever options and
            // commands were set up before the failing step.
            e.printStackTrace();
            Logger.getDEFAULT().printlnThrowable(e);
        }

    }

    /**
     * Returns MainBase's default properties plus the entries of javacloud.properties. The file is
     * looked for first in the current directory and then in the user's home directory, and only
     * the first one found is read. Properties.load overwrites keys that are already present, so a
     * file entry replaces a base entry with the same key. For example, when ./javacloud.properties
     * exists, a copy in the home directory is ignored.
     */
    @Override
    public Properties getDefaultProperties( CommandLine cmd) {
        String fileName = "javacloud.properties";
        Properties props = super.getDefaultProperties(cmd);
        // A null base result is replaced with an empty Properties object, so the file can still be
        // loaded into it and the method never returns null.
        if (props == null)
            props = new Properties();
        File prop = new File("./", fileName);
        // Falls back to the home directory when the local path does not exist or is not a regular
        // file, such as a directory with that name.
        if ( !prop.exists() || !prop.isFile()){
            prop = new File(ProcessUtil.getUSER_HOME(), fileName);
        }
        // When neither location holds a regular file, the props object is returned without file
        // entries.
        if (prop.exists() && prop.isFile() ){
            Logger.getDEFAULT().printlnDebug("Reading property file at:" + prop.getAbsolutePath());
            FileInputStream fis = null;
            try{
                fis = new FileInputStream(prop);
                props.load(fis);
            }catch(Exception e){
                // Any failure opening or reading the file is rethrown unchecked, wrapped in a
                // RuntimeException, so the caller gets no partial result.
                throw new java.lang.RuntimeException(e);
            }finally{
                // The stream is closed in finally even when loading fails, and any error from
                // close is ignored so it does not replace the original failure.
                if (fis != null){
                    try{
                        fis.close();
                    }catch(Exception e1){
                    }
                }
            }
        }
        return props;
    }
    public String getToolHtmlTitle(){
        return "Java Cloud Service Commandline Tool.";
    }

    /**
     * Stores the command in the static table under its getCommandName(). The static initializer
     * calls this after each command's args and shortcuts are set.
     */
    public static void addCommandLine(CommandLine command) {
        allCommands.put(command.getCommandName(), command);
    }

    /**
     * Returns the static field itself, so the caller sees every command registered during class
     * initialization.
     */
    @Override
    public OrderedMap<String, CommandLine> getAllCommands() {
        return allCommands;
    }

    /**
     * Builds the top-level usage text: a syntax line, the localized note, and three numbered
     * example command lines. With html set, the examples are XML-escaped and then wrapped by
     * convertToHelpText with 160 and 10, and the note is wrapped with 80 and 5. Without html, all
     * parts are returned as plain text.
     */
    public String getUsage(boolean html){
        String command1 = "java -jar "+JAR_NAME+" -install -application myApp -"+"user"+" user1 " +
        		"-path c:\\local\\myapp.war -serviceinstance myservice -identitydomain myidentitydomain";
        String command2 = "java -jar "+JAR_NAME+" -job-status -"+"user"+" user1 -"+"jobid"+" 23223";
        String command3 = "java -jar "+JAR_NAME+" query-service-metrics -help";
        String note = NLSUtil.localizeMessage("NLS_USAGE_NOTE", JAR_NAME);
        // The examples are escaped before the wrap step, so the encoded form is what
        // convertToHelpText wraps. The html ? 160 : 80 checks below sit inside html-only branches
        // and therefore always pass 160.
        if (html ){
            command1 = CloudUtil.textEncodetoXML(command1, true);
            command2 = CloudUtil.textEncodetoXML(command2, true);
            command3 = CloudUtil.textEncodetoXML(command3, true);
        }
        return "java -jar "+JAR_NAME+" <-command> [-argument ...] [-help] \n\n"+(html ? CloudUtil.convertToHelpText(note, 80, 5) : note) +"\n\n\n" +
            "For example:\n     1.)"+
            (html ? CloudUtil.convertToHelpText(command1, html ? 160 : 80, 10) : command1) + 
            "\n\n     2.)"+(html ? CloudUtil.convertToHelpText(command2, html ? 160 : 80, 10) : command2) + 
            "\n\n     3.)"+(html ? CloudUtil.convertToHelpText(command3, html ? 160 : 80, 10) : command3);
    }
}
