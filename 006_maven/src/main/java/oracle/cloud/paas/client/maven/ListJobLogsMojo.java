package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.cli.command.ListJobLogs;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * Maven goal that runs the list-job-logs command and can publish the name of the last log returned
 * as a Maven property.
 * @goal list-job-logs
 */
public class ListJobLogsMojo extends CloudCliBaseMojo
{

    /**
     * The name of the property which should be assigned the last log file.
     * @parameter
     */
    private String lastlogproperty;
    
    @Override
    public void performCli() throws Exception
    {
        // The base run must finish first, since the executor's list is only read after it.
        super.performCli();
        ListJobLogs listlogs = (ListJobLogs)cmd.getExecutor();
        // With an empty list no property is set, so any earlier value stays as it was.
        if (! listlogs.getList().isEmpty()) 
        {
            // Takes the last entry in list order; lastlogproperty is passed as given, even when
            // unset.
            setMavenProperty(lastlogproperty, listlogs.getList().get(listlogs.getList().size()-1).getName());
        }
    }

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("list-job-logs");
    }

    public void setLastlogproperty(String lastlogproperty)
    {
        this.lastlogproperty = lastlogproperty;
    }

    public String getLastlogproperty()
    {
        return lastlogproperty;
    }

}
