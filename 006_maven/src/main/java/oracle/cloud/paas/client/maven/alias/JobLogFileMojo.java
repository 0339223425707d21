/*
 * Alias goal fetch-job-log that reuses the parent job-log mojo but resolves the job-log-file
 * command by name.
 */
package oracle.cloud.paas.client.maven.alias;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * @goal fetch-job-log
 * 
 */
public class JobLogFileMojo extends oracle.cloud.paas.client.maven.JobLogFileMojo
{

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("job-log-file");
    }
    
}
