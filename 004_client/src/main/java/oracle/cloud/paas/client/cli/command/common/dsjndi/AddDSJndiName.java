/*
 * Implements a CLI command that adds a JNDI alias to a data source of the service instance.
 * validate reads the datasource and jndiname arguments into fields, and invoke relies on those
 * fields, so validate must run first. invoke falls back to the instance's first database
 * association when no data source was named. It then asks the ResourceManagerService for its
 * DataSourceJndiService, adds the alias and prints a localized confirmation.
 */
package oracle.cloud.paas.client.cli.command.common.dsjndi;

import java.util.List;

import oracle.cloud.paas.client.cli.command.common.CommonBaseExecutor;
import oracle.cloud.paas.model.ServiceType;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.service.ResourceManagerService;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.DataSourceJndiService;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.AssociationType;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

public class AddDSJndiName extends CommonBaseExecutor {
    private String ds;
    private String jndiAlias;

    public AddDSJndiName() {
    }
    
    public void validate() throws CliException {        
        super.validate();        

        // retrieve command arguments 
        ds = command.getArgValue("datasource");
        jndiAlias = command.getArgValue("jndiname");
    }
        
    public void invoke(ServiceManager client) throws Exception {
        // get the service
        ResourceManagerService resourceManager =  
            client.getService(ResourceManagerService.class);

        // With no datasource argument, the name comes from the instance description. Associations
        // are scanned in list order and the first whose type string equals the DATABASE service
        // type wins; for example, types [other, DATABASE, DATABASE] for names [s1, dbA, dbB] give
        // dbA.
        if (ds == null) {
            //Get Associated DataSourceName
            UserInstanceType instance = resourceManager.describeService();            
            List<AssociationType> assocList = instance.getAssociation();
            for(AssociationType association: assocList) {
                if (ServiceType.DATABASE.toString().equals(association.getType())) {
                    ds = association.getName();
                    break;
                }
            }
            // This is also reached when the instance has no associations at all, so the command
            // fails before the JNDI service is fetched.
            if (ds == null) {                
                throw new Exception("No data source found;");                
            }
        }

        DataSourceJndiService dsJndi =
            resourceManager.getResourceService(DataSourceJndiService.class);

        dsJndi.addJndiName(ds, jndiAlias);
      
        Logger.getDEFAULT().printlnI18n("NLS_INFO_ADD_JNDI_NAME_OK", new Object[]{jndiAlias, ds});
    }

    public Class<? extends Service> getServiceClass() {
        return DataSourceJndiService.class;
    }   

}
