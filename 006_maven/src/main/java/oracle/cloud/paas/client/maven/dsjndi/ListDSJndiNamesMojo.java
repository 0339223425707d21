package oracle.cloud.paas.client.maven.dsjndi;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.maven.CloudCliBaseMojo;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * Maven goal that lists datasource JNDI names through the list-datasource-jndinames command.
 * @goal list-datasource-jndinames
 */
public class ListDSJndiNamesMojo extends CloudCliBaseMojo
{

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("list-datasource-jndinames");
    }

}
