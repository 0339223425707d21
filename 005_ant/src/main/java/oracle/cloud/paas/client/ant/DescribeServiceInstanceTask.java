/*
 * Ant task that runs the describe-service-instance command and then copies details of the
 * described instance into Ant properties named by its attributes. performCli first lets the base
 * class run the command, then reads the executor's service instance and database associations.
 * Each property is written only when its name attribute was set.
 */
package oracle.cloud.paas.client.ant;

import java.util.List;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.cli.command.common.DescribeServiceInstanceExecutor;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.types.AssociationType;

public class DescribeServiceInstanceTask extends CloudCliBaseTask {
	private String dbserviceinstanceproperty;
	private String serviceinstancestatusproperty;
	private String serviceinstancesizeproperty;
	private String serviceinstanceversionproperty;

	@Override
	public void performCli() throws Exception {
		try {
			super.performCli();
			// The executor is read only after super.performCli has run the command, because the
			// instance and its associations come from that run.
			DescribeServiceInstanceExecutor desc = (DescribeServiceInstanceExecutor) cmd.getExecutor();
			List<AssociationType> list = desc.getDBAssociations();
			// Size, state and version are each skipped when the instance reports null, which
			// leaves any existing property unchanged.
			if (serviceinstancesizeproperty != null){
				if (desc.getServiceInstance().getSize() != null)
				setAntProperty(serviceinstancesizeproperty, desc.getServiceInstance().getSize().toString());
			}
			if (serviceinstancestatusproperty != null){
				if (desc.getServiceInstance().getState() != null)
				setAntProperty(serviceinstancestatusproperty, desc.getServiceInstance().getState().toString());
			}
		
			if (serviceinstanceversionproperty != null){
				if (desc.getServiceInstance().getVersion() != null)
				setAntProperty(serviceinstanceversionproperty, desc.getServiceInstance().getVersion());
			}
			
			if (dbserviceinstanceproperty != null){
				// The attribute is a comma-separated list of property names matched to the
				// associations by position. With "db1,db2" and three associations, db1 gets the
				// first association's name, db2 gets the second, and the third is ignored; extra
				// names stay unset.
				List<String> props = CloudUtil.parseString(dbserviceinstanceproperty, ",", true);
				// Requesting database property names when the instance has no association fails
				// the task.
				if (list.isEmpty()){
					throw new Exception("There is no Database association found");
				}
				for (int count = 0; count < list.size(); count ++){
					if (props.size() > count){
						setAntProperty(props.get(count), list.get(count).getName());
					}
				}
			}
		} catch (Exception ex) {
			throw ex;
		}
	}


	@Override
	public CommandLine getCommandLine() {
		// Looks up the shared command definition by name in Main.allCommands.
		return Main.allCommands.get("describe-service-instance");
	}
	
	public void setdbserviceinstanceproperty(String dbserviceinstancesproperty)
	{
		this.dbserviceinstanceproperty = dbserviceinstancesproperty;
	}

	public String getdbserviceinstanceproperty()
	{
		return this.dbserviceinstanceproperty;
	}

	public void setserviceinstancestatusproperty(String serviceinstancestatusproperty)
	{
		this.serviceinstancestatusproperty = serviceinstancestatusproperty;
	}

	public String getserviceinstancestatusproperty()
	{
		return this.serviceinstancestatusproperty;
	}
	
	public void setserviceinstancesizeproperty(String serviceinstancesizeproperty)
	{
		this.serviceinstancesizeproperty = serviceinstancesizeproperty;
	}

	public String getserviceinstancesizeproperty()
	{
		return this.serviceinstancesizeproperty;
	}
	
	public void setserviceinstanceversionproperty(String serviceinstanceversionproperty){
		this.serviceinstanceversionproperty = serviceinstanceversionproperty;
	}
	
	public String getserviceinstanceversionproperty(){
		return this.serviceinstanceversionproperty;
	}
	
}
