/*
 * Joins the extra command-line words into one text argument on cmd and runs it through the WLST
 * executor.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.types.CommandType;
import oracle.cloudlogic.javaservice.utils.CommonUtils;

public class Echo extends AbstractWLSTCommand {

    public Echo(WLSTShell wlst) {
        super(wlst);
    }

    /**
     * Validate and setup the underlying service command object.
     * 
     * @throws CliException
     */
    @Override
    public void validate() throws CliException {
        StringBuffer buf = new StringBuffer();
        // The first flag leaves out the separator before the first word, so a, b, c gives "a b c".
        // With no extra words the text is empty.
        boolean first = true;
        for (String s : this.command.getExtraArgs()) {
            if (!first) {
                buf.append(" ");
            }
            buf.append(s);
            first = false;
        }
        CommonUtils.setArg(this.cmd, "text", buf.toString());
    }

    @Override
    public void execute() throws Exception {
        // Runs cmd with its text through the base class, then passes a new, empty CommandType to
        // the executor.
        super.execute();
        this.shell.getWLST().executeWLSTCommand(new CommandType());
    }

}
