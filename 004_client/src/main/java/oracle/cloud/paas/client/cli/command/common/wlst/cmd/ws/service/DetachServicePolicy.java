/*
 * Detaches endpoint policies. It passes module, service, subject and policyuri to
 * WebServiceWLSTCommand, whose validate copies each one into the service command.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.service;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.WebServiceWLSTCommand;

/**
 * Detaches policies from a web-service endpoint.
 */
public class DetachServicePolicy extends WebServiceWLSTCommand {

    public DetachServicePolicy(WLSTShell wlst) {
        super(wlst, "module", "service", "subject", "policyuri");
    }
}
