package oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.AbstractWLSTCommand;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.utils.CommonUtils;

/**
 * Lists the web-service policies of a category ("security" unless -category says otherwise) that
 * can be attached to a subject ("server" or "client").
 */
public class ListAvailablePolicies extends AbstractWLSTCommand {

    public ListAvailablePolicies(WLSTShell wlst) {
        super(wlst);
    }

    @Override
    public void validate() throws CliException {
        // This is not an application command, so only category and subject are copied, each under
        // its own name, and no application is required.
        CommonUtils.setArg(cmd, "category", command.getArgValue("category"));
        CommonUtils.setArg(cmd, "subject", command.getArgValue("subject"));
    }
}
