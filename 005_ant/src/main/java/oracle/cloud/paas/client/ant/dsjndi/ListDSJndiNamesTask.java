/*
 * Ant task that looks up the "list-datasource-jndinames" command in Main's shared command registry
 * and supplies it as the task's command line.
 */
package oracle.cloud.paas.client.ant.dsjndi;

import oracle.cloud.paas.client.ant.CloudCliBaseTask;
import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

public class ListDSJndiNamesTask extends CloudCliBaseTask {
    @Override
    public CommandLine getCommandLine() {
          // The key uses the plural "jndinames", unlike the add and delete keys.
          return  Main.allCommands.get("list-datasource-jndinames");
      }
 
}
