package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * The plugin to return a list of available CLI commands
 * @goal list-commands
 */
public class ListCommandsMojo extends CloudCliBaseMojo
{
  @Override
  public CommandLine getCommandLine()
  {
    // Output is printed only; nothing is stored as a property.
    return Main.allCommands.get("list-commands");
  }
}
