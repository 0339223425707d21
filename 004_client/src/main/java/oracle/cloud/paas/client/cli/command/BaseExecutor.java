package oracle.cloud.paas.client.cli.command;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

import oracle.cloud.paas.client.ClientConstants;
import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.cli.bean.BeanUtils;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.display.Grid;
import oracle.cloudlogic.javaservice.common.clibase.display.Row;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.executor.CliExecutor;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.NameValuePair;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Base of every command that talks to the service: it carries the connection arguments (identity
 * domain, user, password, data center or administrative URL, http proxy, system and provider
 * properties) and reads them in validate().
 */
public abstract class BaseExecutor implements CliExecutor, ClientConstants {

    /**
     * The data centers whose administrative URL the tool derives from Main.DEF_ADMIN_URL_FORMAT.
     * Any other URL is given with -adminurl.
     */
    public static enum DATACENTER {
        /**
         * These names are the -datacenter values the tool can expand, and the authentication tip
         * lists exactly these.
         */
        us1
    }

    protected CommandLine command;
    protected String tenantID = null;
    protected String adminUrl = null;
    protected String userName = null;
    protected String pwd = null;
    protected String additionalClassPath = null;
    protected String dataCenter = null;

    /**
     * A command line holding the connection arguments Main builds, plus help and debug. Each
     * command adds its own arguments to it.
     */
    public static CommandLine getBaseCommandLine() {
        // Each call builds a new CommandLine, so commands adding arguments do not affect one
        // another.
        CommandLine command = new CommandLine();
        command.addArg(Main.ARG_SERVICE_GROUP);
        command.addArg(Main.ARG_USER);
        command.addArg(Main.ARG_PWD);
        command.addArg(Main.ARG_DATA_CENTER);
        command.addArg(Main.ARG_ADMIN_URL);
        command.addArg(Main.ARG_HTTP_PROXY);
        command.addArg(Main.ARG_NO_HTTP_PROXY);
        command.addArg(Main.ARG_SYS_PROPERTIES);
        command.addArg(Main.ARG_PROVIDER_PROPERTIES);
        command.addHelp();
        command.addDebugArgs();
        return command;
    }

    /**
     * The administrative URL of a data center, e.g. us1 gives https://javaservices.us1.cloud.oracle.com.
     */
    public static String getAdminUrl(String dataCenter) {
        // Any other name is substituted as given. A null dataCenter makes String.replace throw
        // NullPointerException, which validate() turns into the validation-failed error.
        return Main.DEF_ADMIN_URL_FORMAT.replace("<datacenter>", dataCenter);
    }

    @Override
    public void setCommandLine(CommandLine command) {
        this.command = command;
    }

    public String getTenantID() {
        return tenantID;
    }

    public abstract void invoke() throws Exception;

    /**
     * Reads the connection arguments; -adminurl wins over -datacenter. The system properties are
     * set and the http proxy is configured here, before any connection is made.
     */
    @Override
    public void validate() throws CliException {
        try {
            tenantID = command.getArgValue("identitydomain");
            userName = command.getArgValue("user");
            pwd = command.getArgValue("password");
            dataCenter = command.getArgValue("datacenter");
            adminUrl = command.getArgValue("adminurl");
            // A blank -adminurl counts as absent, so -datacenter is used instead.
            if (adminUrl == null || adminUrl.trim().equals("")) {
                adminUrl = getAdminUrl(dataCenter);
            }
            additionalClassPath = command.getArgValue("classpath");
            if (additionalClassPath != null && additionalClassPath.trim().equals("")) {
                // Null here makes execute() keep the current context class loader.
                additionalClassPath = null;
            }
            String sysprops = command.getArgValue("systemproperties");
            if (sysprops != null) {
                for (NameValuePair<String, String> pair : CloudUtil.parseCommandlineProperties(sysprops, null).getList()) {
                    if (pair.getName() != null && !"".equals(pair.getName().trim())) {
                        // Names are trimmed and a missing value becomes "". The properties hold
                        // for the whole JVM from here on.
                        System.setProperty(pair.getName().trim(), pair.getValue() == null ? "" : pair.getValue());
                    }
                }
            }
            String proxy = command.getArgValue("httpproxy");
            // -nohttpproxy overrides -httpproxy; when it is set, proxy settings are left
            // untouched.
            if (proxy != null && !proxy.trim().equals("") && !command.getValueAsBoolean("nohttpproxy")) {
                setHttpProxy(proxy.trim());
            }
        } catch (Exception e) {
            // Any failure while reading the arguments, including a NullPointerException from
            // getAdminUrl, ends in this one message, with the cause kept.
            throw new CliException(NLSUtil.localizeMessage("NLS_ERR_VALIDATION_FAILED"), e);
        }
    }

    /**
     * Routes http and https through the proxy given as proxyhost[:port][@user/password]; the port
     * defaults to 80.
     */
    private static void setHttpProxy(String value) {
        // For example, "host1:8080@u1/p1" gives host host1, port 8080, user u1 and password p1.
        // "host1" alone gives port 80 and installs no Authenticator.
        String hostPort = value;
        String credentials = null;
        // The value is split at the first '@', so the user cannot contain '@' but the password
        // can.
        int at = value.indexOf('@');
        if (at >= 0) {
            hostPort = value.substring(0, at);
            credentials = value.substring(at + 1);
        }
        String host = hostPort;
        String port = "80";
        int colon = hostPort.indexOf(':');
        if (colon >= 0) {
            host = hostPort.substring(0, colon);
            // The port is passed on as text and is not checked to be a number.
            port = hostPort.substring(colon + 1);
        }
        // http and https both go through the same proxy host and port.
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", host);
        System.setProperty("https.proxyPort", port);
        if (credentials != null) {
            int slash = credentials.indexOf('/');
            final String proxyUser = slash >= 0 ? credentials.substring(0, slash) : credentials;
            // Credentials without '/' give an empty password. The split is at the first '/', so
            // the password may contain '/'.
            final String proxyPwd = slash >= 0 ? credentials.substring(slash + 1) : "";
            // Basic authentication to a proxy is off by default for https tunnels.
            System.setProperty("jdk.http.auth.tunneling.disabledSchemes", "");
            // This replaces the default Authenticator for the whole JVM.
            Authenticator.setDefault(new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    // Only proxy challenges get the credentials; server challenges get null, so no
                    // credentials are sent to them.
                    if (getRequestorType() == RequestorType.PROXY) {
                        return new PasswordAuthentication(proxyUser, proxyPwd.toCharArray());
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Turns on debug output when asked and runs invoke() with the extra classpath as the context
     * class loader, restoring the previous loader afterwards.
     */
    @Override
    public void execute() throws Exception {
        if (command.toEnableDebug()) {
            Logger.getDEFAULT().addAllowed(Logger.LOG_MESSAGE_TYPES.DEBUG);
        }
        ClassLoader old = null;
        try {
            if (additionalClassPath != null) {
                Logger.getDEFAULT().printlnDebug("Setting up new classpath with : " + additionalClassPath);
                // The old loader is captured only when it is replaced, so the finally block
                // restores only what was changed here.
                old = Thread.currentThread().getContextClassLoader();
                Thread.currentThread().setContextClassLoader(CloudUtil.createURLClassLoader(additionalClassPath));
            }
            invoke();
        } finally {
            if (old != null) {
                Thread.currentThread().setContextClassLoader(old);
            }
            // Output is flushed on every path, failures included.
            Logger.getDEFAULT().flush();
        }
    }

    /**
     * Tells the user which arguments decide where authentication happens, with the data centers
     * the tool knows and their administrative URLs.
     */
    protected void handleAuthenticationException() {
        Logger.getDEFAULT().printlnTipI18n(NLS_TIP_CHECK_SERVICE_GROUP, "-identitydomain " + tenantID,
                        "-datacenter " + dataCenter, "-adminurl");
        Grid g = new Grid();
        g.addColumn("Data Center");
        g.addColumn("Administrative URL");
        // Adds one row per known data center, with the URL derived the same way validate() derives
        // it.
        for (DATACENTER dc : DATACENTER.values()) {
            Row r = g.createNewRow();
            r.setObjectAt(dc.toString(), 0);
            r.setObjectAt(getAdminUrl(dc.toString()), 1);
        }
        BeanUtils.printGridRecursive(g, "Data center(s)", DEF_GRID_WIDTH, true);
    }
}
