/*
 * Maps the command line's tokentype and issuer arguments onto cmd as type and issuer, so the WLST
 * side gets its own name for the token type. No value is checked.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd.saml;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.AbstractWLSTCommand;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.utils.CommonUtils;

public class DisplaySAMLTrust extends AbstractWLSTCommand {

    public DisplaySAMLTrust(WLSTShell wlst) {
        super(wlst);
    }

    @Override
    public void validate() throws CliException {
        CommonUtils.setArg(this.cmd, "type", this.command.getArgValue("tokentype"));
        CommonUtils.setArg(this.cmd, "issuer", this.command.getArgValue("issuer"));
    }
}
