/*
 * Lists the service instances of the identity domain and keeps the fetched list in a field for
 * getList. The count message is printed before the emptiness check, so an empty result still
 * reports a count of 0 through the many-instances message. The table is printed only when there is
 * at least one instance.
 */
package oracle.cloud.paas.client.cli.command;

import java.util.ArrayList;
import java.util.List;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.client.cli.bean.BeanUtils;
import oracle.cloud.paas.model.ServiceInstance;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Lists the service instances of an identity domain; -verbose adds their properties and
 * associations.
 */
public class ListServiceInstances extends ApplicationBaseExecutor {

    private List<ServiceInstance> list = new ArrayList<ServiceInstance>();

    public List<ServiceInstance> getList() {
        return list;
    }

    @Override
    public void invoke(ApplicationManager manager) throws Exception {
        // The returned list is stored as it is, not copied, since this listing never sorts it.
        list = manager.listServiceInstances(tenantID);
        if (list.size() == 1) {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_ONE_INSTANCE);
        } else {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_MORE_INSTANCES, list.size());
        }
        if (!list.isEmpty()) {
            BeanUtils.printServiceInstances(list, verbose, getScope(), grid, gridWidth);
        }
    }
}
