package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * Maven goal that runs the list-libraries command with the base mojo's options.
 * @goal list-libraries
 */
public class ListLibrariesMojo extends CloudCliBaseMojo
{

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("list-libraries");
    }

}
