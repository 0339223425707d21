package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * Job goal that reinstalls a library through the update-library command.
 * @goal update-library
 */
public class ReinstallLibraryMojo extends JobBaseMojo
{

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("update-library");
    }

}
