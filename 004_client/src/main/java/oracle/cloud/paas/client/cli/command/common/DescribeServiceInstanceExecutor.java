/*
 * Asks the service manager for the SystemService, fetches the described service instance, and
 * prints it as a single instance with its associations. The instance is kept in a field so callers
 * can read it, or pick out its database associations, after invoke. Before invoke, or if none was
 * found, these give null and an empty list.
 */
package oracle.cloud.paas.client.cli.command.common;

import java.util.ArrayList;
import java.util.List;

import oracle.cloud.paas.model.ServiceType;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.SystemService;
import oracle.cloudlogic.javaservice.types.AssociationType;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

public class DescribeServiceInstanceExecutor extends
                ListingCommonBaseExecutor {

    UserInstanceType service = null;

    @Override
    public void invoke(ServiceManager client) throws Exception {
        // This relies on the manager returning an instance of the requested class.
        SystemService sys = client
                        .getService(SystemService.class);
        service = sys.describeService();
        // A missing instance becomes an error here, so printing never runs with nothing to show.
        if (service == null) {
            throw new Exception(
                            "Could not find a service instance with specified details.");
        }
        List<UserInstanceType> list = new ArrayList<UserInstanceType>();
        list.add(service);
        // full true and tolist false give the Version column and nested association grids, without
        // a serial number.
        CommonBeanUtil.printServiceInstances(list, grid, gridWidth, true, false);
    }

    @Override
    public Class<? extends Service> getServiceClass() {
        return SystemService.class;
    }

    public UserInstanceType getServiceInstance() {
        return service;
    }

    public List<AssociationType> getDBAssociations() {
        List<AssociationType> list = new ArrayList<AssociationType>();
        if (service != null) {
            for (AssociationType as : service.getAssociation()) {
                // Compares against the string form of the DATABASE constant, so an association's
                // type must match that text exactly.
                if (ServiceType.DATABASE.toString().equals(as.getType())) {
                    list.add(as);
                }
            }
        }
        return list;
    }

}
