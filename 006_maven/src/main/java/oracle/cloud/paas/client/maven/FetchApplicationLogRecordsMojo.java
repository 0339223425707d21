package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * The plugin to query logs via the CLI extension. The equivalent CLI command is query-service-logs.
 * @goal query-service-logs
 */
public class FetchApplicationLogRecordsMojo extends CloudCliBaseMojo
{
  @Override
  public CommandLine getCommandLine()
  {
    // The describe-application CLI command name is query-service-logs.
    return (CommandLine) Main.allCommands.get("query-service-logs");
  }
}
