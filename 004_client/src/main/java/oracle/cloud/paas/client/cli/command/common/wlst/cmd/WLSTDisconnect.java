/*
 * Command whose execute only switches the shell's WLST session offline; cmd and its arguments are
 * not sent.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;

public class WLSTDisconnect extends AbstractWLSTCommand {

    public WLSTDisconnect(WLSTShell wlst) {
        super(wlst);
    }

    @Override
    public void execute() throws Exception {                
        this.shell.getWLST().goOffLineWLST();
    }

}
