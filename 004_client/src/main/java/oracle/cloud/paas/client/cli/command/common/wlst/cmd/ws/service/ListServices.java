/*
 * Lists services. It forwards only verbose, so validate copies that one argument into the service
 * command after the superclass validation.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.service;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.WebServiceWLSTCommand;

/**
 * Lists the web services of an application.
 */
public class ListServices extends WebServiceWLSTCommand {

    public ListServices(WLSTShell wlst) {
        super(wlst, "verbose");
    }
}
