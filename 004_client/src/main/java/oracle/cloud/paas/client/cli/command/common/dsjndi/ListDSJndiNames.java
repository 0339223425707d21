/*
 * Implements a CLI command that prints the JNDI aliases of one data source and warns when the
 * service needs a restart. validate reads the optional datasource argument. invoke resolves a
 * missing one to the first DATABASE association of the instance and fetches the alias list from
 * DataSourceJndiService. It hands that list to CommonBeanUtil together with a header naming the
 * identity domain and service instance, plus the grid settings from ListingCommonBaseExecutor.
 */
package oracle.cloud.paas.client.cli.command.common.dsjndi;

import java.util.List;

import oracle.cloud.paas.client.cli.command.common.CommonBeanUtil;
import oracle.cloud.paas.client.cli.command.common.ListingCommonBaseExecutor;
import oracle.cloud.paas.model.ServiceType;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.service.ResourceManagerService;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.DataSourceJndiService;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.AssociationType;
import oracle.cloudlogic.javaservice.types.JndiNameType;
import oracle.cloudlogic.javaservice.types.JndiNamesType;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

public class ListDSJndiNames extends ListingCommonBaseExecutor {

    private String ds;
    
    public ListDSJndiNames() {
    }

    public void validate() throws CliException {        
        super.validate();        

        // retrieve command arguments 
        ds = command.getArgValue("datasource");
    }
    
    public void invoke(ServiceManager client) throws Exception {

        ResourceManagerService resourceManager = 
            client.getService(ResourceManagerService.class);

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
        JndiNamesType jndiNames = dsJndi.listJndiNames(ds);

        List<JndiNameType> list = jndiNames.getJndiname();

        // tenantID and serviceID come from the base executor, and the leading newline sets the
        // header off from earlier output, e.g. "[Identity Domain=dom1, Service Instance=web1]".
        String msg = "\n[Identity Domain=" +  tenantID + ", Service Instance=" +
        serviceID + "]";

        CommonBeanUtil.printDSJndiNames(list, msg, grid, gridWidth);
        
        // The restart check runs only after the list is printed. Any exception it throws is
        // dropped, including a NullPointerException from unboxing a null Boolean, so a failed
        // check only omits the warning and never fails the listing.
        try {
            Boolean restartRequired = dsJndi.isPendingServiceRestart(ds);
            if (restartRequired) {
                Logger.getDEFAULT().printlnWarningI18n("NLS_INFO_DS_RESTART_REQUIRED");
            }
        } catch (Exception ex) {
            //do nothing
        }
    }

    public Class<? extends Service> getServiceClass() {
        return DataSourceJndiService.class;
    }
}
