/*
 * Ant task that looks up the "add-datasource-jndiname" command in Main's shared command registry
 * and supplies it as the task's command line.
 */
package oracle.cloud.paas.client.ant.dsjndi;

import oracle.cloud.paas.client.ant.CloudCliBaseTask;
import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

public class AddDSJndiNameTask extends CloudCliBaseTask {

    @Override
    public CommandLine getCommandLine() {
          // The key must match the name under which Main registers the command.
          return  Main.allCommands.get("add-datasource-jndiname");
      }
  
}
