package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * Job goal that stops an application through the stop command.
 * @goal stop
 */
public class StopApplicationMojo extends JobBaseMojo
{

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("stop");
    }

}
