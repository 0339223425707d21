/*
 * Implements a CLI command that removes a JNDI alias from a data source and is marked as a
 * ConfirmableExecutor. validate stores the datasource and jndiname arguments. invoke resolves a
 * missing data source to the instance's first DATABASE association, deletes the alias through
 * DataSourceJndiService and prints a localized message. The confirmation text comes from
 * getConfirmMessage, which reads the same fields that validate fills.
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
import oracle.cloudlogic.javaservice.common.clibase.executor.ConfirmableExecutor;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.AssociationType;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

public class DeleteDSJndiName extends CommonBaseExecutor implements ConfirmableExecutor {
    private String ds;
    private String jndiAlias;

    public DeleteDSJndiName() {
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

        // Same resolution as the add and list commands: the first association typed DATABASE is
        // used, and an instance with none makes the command fail before anything is deleted.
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
            if (ds == null) {                
                throw new Exception("No data source found;");                
            }
        }
        DataSourceJndiService dsJndi =
            resourceManager.getResourceService(DataSourceJndiService.class);

        dsJndi.deleteJndiName(ds, jndiAlias);

        Logger.getDEFAULT().printlnI18n("NLS_INFO_DELETE_JNDI_NAME_OK", new Object[]{jndiAlias, ds});
    }

    public Class<? extends Service> getServiceClass() {
        return DataSourceJndiService.class;
    }


    /**
     * Reports the switch name "force" through the ConfirmableExecutor contract.
     */
    public String getForceArgumentName() {
        return "force";
    }

    /**
     * Builds the prompt from the fields alone, without calling the service. So when no datasource
     * argument was given and invoke has not yet resolved one, a fixed label stands in for the
     * name, and the alias is null if validate has not run.
     */
    public String getConfirmMessage() {   
        String dsName = ds;
        if (dsName == null) {
            dsName = new String("Default Datasource");
        }
        return NLSUtil.localizeMessage("NLS_CONFIRM_DELETION_JNDI_ALIAS", new Object[]{jndiAlias, dsName});
    }
}
