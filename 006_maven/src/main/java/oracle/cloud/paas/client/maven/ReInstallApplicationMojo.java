package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * Job goal that reinstalls an application through the update command.
 * @goal update
 */
public class ReInstallApplicationMojo extends JobBaseMojo
{

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("update");
    }
    
}
