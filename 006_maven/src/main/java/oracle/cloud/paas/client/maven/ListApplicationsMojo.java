package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * The plugin to list applications via the CLI extension. It's executes the list-applications on the CLI extension. The
 * equivalent CLI command is list-applications.
 * @goal list-applications
 */
public class ListApplicationsMojo extends CloudCliBaseMojo
{
  @Override
  public CommandLine getCommandLine()
  {
    // Plain pass-through to the list-applications command; no results become properties.
    return Main.allCommands.get("list-applications");
  }
}
