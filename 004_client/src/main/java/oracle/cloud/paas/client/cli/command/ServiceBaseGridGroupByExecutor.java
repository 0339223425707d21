package oracle.cloud.paas.client.cli.command;

import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;

/**
 * Base of the commands that list service figures always as a grid, optionally grouped on the
 * server side by -groupby and shown as a tree with -gridtree.
 */
public abstract class ServiceBaseGridGroupByExecutor extends ApplicationBaseExecutor {

    /**
     * The values accepted by -groupby: the metric categories, named as the metric names begin
     * (JVMHeapSize, DatasourceConnections, WebModuleActiveSessions, ServletExecutions,
     * WorkManagerPendingRequests). Each is sent to the service as it is.
     */
    public static enum GROUPBY {
        /**
         * Names are case-sensitive as written and are sent verbatim.
         */
        JVM, Datasource, WebModule, Servlet, WorkManager
    }

    protected String groupby = null;
    protected boolean tree = false;

    @Override
    public void validate() throws CliException {
        super.validate();
        groupby = command.getArgValue("groupby");
        // A blank -groupby becomes null, so subclasses need to test only for null.
        if (groupby != null && groupby.trim().equals("")) {
            groupby = null;
        }
        // -gridtree only changes how results print, not what is queried.
        tree = command.getValueAsBoolean("gridtree");
    }
}
