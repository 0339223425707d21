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
    // Plain pass-through to the query-service-logs command; no properties are set.
    return Main.allCommands.get("query-service-logs");
  }
}
