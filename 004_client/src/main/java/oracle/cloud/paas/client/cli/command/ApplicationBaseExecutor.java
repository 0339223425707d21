package oracle.cloud.paas.client.cli.command;

import java.net.ConnectException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.api.Connection;
import oracle.cloud.paas.api.ConnectionFactory;
import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.cli.bean.BeanUtils;
import oracle.cloud.paas.exception.AuthenticationException;
import oracle.cloud.paas.exception.ConnectionException;
import oracle.cloud.paas.exception.ResourceBusyException;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.JobStatus;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliExitCodeException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.NameValuePair;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Base of the commands that use the public client API: it connects through ConnectionFactory with
 * the "cloud" provider, or the "local" one with -local, and hands the ApplicationManager to
 * invoke(ApplicationManager). It also reads the listing arguments and keeps the job a command
 * created or found active.
 */
public abstract class ApplicationBaseExecutor extends BaseExecutor {

    /**
     * These are the provider names passed to ConnectionFactory; -local selects the local one.
     */
    public static final String PROVIDER_CLOUD = "cloud";
    public static final String PROVIDER_LOCAL = "local";

    /**
     * The exit status of a command turned away because another job holds the resource.
     */
    public static final int EXIT_CODE_RESOURCE_BUSY = 2;

    protected String serviceID = null;
    protected boolean local = false;

    protected boolean grid = false;
    protected int gridWidth = DEF_GRID_WIDTH;
    protected boolean descending = false;
    protected String sorton = null;
    protected boolean verbose = false;

    /**
     * Set only by jobCreated.
     */
    protected Job createdJob = null;
    /**
     * Set only when a ResourceBusyException carries a job. Callers read both fields after
     * invoke().
     */
    protected Job activeJob = null;

    public Job getCreatedJob() {
        return createdJob;
    }

    public Job getActiveJob() {
        return activeJob;
    }

    public abstract void invoke(ApplicationManager manager) throws Exception;

    @Override
    public void validate() throws CliException {
        // The connection arguments are read first, so tenantID is in place before getScope() or
        // the tips use it.
        super.validate();
        try {
            serviceID = command.getArgValue("serviceinstance");
            local = command.getValueAsBoolean("local");
            grid = command.getValueAsBoolean("grid");
            verbose = command.getValueAsBoolean("verbose");
            descending = command.getValueAsBoolean("descending");
            sorton = command.getArgValue("sorton");
            // A blank sorton counts as none, so the comparators never get an empty name that
            // FIELD.valueOf would reject.
            if (sorton != null && sorton.trim().equals("")) {
                sorton = null;
            }
            // Descending without a sort column only warns.
            if (sorton == null && descending) {
                Logger.getDEFAULT().printlnWarningI18n("NLS_SORT_EXCEPTION", "descending", "sorton");
            }
            String gw = command.getArgValue("gridwidth");
            if (gw != null) {
                try {
                    gridWidth = Integer.parseInt(gw);
                    if (gridWidth < 0) {
                        throw new NumberFormatException("gridwidth must be a positive integer");
                    }
                } catch (NumberFormatException e) {
                    // The outer catch also catches this CliException and wraps it in the
                    // validation-failed message, so this text survives only as the cause.
                    throw new CliException("Please enter valid value for gridwidth", e);
                }
            }
        } catch (Exception e) {
            throw new CliException(NLSUtil.localizeMessage("NLS_ERR_VALIDATION_FAILED"), e);
        }
    }

    /**
     * Connects, runs the command and releases the connection. Failed authentication first shows
     * the tip on the arguments involved; a busy resource keeps its active job and ends with the
     * exit status EXIT_CODE_RESOURCE_BUSY; a service that cannot be reached is named.
     */
    @Override
    public void invoke() throws Exception {
        Connection connection = null;
        try {
            connection = createConnection();
            invoke(connection);
        } catch (AuthenticationException e) {
            // The tip is printed before rethrowing, and the caller still gets the original
            // AuthenticationException.
            handleAuthenticationException();
            throw e;
        } catch (ResourceBusyException e) {
            // The job is kept before the throw so getActiveJob() returns it afterwards.
            activeJob = e.getActiveJob();
            if (activeJob != null) {
                BeanUtils.printJob(activeJob);
                Logger.getDEFAULT().printlnTipI18n(NLS_TIP_DESCRIBE_JOB, COMMAND_DESCRIBE_JOB);
            }
            throw new CliExitCodeException(EXIT_CODE_RESOURCE_BUSY, NLSUtil.localizeMessage(NLS_INFO_RESOURCE_BUSY), e);
        } catch (Exception e) {
            // Only connection failures are reworded, with the URL named and the original kept as
            // the cause. Every other exception is rethrown unchanged.
            if (e instanceof ConnectionException || CloudUtil.isCausedBy(e, ConnectException.class)
                            || CloudUtil.isCausedBy(e, UnknownHostException.class)) {
                throw new Exception(NLSUtil.localizeMessage(NLS_EXCEPTION_UNALBE_TO_CONNECT_TO_URL, adminUrl), e);
            }
            throw e;
        } finally {
            // The connection is null when createConnection threw; a connection that was made is
            // released on every path.
            if (connection != null) {
                connection.release();
            }
        }
    }

    /**
     * This is the overridable step; by default it hands the ApplicationManager to the subclass.
     */
    protected void invoke(Connection connection) throws Exception {
        invoke(connection.getApplicationManager());
    }

    /**
     * The provider properties are handed to the connection as client properties.
     */
    protected Connection createConnection() throws Exception {
        String provider = local ? PROVIDER_LOCAL : PROVIDER_CLOUD;
        Map<String, Object> clientProperties = new HashMap<String, Object>();
        String providerprops = command.getArgValue("providerproperties");
        if (providerprops != null) {
            // Pairs with a blank name are skipped. Names are kept untrimmed, unlike the system
            // properties in BaseExecutor.
            for (NameValuePair<String, String> pair : CloudUtil.parseCommandlineProperties(providerprops, null).getList()) {
                if (pair.getName() != null && !"".equals(pair.getName().trim())) {
                    clientProperties.put(pair.getName(), pair.getValue());
                }
            }
        }
        Logger.getDEFAULT().printlnDebugI18n(NLS_INFO_CONNECTING_REST_URL, adminUrl);
        // A malformed adminUrl fails here with MalformedURLException, which invoke() rethrows as
        // is.
        Connection connection = ConnectionFactory.createConnection(provider, new URL(adminUrl), tenantID, userName,
                        pwd, clientProperties);
        // A null connection means no provider answered to that name. For -local, the tips name the
        // jar that -classpath must contain.
        if (connection == null) {
            if (local) {
                Logger.getDEFAULT().printlnTipI18n(NLS_TIP_USE_CP_PASS_LOCAL_CLOUD, "classpath", Main.JAR_LOCAL_CLOUD9_NAME);
                Logger.getDEFAULT().printlnTipI18n(NLS_TIP_ENSURE_CP_CONTAINS_LOCAL_CLOUD, "classpath", Main.JAR_LOCAL_CLOUD9_NAME);
            }
            throw new CliException(NLSUtil.localizeMessage(NLS_EXCEPTION_COULD_NOT_FIND_PROVIDER, provider));
        }
        return connection;
    }

    /**
     * Keeps the job a command created and reports it: the done message when the job has already
     * completed, the started message and how to follow it while it runs, and how to get its log
     * when it has already failed.
     */
    protected void jobCreated(Job job, String startedKey, String doneKey) {
        createdJob = job;
        // COMPLETE prints the done message, FAILED prints neither message, and any other status
        // prints the started message.
        if (job.getStatus() == JobStatus.COMPLETE) {
            Logger.getDEFAULT().printlnInfoI18n(doneKey);
        } else if (job.getStatus() != JobStatus.FAILED) {
            Logger.getDEFAULT().printlnInfoI18n(startedKey);
        }
        BeanUtils.printJob(job);
        // FAILED points to the job log, a running job to describe-job, and COMPLETE gets no tip.
        if (job.getStatus() == JobStatus.FAILED) {
            Logger.getDEFAULT().printlnTipI18n(NLS_TIP_FETCH_LOG, COMMAND_FETCH_JOB_LOG);
        } else if (job.getStatus() != JobStatus.COMPLETE) {
            Logger.getDEFAULT().printlnTipI18n(NLS_TIP_DESCRIBE_JOB, COMMAND_DESCRIBE_JOB);
        }
    }

    /**
     * The scope a listing covers, appended to grid titles.
     */
    protected String getScope() {
        // For example, tenant dom1 and service svc1 give "\n[Identity Domain=dom1, Service
        // Instance=svc1]". Without a service, the second part is left out.
        return "\n[Identity Domain=" + tenantID + (serviceID == null ? "" : ", Service Instance=" + serviceID) + "]";
    }
}
