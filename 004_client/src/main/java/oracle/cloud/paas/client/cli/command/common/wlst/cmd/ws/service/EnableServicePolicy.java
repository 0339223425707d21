/*
 * Enables endpoint policies. It passes module, service, subject and policyuri to
 * WebServiceWLSTCommand, whose validate copies each one into the service command under the same
 * name.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.service;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.WebServiceWLSTCommand;

/**
 * Enables policies already attached to a web-service endpoint.
 */
public class EnableServicePolicy extends WebServiceWLSTCommand {

    public EnableServicePolicy(WLSTShell wlst) {
        super(wlst, "module", "service", "subject", "policyuri");
    }
}
