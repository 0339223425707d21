/*
 * Attaches endpoint policies. It passes module, service, subject and policyuri to
 * WebServiceWLSTCommand, whose validate copies each one into the service command.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.service;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.WebServiceWLSTCommand;

/**
 * Attaches policies to a web-service endpoint.
 */
public class AttachServicePolicy extends WebServiceWLSTCommand {

    public AttachServicePolicy(WLSTShell wlst) {
        super(wlst, "module", "service", "subject", "policyuri");
    }
}
