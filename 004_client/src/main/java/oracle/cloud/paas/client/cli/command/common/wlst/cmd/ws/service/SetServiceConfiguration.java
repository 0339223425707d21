/*
 * Sets endpoint configuration. It passes module, service, subject and configprops to
 * WebServiceWLSTCommand, whose validate copies each one into the service command under the same
 * name.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.service;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.WebServiceWLSTCommand;

/**
 * Sets the configuration properties of a web-service endpoint.
 */
public class SetServiceConfiguration extends WebServiceWLSTCommand {

    public SetServiceConfiguration(WLSTShell wlst) {
        super(wlst, "module", "service", "subject", "configprops");
    }
}
