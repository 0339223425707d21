package oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.client;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.ws.WebServiceWLSTCommand;

/**
 * Sets the stub properties of a web-service client port, keeping the earlier ones unless -retain
 * is false.
 */
public class SetClientStubProperty extends WebServiceWLSTCommand {

    public SetClientStubProperty(WLSTShell wlst) {
        // retain is passed on as given, so keeping the earlier properties is left to the service
        // command.
        super(wlst, "module", "clienttype", "serviceref", "port", "stubprops", "retain");
    }
}
