/*
 * Attaches client policies. It passes module, clienttype, serviceref, port and policyuri to
 * WebServiceWLSTCommand, whose validate copies each one into the service command.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.client;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.WebServiceWLSTCommand;

/**
 * Attaches policies to a web-service client port.
 */
public class AttachClientPolicy extends WebServiceWLSTCommand {

    public AttachClientPolicy(WLSTShell wlst) {
        super(wlst, "module", "clienttype", "serviceref", "port", "policyuri");
    }
}
