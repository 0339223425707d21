/*
 * Runs the list-service-instances command through the base mojo, then, when a target property name
 * is configured, reads the instance list left on the command's executor and publishes the instance
 * names as one comma-separated Maven property.
 */
package oracle.cloud.paas.client.maven;

import java.util.ArrayList;
import java.util.List;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.cli.command.ListServiceInstances;
import oracle.cloud.paas.model.ServiceInstance;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;

/**
 * Maven goal that runs list-service-instances and can publish the instance names as one
 * comma-separated Maven property.
 * @goal list-service-instances
 */
public class ListServiceInstancesMojo extends CloudCliBaseMojo
{

    /**
     * The name of the property which should be assigned the comma-separated instance names.
     * @parameter
     */
    private String servicenamesproperty;
    
    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("list-service-instances");
    }
    
    public void setServicenamesproperty(String prop)
    {
        servicenamesproperty = prop;
    }
    
    public String getServicenamesproperty()
    {
        return servicenamesproperty;
    }
    
    @Override
    public void performCli() throws Exception 
    {
        // Must run first, because the executor's list is filled only by running the command.
        super.performCli();
        // With no property name configured, the goal only runs the command.
        if (servicenamesproperty != null)
        {
            ListServiceInstances listcmd = (ListServiceInstances)cmd.getExecutor();
            List<ServiceInstance> list = listcmd.getList();
            // A null or empty list leaves the property unset instead of setting it to an empty
            // string.
            if (list != null && ! list.isEmpty())
            {
                List<String> names = new ArrayList<String>();
                for (ServiceInstance inst : list)
                {
                    names.add(inst.getInstanceName());
                }
                // Names keep the order of the returned list.
                setMavenProperty(servicenamesproperty, CloudUtil.getCommaSeparatedListOfString(names, "", "", false));
            }
        }
    }
}
