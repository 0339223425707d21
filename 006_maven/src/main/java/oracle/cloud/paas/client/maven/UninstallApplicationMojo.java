package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * Job goal that uninstalls an application through the delete command.
 * @goal delete
 */
public class UninstallApplicationMojo extends JobBaseMojo
{

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("delete");
    }

}
