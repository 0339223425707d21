package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * Job goal that starts an application through the start command.
 * @goal start
 */
public class StartApplicationMojo extends JobBaseMojo
{

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("start");
    }

}
