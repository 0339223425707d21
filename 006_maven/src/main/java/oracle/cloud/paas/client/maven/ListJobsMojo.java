package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * Maven goal that runs the list-jobs command with the base mojo's options.
 * @goal list-jobs
 */
public class ListJobsMojo extends CloudCliBaseMojo
{

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("list-jobs");
    }
    
}
