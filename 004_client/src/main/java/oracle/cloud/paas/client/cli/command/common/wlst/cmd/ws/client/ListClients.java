/*
 * Lists clients. It forwards only verbose, so validate copies that one argument into the service
 * command after the superclass validation.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.client;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.WebServiceWLSTCommand;

/**
 * Lists the web-service clients of an application.
 */
public class ListClients extends WebServiceWLSTCommand {

    public ListClients(WLSTShell wlst) {
        super(wlst, "verbose");
    }
}
