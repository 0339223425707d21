package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * The plugin to fetch a job log via the CLI extension. The equivalent CLI command is job-log-file.
 * @goal job-log-file
 */
public class JobLogFileMojo extends CloudCliBaseMojo
{
  @Override
  public CommandLine getCommandLine()
  {
    // Plain pass-through to the job-log-file command; no properties are set.
    return Main.allCommands.get("job-log-file");
  }
}
