/*
 * Binds a WLST command class to one shell. The superclass receives the class, WLSTShell as the
 * constructor parameter type and the shell as the argument, matching the WLSTShell constructors of
 * Exit, History and the other commands.
 */
package oracle.cloud.paas.client.cli.command.common.wlst;

import oracle.cloud.paas.client.cli.command.common.wlst.cmd.AbstractWLSTCommand;
import oracle.cloudlogic.javaservice.common.clibase.provider.CliExecutorProvider;

/**
 * Provider class to create WLST commands using reflection.
 */
public class WLSTExecutorProvider<T extends AbstractWLSTCommand> extends CliExecutorProvider {

    public WLSTExecutorProvider(WLSTShell shell, Class<T> type) {
        super(type, WLSTShell.class, shell);
    }
}
