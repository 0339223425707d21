/*
 * Disables client policies. It passes module, clienttype, serviceref, port and policyuri to
 * WebServiceWLSTCommand, whose validate copies each one into the service command.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.client;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.WebServiceWLSTCommand;

/**
 * Disables policies attached to a web-service client port.
 */
public class DisableClientPolicy extends WebServiceWLSTCommand {

    public DisableClientPolicy(WLSTShell wlst) {
        super(wlst, "module", "clienttype", "serviceref", "port", "policyuri");
    }
}
