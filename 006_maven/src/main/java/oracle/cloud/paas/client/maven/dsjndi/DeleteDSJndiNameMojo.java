package oracle.cloud.paas.client.maven.dsjndi;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.maven.CloudCliBaseMojo;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * Maven goal that removes a datasource JNDI name through the delete-datasource-jndiname command.
 * @goal delete-datasource-jndiname
 */
public class DeleteDSJndiNameMojo extends CloudCliBaseMojo
{

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("delete-datasource-jndiname");
    }

}
