package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * Maven goal that maps to the query-service-metrics command, not a list command.
 * @goal query-service-metrics
 */
public class ListServiceMetricsMojo extends CloudCliBaseMojo
{

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("query-service-metrics");
    }
}
