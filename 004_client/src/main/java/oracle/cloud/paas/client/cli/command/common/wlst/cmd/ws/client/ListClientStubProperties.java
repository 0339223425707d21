package oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.client;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.WebServiceWLSTCommand;

/**
 * Lists the stub properties of a web-service client port.
 */
public class ListClientStubProperties extends WebServiceWLSTCommand {

    public ListClientStubProperties(WLSTShell wlst) {
        super(wlst, "module", "clienttype", "serviceref", "port");
    }
}
