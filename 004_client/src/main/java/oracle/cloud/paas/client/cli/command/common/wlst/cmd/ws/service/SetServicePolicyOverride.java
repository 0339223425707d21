package oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.service;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.WebServiceWLSTCommand;

/**
 * Sets the overrides of a policy attached to a web-service endpoint.
 */
public class SetServicePolicyOverride extends WebServiceWLSTCommand {

    public SetServicePolicyOverride(WLSTShell wlst) {
        // policyuri selects the attached policy, and overrideprops holds the overrides set on it.
        super(wlst, "module", "service", "subject", "policyuri", "overrideprops");
    }
}
