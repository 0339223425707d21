/*
 * Builds the command set of an interactive shell. createWith first defines reusable argument
 * definitions. It then creates one CommandLine per shell command, binds each to an executor class
 * through a WLSTExecutorProvider tied to the given shell, and registers it in the static
 * allCommands map. The base class reads that map back through getAllCommands, and reads the
 * shell's runtime properties through getDefaultProperties, which returns the same Properties
 * object whichever command asks. getUsage and getToolHtmlTitle supply the text for plain and HTML
 * help. Because allCommands is static, every WLSTMain instance sees the commands registered by
 * every createWith call.
 */
package oracle.cloud.paas.client.cli.command.common.wlst;

import java.util.Arrays;
import java.util.Properties;

import oracle.cloud.paas.client.ClientConstants;
import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.cli.command.HtmlUsagePageGenerator;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.Echo;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ListWSSCertificates;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.WLSTConnect;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.WLSTDisconnect;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.logging.ListLoggers;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.logging.SetLogLevel;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.saml.DeleteSAMLTrust;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.saml.DisplaySAMLTrust;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.saml.SetSAMLTrust;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.ListAvailablePolicies;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.client.AttachClientPolicy;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.client.DetachClientPolicy;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.client.DisableClientPolicy;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.client.EnableClientPolicy;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.client.ListClientStubProperties;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.client.ListClients;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.client.SetClientStubProperty;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.service.AttachServicePolicy;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.service.DetachServicePolicy;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.service.DisableServicePolicy;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.service.EnableServicePolicy;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.service.ListServices;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.service.SetServiceConfiguration;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.service.SetServicePolicyOverride;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.CommandLineArg;
import oracle.cloudlogic.javaservice.common.clibase.MainBase;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.provider.CliExecutorProvider;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;

/**
 * Commands live in the class-wide allCommands map rather than in each instance, so two instances
 * differ only in their defaultCommand and properties fields.
 */
public class WLSTMain extends MainBase implements ClientConstants {
    /**
     * Stores the given name in the inherited defaultCommand field; createWith passes null, so
     * shells built there have no default command set.
     */
    public WLSTMain(String defaultCommand) {
        this.defaultCommand = defaultCommand;
    }

    /**
     * The Properties object handed back by getDefaultProperties for every command. createWith
     * fills it from shell.getRuntimeProperties(); it stays null when createWith receives a null
     * shell, or when an instance is made with the constructor alone.
     */
    Properties properties = null;

    /**
     * Returns the static map, so every instance gets the same object back, and its contents grow
     * with each addCommandLine call made anywhere.
     */
    @Override
    public OrderedMap<String, CommandLine> getAllCommands() {
        return allCommands;
    }

    /**
     * Keyed by command name. final fixes only the reference; the contents change on every
     * registration. Each createWith call adds its commands to this same map under the same names,
     * so the map is shared by every shell built in the process.
     */
    public final static OrderedMap<String, CommandLine> allCommands = new OrderedMap<String, CommandLine>();

    /**
     * Builds and returns a fully populated WLSTMain. Argument definitions come first because
     * several commands share them: the same CommandLineArg object, such as module, service,
     * subject or policyuris, is added to many commands, so changing one here changes it for all of
     * them. Variants are made with simpleClone and then adjusted. Every command below follows the
     * same order: name, description, executor provider, arguments, help, debug arguments,
     * updateShortCut, then registration in allCommands.
     */
    public static WLSTMain createWith(WLSTShell shell) throws Exception {
        try {

            // Starts from the common alias argument defined on Main, then makes it mandatory and
            // adds "trustedDN" as a replacement option name. Only set-token-issuer-trust uses it,
            // together with dns, whose option name is trustedDN. The two localized descriptions
            // name each other through their message parameters.
            CommandLineArg alias = Main.ARG_ALIAS.simpleClone();
            alias.setDescription(NLSUtil.localizeMessage("NLS_PARAM_SAML_TRUSTED_ALIAS", "trustedDN"));
            alias.setMandatory(true);
            alias.addReplacementOptionName("trustedDN");

            // Single-valued SAML token type, shortcut tt. It defaults to "dns.sv" and accepts only
            // the three listed values. A trust command run without -tokentype therefore receives
            // dns.sv, while a value such as dns.hok, used in the list example, must be given
            // explicitly.
            CommandLineArg token = new CommandLineArg("tokentype", false,
                                                      new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one, null,
                                                                                          null),
                                                      NLSUtil.localizeMessage("NLS_PARAM_SAML_TOKEN_TYPE"));

            token.setShortCut("tt");
            token.setOptionDefaltValue("dns.sv");
            token.setPossibleEnumValues(Arrays.asList("dns.sv", "dns.hok", "dns.jwt"));
            token.setNullStringAllowed(true);

            // Optional issuer, shortcut is, defaulting to "None". Only list-token-issuer-trust
            // adds this object directly; the set and delete trust commands use the stricter clone
            // made next.
            CommandLineArg issuer = new CommandLineArg("issuer", false,
                                                       new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,
                                                                                           null, null),
                                                       NLSUtil.localizeMessage("NLS_PARAM_SAML_ISSUER"));
            issuer.setShortCut("is");
            issuer.setOptionDefaltValue("None");
            issuer.setNullStringAllowed(true);

            // Clone of issuer with the default cleared and the mandatory flag set. As a result,
            // set-token-issuer-trust and delete-token-issuer-trust reject a call that has no
            // -issuer, while the listing command falls back to "None".
            CommandLineArg set_cmd_issuer = issuer.simpleClone();
            set_cmd_issuer.setOptionDefaltValue(null);
            set_cmd_issuer.setMandatory(true);

            // Trusted distinguished names for set-token-issuer-trust, shortcut dns. It takes many
            // values with a null separator, rather than the "," used by dump and policyuris. A
            // single DN such as CN=COne,OU=Test,ST=CA already contains commas, and the example in
            // that command's description wraps each DN in escaped quotes.
            CommandLineArg dns = new CommandLineArg("trustedDN", false,
                                                    new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.many, null,
                                                                                        null),
                                                    NLSUtil.localizeMessage("NLS_PARAM_SAML_TRUSTED_DN", "alias"));
            dns.setShortCut("dns");
            dns.setNullStringAllowed(true);

            // Only hist uses this argument, shortcut dmp. It takes many values with "," as the
            // separator, and null strings are allowed.
            CommandLineArg dump = new CommandLineArg("dump", false,
                                                     new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.many, ",",
                                                                                         null),
                                                     NLSUtil.localizeMessage("NLS_PARAM_DUMP_HISTORY"));
            dump.setNullStringAllowed(true);

            dump.setShortCut("dmp");

            // module, subject, service, port and serviceref are mandatory single-valued names,
            // each created once and added to many web-service commands. A change to one of these
            // objects, such as its shortcut or mandatory flag, reaches every command that adds it.
            CommandLineArg module = new CommandLineArg("module", true,
                                                       new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one, null,
                                                                                           null),
                                                       NLSUtil.localizeMessage("NLS_PARAM_MODULE_NAME"));
            module.setShortCut("mod");
            CommandLineArg subject = new CommandLineArg("subject", true,
                                                        new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,
                                                                                            null, null),
                                                        NLSUtil.localizeMessage("NLS_PARAM_SUBJECT_NAME"));
            subject.setShortCut("sub");

            // Reuses the option name "subject" and shortcut "sub" of the mandatory subject, but is
            // optional and defaults to "server". Only list-all-webservice-policies adds it, so
            // that command accepts -subject (its description passes "client") without requiring
            // it. The endpoint commands keep the mandatory subject above.
            CommandLineArg target = new CommandLineArg("subject", false,
                                                       new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one, null,
                                                                                           null),
                                                       NLSUtil.localizeMessage("NLS_PARAM_TARGET_NAME"));
            target.setShortCut("sub");
            target.setOptionDefaltValue("server");

            // Optional category, shortcut cat, defaulting to "security" and marked hidden. Only
            // list-all-webservice-policies adds it.
            CommandLineArg category = new CommandLineArg("category", false,
                                                         new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one, null,
                                                                                             null),
                                                         NLSUtil.localizeMessage("NLS_PARAM_CATEGORY_NAME"));
            category.setShortCut("cat");
            category.setOptionDefaltValue("security");
            category.setHidden(true);

            CommandLineArg service = new CommandLineArg("service", true,
                                                        new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one, null,
                                                                                            null),
                                                        NLSUtil.localizeMessage("NLS_PARAM_WEB_SERVICE_NAME"));
            service.setShortCut("svc");

            CommandLineArg port = new CommandLineArg("port", true,
                                                     new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one, null,
                                                                                         null),
                                                     NLSUtil.localizeMessage("NLS_PARAM_PORT_NAME"));
            port.setShortCut("prt");

            // Both this and policyuri below use the option name "policyuri", the shortcut "uri"
            // and the mandatory flag. This one takes many values with "," as the separator and is
            // shared by the attach, detach, enable and disable commands for services and clients.
            CommandLineArg policyuris = new CommandLineArg("policyuri", true,
                                                           new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.many,
                                                                                               ",", null),
                                                           NLSUtil.localizeMessage("NLS_PARAM_POLICY_URI"));
            policyuris.setShortCut("uri");

            // Single-valued form of the policy URI. Only set-webservice-policy-override adds it,
            // so that command names one policy per call, as its example with
            // oracle/wss10_message_protection_service_policy shows.
            CommandLineArg policyuri = new CommandLineArg("policyuri", true,
                                                          new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,
                                                                                              ",", null),
                                                          NLSUtil.localizeMessage("NLS_PARAM_POLICY_URI"));
            policyuri.setShortCut("uri");

            // Properties-typed argument for set-webservice-config, shortcut cp. The descriptions
            // added to it below list the keys a user may pass; for example,
            // "enable=true,enableTestPage=true,enableWSDL=false" from that command's example sets
            // three of them.
            CommandLineArg props = new CommandLineArg("configprops", true,
                                                      new CommandLineArg.PropertiesOptionType(),
                                                      NLSUtil.localizeMessage("NLS_PARAM_CONFIG_PROPERTIES"));
            props.setShortCut("cp");
            CommandLineArg serviceref = new CommandLineArg("serviceref", true,
                                                           new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,
                                                                                               null, null),
                                                           NLSUtil.localizeMessage("NLS_PARAM_SERVICE_REF"));
            serviceref.setShortCut("ref");

            // Mandatory client type, shortcut ct, with "wsconn" as its default value. It is shared
            // by every client-policy command and by both client-property commands.
            CommandLineArg clienttype = new CommandLineArg("clienttype", true,
                                                           new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,
                                                                                               null, null),
                                                           NLSUtil.localizeMessage("NLS_PARAM_CLIENT_TYPE"));
            clienttype.setShortCut("ct");
            clienttype.setOptionDefaltValue("wsconn");

            // Mandatory logger name, with no shortcut set. set-log-level adds this object
            // directly; list-loggers adds an optional clone made where that command is built.
            CommandLineArg logger = new CommandLineArg("logger", true,
                                                       new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one, null,
                                                                                           null),
                                                       NLSUtil.localizeMessage("NLS_PARAM_LOGGER_NAME"));

            // Mandatory log level, with no shortcut and no list of allowed values, unlike
            // tokentype. The set-log-level example passes ALL.
            CommandLineArg level = new CommandLineArg("level", true,
                                                      new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one, null,
                                                                                          null),
                                                      NLSUtil.localizeMessage("NLS_PARAM_LOG_LEVEL"));

            new CommandLineArg("pattern", false,
                               new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,
                                                                   null, null),
                               NLSUtil.localizeMessage("NLS_PARAM_PATTERN"));


            // Boolean defaulting to "false". Its shortcut cl matches the "-cl" in the list-loggers
            // example.
            CommandLineArg childloggers = new CommandLineArg("childloggers", false,
                                                             new CommandLineArg.BooleanOptionType(),
                                                             NLSUtil.localizeMessage("NLS_PARAM_CHILD_LOGGERS"));
            childloggers.setShortCut("cl");
            childloggers.setOptionDefaltValue("false");

            // Declared here but assigned only just before main is created, next to retainprops,
            // which shares its option name.
            CommandLineArg retain;

            // Each addPropertyDescription attaches a typed CommandLineArg that documents one
            // configprops key: four booleans (enable, enableTestPage, enableWSDL, enableREST) and
            // one number (maxRequestSize).
            props.addPropertyDescription(new CommandLineArg("enable", false, new CommandLineArg.BooleanOptionType(),
                                                            "Enables or disables the web service endpoint."));
            props.addPropertyDescription(new CommandLineArg("enableTestPage", false,
                                                            new CommandLineArg.BooleanOptionType(),
                                                            "Enables or disables the test page for this web service endpoint."));
            props.addPropertyDescription(new CommandLineArg("enableWSDL", false, new CommandLineArg.BooleanOptionType(),
                                                            "Enables or disables access to the WSDL(Web Service Description Language) document."));
            props.addPropertyDescription(new CommandLineArg("enableREST", false, new CommandLineArg.BooleanOptionType(),
                                                            "Enables or disables REST access to the web service."));
            props.addPropertyDescription(new CommandLineArg("maxRequestSize", false,
                                                            new CommandLineArg.NumberOptionType(),
                                                            "The maximum size of a request that this web service can handle."));
            // Properties-typed argument for set-webservice-policy-override, shortcut op. Its
            // descriptions cover two keystore CSF keys and one boolean flag.
            CommandLineArg overrideprops = new CommandLineArg("overrideprops", true,
                                                              new CommandLineArg.PropertiesOptionType(),
                                                              NLSUtil.localizeMessage("NLS_PARAM_OVERRIDE_PROPERTIES"));
            overrideprops.setShortCut("op");

            overrideprops.addPropertyDescription(new CommandLineArg("keystore.sig.csf.key", false,
                                                                    new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,
                                                                                                        null, null),
                                                                    "CSF key against which the signing key alias and the key password are stored."));
            overrideprops.addPropertyDescription(new CommandLineArg("keystore.enc.csf.key", false,
                                                                    new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,
                                                                                                        null, null),
                                                                    "CSF key against which the encryption key alias and the key password are stored."));
            // Unlike the other property descriptions, this one uses the constructor with two more
            // strings: the key name again and "true".
            overrideprops.addPropertyDescription(new CommandLineArg("saml.enveloped.signature.required", false,
                                                                    new CommandLineArg.BooleanOptionType(),
                                                                    "The flag to indicate if the bearer token is signed using the domain signature key.",
                                                                    "saml.enveloped.signature.required", "true"));


            //stub props
            CommandLineArg stubprops = new CommandLineArg("stubprops", true,
                                                          new CommandLineArg.PropertiesOptionType(),
                                                          NLSUtil.localizeMessage("NLS_PARAM_CLIENT_STUB_PROPERTIES"));
            // Properties-typed argument for set-webservice-client-property, shortcut sp. Two of
            // the keys, javax.xml.ws.service.endpoint.address and javax.xml.ws.session.maintain,
            // are standard JAX-WS request-context property names; the rest are described by the
            // text given with each.
            stubprops.setShortCut("sp");

            // The username and password descriptions both point users to csf-key, described two
            // entries below, as the way to reference stored credentials.
            stubprops.addPropertyDescription(new CommandLineArg("oracle.webservices.auth.username", false,
                                                                new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,
                                                                                                    null, null),
                                                                "The user name to be used in the outbound call. It is recommended to use CSF to store the user and pwd against a csf-key and use the csk-key here. Please see csf-key below."));
            stubprops.addPropertyDescription(new CommandLineArg("oracle.webservices.auth.password", false,
                                                                new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,
                                                                                                    null, null),
                                                                "The password to be used in the outbound call. It is recommended to use CSF to store the user and pwd against a csf-key and use the csk-key here. Please see csf-key below."));
            stubprops.addPropertyDescription(new CommandLineArg("csf-key", false,
                                                                new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,
                                                                                                    null, null),
                                                                "The CSF(Credential Store Framework) key used to reference the user and pwd."));
            stubprops.addPropertyDescription(new CommandLineArg("javax.xml.ws.service.endpoint.address", false,
                                                                new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,
                                                                                                    null, null),
                                                                "Endpoint URL to which the client will send the request."));
            stubprops.addPropertyDescription(new CommandLineArg("saml.issuer.name", false,
                                                                new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,
                                                                                                    null, null),
                                                                "The SAML token issuer name."));
            stubprops.addPropertyDescription(new CommandLineArg("keystore.enc.csf.key", false,
                                                                new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,
                                                                                                    null, null),
                                                                "For WSS11 policies, keystore.enc.csf.key is used for asynchronous clients only. For WSS10 policies, keystore.enc.csf.key is used for both asynchronous and synchronous clients."));

            stubprops.addPropertyDescription(new CommandLineArg("keystore.recipient.alias", false,
                                                                new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,
                                                                                                    null, null),
                                                                "Identifies the public certificate of the service.If the certificate is published in the WSDL, then this is ignored."));

            stubprops.addPropertyDescription(new CommandLineArg("keystore.sig.csf.key", false,
                                                                new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,
                                                                                                    null, null),
                                                                "Identifies the client key to sign the message."));

            // The only boolean among the stub property descriptions; all the others are
            // single-valued strings.
            stubprops.addPropertyDescription(new CommandLineArg("javax.xml.ws.session.maintain", false,
                                                                new CommandLineArg.BooleanOptionType(),
                                                                "Flag that specifies whether the session should be maintained.\nNote: This property is not available for asynchronous Web service Callback clients."));


            // Two booleans share the option name "retain" but have different defaults. retain
            // (false) is added only to exit, and retainprops (true) only to
            // set-webservice-client-property. Omitting -retain therefore gives false for exit and
            // true for set-webservice-client-property.
            retain = new CommandLineArg("retain", false, new CommandLineArg.BooleanOptionType(),
                                        NLSUtil.localizeMessage("NLS_PARAM_WLST_RETAIN_SESSION"));
            retain.setOptionDefaltValue("false");
            CommandLineArg retainprops = new CommandLineArg("retain", false, new CommandLineArg.BooleanOptionType(),
                                                            NLSUtil.localizeMessage("NLS_PARAM_CLIENT_STUB_PROPERTIES_RETAIN"));
            retainprops.setOptionDefaltValue("true");

            // Built with no default command. Each main.addCommandLine call below invokes the
            // static method, so registration goes into allCommands rather than into this instance.
            WLSTMain main = new WLSTMain(null);
            // runtime properties injected here are returned by getDefaultProperties
            main.properties = shell == null ? null : shell.getRuntimeProperties();
            // Sets the inherited test-mode flag on every instance built by createWith, before any
            // commands are registered.
            main.setTEST_MODE(true);

            // The name is set before the description because the description reads
            // getCommandName(). The example expands to "set application=myapp;set
            // application;set", which shows setting, removing and printing a default.
            CommandLine command = new CommandLine();

            command.setCommandName("set");
            command.setDescription("sets or removes or prints default values for all arguments supported by various commands in this shell." +
                                   "If an argument is set here, that does not need to be passed on the command line.\n" +
                                   "E.g) " + command.getCommandName() + " " + "application" + "=myapp;" + command.getCommandName() + " " +
                                   "application" + ";" + command.getCommandName());
            // Binds the Set executor class to this shell; the shell reference is passed as
            // received, including null.
            command.setCliProvider(new WLSTExecutorProvider<Set>(shell, Set.class));

            // set adds Main.gridwidth and help but not addDebugArgs. It is the only command here
            // without debug arguments.
            command.addArg(Main.gridwidth);
            command.addHelp();
            // Called after every argument, help and debug argument has been added, and each
            // command below keeps this order.
            command.updateShortCut();

            // Stores set in the static allCommands under its name.
            main.addCommandLine(command);

            // Reusing the variable is harmless because the previous CommandLine is already held in
            // allCommands.
            command = new CommandLine();
            // connect and disconnect take no arguments beyond help and debug; they differ only in
            // name, description and executor class.
            command.setCommandName("connect");

            command.setDescription("Goes online.\n" + "E.g) " + command.getCommandName());
            command.setCliProvider(new WLSTExecutorProvider<WLSTConnect>(shell, WLSTConnect.class));

            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            command.setCommandName("disconnect");

            command.setDescription("Goes Offline.\n" + "E.g) " + command.getCommandName());
            command.setCliProvider(new WLSTExecutorProvider<WLSTDisconnect>(shell, WLSTDisconnect.class));

            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            // Takes no arguments of its own, only help and debug arguments.
            command.setCommandName("list-applications");

            command.setDescription("Lists all the deployed applications.\n" + "E.g) " + command.getCommandName());
            command.setCliProvider(new WLSTExecutorProvider<ListApplications>(shell, ListApplications.class));

            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            // Takes only Main.appName. The example reads "restart-application -application myapp";
            // the trailing empty string adds nothing.
            command.setCommandName("restart-application");
            command.setDescription("Restarts an application\n" + "E.g) " + command.getCommandName() + " -" + "application" + " myapp" +
                                   "");
            command.setCliProvider(new WLSTExecutorProvider<RestartApplication>(shell, RestartApplication.class));
            command.addArg(Main.appName);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            // The only command that adds category and target, so -subject is optional here and
            // defaults to "server".
            command.setCommandName("list-all-webservice-policies");
            command.setDescription("Lists all the available webservice policies.\n" + "E.g) " + command.getCommandName() + ";" +
                                   command.getCommandName() + "-" + "subject" + " client");
            command.setCliProvider(new WLSTExecutorProvider<ListAvailablePolicies>(shell, ListAvailablePolicies.class));
            command.addArg(category);
            command.addArg(target);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            // Adds Main.appName and Main.fullFormat; the example passes -verbose as the extra
            // switch.
            command.setCommandName("list-webservices");
            command.setDescription("Lists all the web services.\n" + "E.g) " + command.getCommandName() + " -" + "application" +
                                   " myapp -" + "verbose" + "");
            command.setCliProvider(new WLSTExecutorProvider<ListServices>(shell, ListServices.class));
            command.addArg(Main.appName);
            command.addArg(Main.fullFormat);

            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            // attach, detach, enable and disable for service policies add the same five arguments
            // in the same order (appName, module, service, subject, policyuris) and differ only in
            // name, description and executor class. The example gives the service as a qualified
            // name with its namespace in braces.
            command.setCommandName("attach-webservice-policy");
            command.setDescription("Attaches service policies to a web service endpoint.\n" + "E.g) " + command.getCommandName() +
                                   " -" + "application" + " myapp" + " -" + "module" + " myweb -" +
                                   "service" + " {http://sample.test.ws/}MyTestService -" + "subject" + " mytestport -" + "policyuri" +
                                   " oracle/wss_saml_or_username_token_service_policy");
            command.setCliProvider(new WLSTExecutorProvider<AttachServicePolicy>(shell, AttachServicePolicy.class));
            command.addArg(Main.appName);
            command.addArg(module);
            command.addArg(service);
            command.addArg(subject);
            command.addArg(policyuris);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            command.setCommandName("detach-webservice-policy");
            command.setDescription("Detaches service policies from a web service endpoint.\n" + "E.g) " + command.getCommandName() +
                                   " -" + "application" + " myapp" + " -" + "module" + " myweb -" +
                                   "service" + " {http://sample.test.ws/}MyTestService -" + "subject" + " mytestport -" + "policyuri" +
                                   " oracle/wss_saml_or_username_token_service_policy");
            command.setCliProvider(new WLSTExecutorProvider<DetachServicePolicy>(shell, DetachServicePolicy.class));
            command.addArg(Main.appName);
            command.addArg(module);
            command.addArg(service);
            command.addArg(subject);
            command.addArg(policyuris);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            command.setCommandName("enable-webservice-policy");
            command.setDescription("Enables  already attached policies at a web service endpoint.\n" + "E.g) " +
                                   command.getCommandName() + " -" + "application" + " myapp" + " -" +
                                   "module" + " myweb -" + "service" + " {http://sample.test.ws/}MyTestService -" + "subject" +
                                   " mytestport -" + "policyuri" + " oracle/wss_saml_or_username_token_service_policy");
            command.setCliProvider(new WLSTExecutorProvider<EnableServicePolicy>(shell, EnableServicePolicy.class));
            command.addArg(Main.appName);
            command.addArg(module);
            command.addArg(service);
            command.addArg(subject);
            command.addArg(policyuris);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            command.setCommandName("disable-webservice-policy");
            command.setDescription("Disables  active policies at a web service endpoint.\n" + "E.g) " + command.getCommandName() +
                                   " -" + "application" + " myapp" + " -" + "module" + " myweb -" +
                                   "service" + " {http://sample.test.ws/}MyTestService -" + "subject" + " mytestport -" + "policyuri" +
                                   " oracle/wss_saml_or_username_token_service_policy");
            command.setCliProvider(new WLSTExecutorProvider<DisableServicePolicy>(shell, DisableServicePolicy.class));
            command.addArg(Main.appName);
            command.addArg(module);
            command.addArg(service);
            command.addArg(subject);
            command.addArg(policyuris);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            // Same target arguments as the service-policy commands, but with props in place of
            // policyuris.
            command.setCommandName("set-webservice-config");
            command.setDescription("Sets web services configuration.\n" + "E.g) " + command.getCommandName() + " -" + "application" +
                                   " myapp" + " -" + "module" + " myweb -" +
                                   "service" + " {http://sample.test.ws/}MyTestService -" + "subject" + " mytestport -" +
                                   "configprops" + " enable=true,enableTestPage=true,enableWSDL=false");
            command.setCliProvider(new WLSTExecutorProvider<SetServiceConfiguration>(shell, SetServiceConfiguration.class));
            command.addArg(Main.appName);
            command.addArg(module);
            command.addArg(service);
            command.addArg(subject);
            command.addArg(props);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            // Adds the single-valued policyuri and overrideprops; the example sets
            // keystore.sig.csf.key=sign-csf-key.
            command.setCommandName("set-webservice-policy-override");
            command.setDescription("Sets web service policy overrides.\n" + "E.g) " + command.getCommandName() + " -" + "application" +
                                   " myapp" + " -" + "module" + " myweb -" +
                                   "service" + " {http://sample.test.ws/}MyTestService -" + "subject" + " mytestport -" + "policyuri" +
                                   " oracle/wss10_message_protection_service_policy -" + "overrideprops" +
                                   " keystore.sig.csf.key=sign-csf-key");
            command.setCliProvider(new WLSTExecutorProvider<SetServicePolicyOverride>(shell, SetServicePolicyOverride.class));
            command.addArg(Main.appName);
            command.addArg(module);
            command.addArg(service);
            command.addArg(subject);
            command.addArg(policyuri);
            command.addArg(overrideprops);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            // Mirrors list-webservices: appName plus fullFormat, with the same -verbose example.
            command.setCommandName("list-webservice-clients");
            command.setDescription("Lists all the web service clients.\n" + "E.g) " + command.getCommandName() + " -" + "application" +
                                   " myapp;" + command.getCommandName() + " -" + "application" + " myapp -" + "verbose");
            command.setCliProvider(new WLSTExecutorProvider<ListClients>(shell, ListClients.class));
            command.addArg(Main.appName);
            command.addArg(Main.fullFormat);

            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            // The four client-policy commands address a client through clienttype, serviceref and
            // port instead of service and subject, and all take the multi-valued policyuris.
            command.setCommandName("attach-webservice-client-policy");
            command.setDescription("Attaches client policies to a web service client.\n" + "E.g) " + command.getCommandName() + " -" +
                                   "application" + " myapp" + " -" + "module" + " myweb -" + "clienttype" + " wsconn -" +
                                   "serviceref" + " myserviceref -" + "port" + " serviceport -" + "policyuri" +
                                   " oracle/wss_saml_token_bearer_over_ssl_client_policy");
            command.setCliProvider(new WLSTExecutorProvider<AttachClientPolicy>(shell, AttachClientPolicy.class));
            command.addArg(Main.appName);
            command.addArg(module);
            command.addArg(clienttype);
            command.addArg(serviceref);
            command.addArg(port);
            command.addArg(policyuris);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            command.setCommandName("detach-webservice-client-policy");
            command.setDescription("Detaches client policies to a web service client.\n" + "E.g) " + command.getCommandName() + " -" +
                                   "application" + " myapp" + " -" + "module" + " myweb -" + "clienttype" + " wsconn -" +
                                   "serviceref" + " myserviceref -" + "port" + " serviceport -" + "policyuri" +
                                   " oracle/wss_saml_token_bearer_over_ssl_client_policy");
            command.setCliProvider(new WLSTExecutorProvider<DetachClientPolicy>(shell, DetachClientPolicy.class));
            command.addArg(Main.appName);
            command.addArg(module);
            command.addArg(clienttype);
            command.addArg(serviceref);
            command.addArg(port);
            command.addArg(policyuris);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            command.setCommandName("enable-webservice-client-policy");
            command.setDescription("Enables client policies to a web service client.\n" + "E.g) " + command.getCommandName() + " -" +
                                   "application" + " myapp" + " -" + "module" + " myweb -" + "clienttype" + " wsconn -" +
                                   "serviceref" + " myserviceref -" + "port" + " serviceport -" + "policyuri" +
                                   " oracle/wss_saml_token_bearer_over_ssl_client_policy");
            command.setCliProvider(new WLSTExecutorProvider<EnableClientPolicy>(shell, EnableClientPolicy.class));
            command.addArg(Main.appName);
            command.addArg(module);
            command.addArg(clienttype);
            command.addArg(serviceref);
            command.addArg(port);
            command.addArg(policyuris);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            command.setCommandName("disable-webservice-client-policy");
            command.setDescription("Detaches client policies to a web service client.\n" + "E.g) " + command.getCommandName() + " -" +
                                   "application" + " myapp" + " -" + "module" + " myweb -" + "clienttype" + " wsconn -" +
                                   "serviceref" + " myserviceref -" + "port" + " serviceport -" + "policyuri" +
                                   " oracle/wss_saml_token_bearer_over_ssl_client_policy");
            command.setCliProvider(new WLSTExecutorProvider<DisableClientPolicy>(shell, DisableClientPolicy.class));
            command.addArg(Main.appName);
            command.addArg(module);
            command.addArg(clienttype);
            command.addArg(serviceref);
            command.addArg(port);
            command.addArg(policyuris);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            // Same client-addressing arguments as the client-policy commands, without any policy
            // URI.
            command.setCommandName("list-webservice-client-properties");
            command.setDescription("Lists client stub properties to a web service client.\n" + "E.g) " + command.getCommandName() +
                                   " -" + "application" + " myapp" + " -" + "module" + " myweb -" +
                                   "clienttype" + " wsconn -" + "serviceref" + " myserviceref -" + "port" + " serviceport");
            command.setCliProvider(new WLSTExecutorProvider<ListClientStubProperties>(shell, ListClientStubProperties.class));
            command.addArg(Main.appName);
            command.addArg(module);
            command.addArg(clienttype);
            command.addArg(serviceref);
            command.addArg(port);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            // Adds stubprops and retainprops, so -retain defaults to true for this command.
            command.setCommandName("set-webservice-client-property");
            command.setDescription("Sets web service client stub properties to a web service client.\n" + "E.g) " +
                                   command.getCommandName() + " -" + "application" + " myapp" + " -" + "module" + " myweb -" +
                                   "clienttype" + " wsconn -" + "serviceref" + " myserviceref -" + "port" + " serviceport");
            command.setCliProvider(new WLSTExecutorProvider<SetClientStubProperty>(shell, SetClientStubProperty.class));
            command.addArg(Main.appName);
            command.addArg(module);
            command.addArg(clienttype);
            command.addArg(serviceref);
            command.addArg(port);
            command.addArg(stubprops);
            command.addArg(retainprops);

            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            // Uses the optional issuer, defaulting to "None", and the tokentype argument.
            command.setCommandName("list-token-issuer-trust");
            command.setDescription("Displays SAML token trust.\n" + "E.g) " + command.getCommandName() + " -" + "tokentype" + " dns.hok");
            command.setCliProvider(new WLSTExecutorProvider<DisplaySAMLTrust>(shell, DisplaySAMLTrust.class));
            command.addArg(issuer);
            command.addArg(token);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            // The Java escapes render the second example as -trustedDN
            // "\\"CN=COne,OU=Test,ST=CA\\",\\"CN=CTwo\\"", with two quoted DNs inside one quoted
            // value. The command adds set_cmd_issuer, token, the mandatory alias and dns.
            command.setCommandName("set-token-issuer-trust");
            command.setDescription("Sets SAML token trust.\n" + "E.g) " + command.getCommandName() + " -" + "alias" + " test" + " -" +
                                   "issuer" + " ora ; \n" + command.getCommandName() + " -" + "issuer" + " ora" + " -" + "trustedDN" +
                                   " \"\\\\\"CN=COne,OU=Test,ST=CA\\\\\",\\\\\"CN=CTwo\\\\\"\"");
            command.setCliProvider(new WLSTExecutorProvider<SetSAMLTrust>(shell, SetSAMLTrust.class));
            command.addArg(set_cmd_issuer);
            command.addArg(token);
            command.addArg(alias);
            command.addArg(dns);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            // Takes no arguments of its own, only help and debug arguments.
            command.setCommandName("list-wss-certificates");
            command.setDescription("Lists WSS certificates.\n" + "E.g) " + command.getCommandName());
            command.setCliProvider(new WLSTExecutorProvider<ListWSSCertificates>(shell, ListWSSCertificates.class));
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            // Requires -issuer through set_cmd_issuer and takes tokentype, but neither alias nor
            // trustedDN.
            command.setCommandName("delete-token-issuer-trust");
            command.setDescription("Deletes SAML token trust.\n" + "E.g) " + command.getCommandName() + " -" + "issuer" +
                                   " www.sample.com");
            command.setCliProvider(new WLSTExecutorProvider<DeleteSAMLTrust>(shell, DeleteSAMLTrust.class));
            command.addArg(set_cmd_issuer);
            command.addArg(token);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            command.setCommandName("list-loggers");
            command.setDescription("List the name and log level of all the Loggers or of a given Logger and optionally its children.\n" +
                                   "E.g) " + command.getCommandName() + " -" + "logger" + " test" + " -cl");

            command.setCliProvider(new WLSTExecutorProvider<ListLoggers>(shell, ListLoggers.class));

            // Optional clone of logger with null strings disallowed. list-loggers can therefore
            // run without -logger, which its description covers as listing all loggers, while
            // set-log-level still requires the original mandatory logger.
            CommandLineArg logger1 = logger.simpleClone();
            logger1.setMandatory(false);
            logger1.setNullStringAllowed(false);

            command.addArg(logger1);
            command.addArg(childloggers);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);


            command = new CommandLine();
            command.setCommandName("set-log-level");
            command.setDescription("Set the Log level of the Logger to the given level.\n" + "E.g) " + command.getCommandName() + " -" +
                                   "logger" + " test.TestLogger" + " -" + "level" + " ALL");
            command.setCliProvider(new WLSTExecutorProvider<SetLogLevel>(shell, SetLogLevel.class));
            command.addArg(logger);
            command.addArg(level);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            command.setCommandName("echo");
            // Accepts one free string after the command name as an extra argument, as in "echo
            // text".
            command.setExtraArgsType(new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one, null, null));
            command.setDescription("Echos the given text .\n" + "E.g) " + command.getCommandName() + " text");
            command.setCliProvider(new WLSTExecutorProvider<Echo>(shell, Echo.class));

            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            command.setCommandName("usage");
            // Unlike the other commands, usage is not bound to the shell. Its CliExecutorProvider
            // runs HtmlUsagePageGenerator with this main as the MainBase. It is registered before
            // exit and hist and after every other command.
            command.setCliProvider(new CliExecutorProvider(HtmlUsagePageGenerator.class, MainBase.class, main));

            command.setDescription(NLSUtil.localizeMessage("COMMAND_DESCR_USAGE", HtmlUsagePageGenerator.FILE_NAME));

            // Optional single-valued output file argument, with localized description and message
            // texts.
            command.addArg(new CommandLineArg("output", false,
                                              new CommandLineArg.FileOptionType(CommandLineArg.CardinalityEnum.one, null, null, true,
                                                                                true), NLSUtil.localizeMessage("PARAM_DESCR_OUTPUT"),
                                              NLSUtil.localizeMessage("PARAM_MSG_OUTDIR")));

            // Hidden boolean, shortcut x, defaulting to "false"; only usage adds it.
            CommandLineArg xml = new CommandLineArg("xml", false, new CommandLineArg.BooleanOptionType(),
                                                    "When true, the help is printed as an xml document.");
            xml.setOptionDefaltValue("false");
            xml.setShortCut("x");
            xml.setHidden(true);

            command.addArg(xml);

            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            command.setCommandName("exit");
            // Accepts one extra string and adds retain, so -retain defaults to false for exit.
            command.setExtraArgsType(new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one, null, null));
            command.setDescription("Exits from this shell.");
            command.setCliProvider(new WLSTExecutorProvider<Exit>(shell, Exit.class));
            command.addArg(retain);
            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);

            command = new CommandLine();
            command.setCommandName("hist");
            // The extra string argument carries the id in the "hist id" form shown in the
            // description; dump is the only named argument.
            command.setExtraArgsType(new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one, null, null));
            command.setDescription("Displays history of commands. It can also execute a command from the history.\n" + "E.g) " +
                                   command.getCommandName() + ";" + command.getCommandName() + " id");
            command.setCliProvider(new WLSTExecutorProvider<History>(shell, History.class));
            command.addArg(dump);

            command.addHelp();
            command.addDebugArgs();
            command.updateShortCut();
            main.addCommandLine(command);


            // Returned only after every command has been registered in allCommands.
            return main;

        } catch (Exception e) {
            // The stack trace is printed and the same exception is rethrown, so the caller still
            // sees the failure. Commands registered before the failing step stay in the static
            // allCommands.
            e.printStackTrace();
            throw e;
        }


    }

    /**
     * Fixed title used for HTML help output.
     */
    public String getToolHtmlTitle() {
        return "Domain, Application Configuration Shell";
    }


    /**
     * Builds the help text from the usage grammar, a localized note and three numbered examples.
     * In plain mode the parts are simply joined: "command [-help] [-args] [input values]
     * [;nextcommand]\n\n" + note + "\n\n\nFor example:\n     1.)list-webservice-clients
     * -application myapp -verbose", followed by the other two examples on lines prefixed "
     * 2.)" and "     3.)".
     */
    public String getUsage(boolean html) {
        String command1 = "list-webservice-clients -application myapp -verbose";
        String command2 = "set application=myapplication \"service=Service with space\"";
        String command3 = "set-webservice-client-property -help";
        String note = NLSUtil.localizeMessage("NLS_WLST_USAGE_NOTE");

        // Only the examples are XML-encoded, and this happens before they are passed to
        // convertToHelpText; command2 contains double quotes.
        if (html) {
            command1 = CloudUtil.textEncodetoXML(command1, true);
            command2 = CloudUtil.textEncodetoXML(command2, true);
            command3 = CloudUtil.textEncodetoXML(command3, true);
        }


        // The grammar shows that several commands can be chained on one line with ";", as the set
        // description's example does.
        final String usage =
            "command [-help] [-args] [input values] [;nextcommand]" + "\n\n";

        // In HTML mode the grammar and note go through convertToHelpText with 80 and 5, and each
        // example with 160 and 10. In plain mode every part is used unchanged.
        return (html ? CloudUtil.convertToHelpText(usage, 80, 5) : usage) + (html ? CloudUtil.convertToHelpText(note, 80, 5) : note) +
               "\n\n\nFor example:\n" + "     1.)" +
               (html ? CloudUtil.convertToHelpText(command1, html ? 160 : 80, 10) : command1) + "\n\n     2.)" +
               (html ? CloudUtil.convertToHelpText(command2, html ? 160 : 80, 10) : command2) + "\n\n     3.)" +
               (html ? CloudUtil.convertToHelpText(command3, html ? 160 : 80, 10) : command3);
    }

    /**
     * Static, so calling it on any instance writes to the shared allCommands. The key is the
     * command's name, so setCommandName must run first.
     */
    public static void addCommandLine(CommandLine command) {
        allCommands.put(command.getCommandName(), command);
    }


    /**
     * Ignores cmd and returns the shared properties field for every command. It returns null when
     * the instance was built from a null shell.
     */
    @Override
    public Properties getDefaultProperties(CommandLine cmd) {
        return properties;

    }
}
