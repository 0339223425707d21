package oracle.cloud.paas.client.maven.dsjndi;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.maven.CloudCliBaseMojo;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * Maven goal that adds a datasource JNDI name through the add-datasource-jndiname command.
 * @goal add-datasource-jndiname
 */
public class AddDSJndiNameMojo extends CloudCliBaseMojo
{

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("add-datasource-jndiname");
    }

}
