/*
 * Job goal restart-service-instance that extends the job base mojo directly, not an alias parent,
 * and runs the command of the same name.
 */
package oracle.cloud.paas.client.maven.alias;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.maven.JobBaseMojo;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * @goal restart-service-instance
 * 
 */
public class RestartServiceMojo extends JobBaseMojo
{

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("restart-service-instance");
    }

}
