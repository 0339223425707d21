/*
 * Binds one FSBaseCommandExecutor subclass to an FSShell by passing the class, the FSShell type
 * and the shell to CliExecutorProvider.
 */
package oracle.cloud.paas.client.cli.command.common.fs;

import oracle.cloudlogic.javaservice.common.clibase.provider.CliExecutorProvider;

public class FSExecutorProvider<T extends FSBaseCommandExecutor> 
extends CliExecutorProvider{
    
    public FSExecutorProvider(FSShell c, Class<T> t) {
        super(t,FSShell.class,c);
    }
    
}
