/*
 * Command whose execute only switches the shell's WLST session online; cmd and its arguments are
 * not sent.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;

public class WLSTConnect extends AbstractWLSTCommand {

    public WLSTConnect(WLSTShell wlst) {
        super(wlst);
    }

    @Override
    public void execute() throws Exception {                
        this.shell.getWLST().goOnlineWLST();
    }

}
