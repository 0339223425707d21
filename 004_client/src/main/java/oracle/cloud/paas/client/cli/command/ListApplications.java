/*
 * Lists the applications of the service instance. It fetches them from ApplicationManager, prints
 * a count message for one or for many, optionally sorts by the -sorton field and prints the table
 * through BeanUtils. An empty result prints a message and a tip naming the deploy command, then
 * stops.
 */
package oracle.cloud.paas.client.cli.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.client.cli.bean.ApplicationComparator;
import oracle.cloud.paas.client.cli.bean.BeanUtils;
import oracle.cloud.paas.model.Application;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Lists the applications installed in a service instance.
 */
public class ListApplications extends ApplicationBaseExecutor {

    @Override
    public void invoke(ApplicationManager manager) throws Exception {
        // Copied into an ArrayList so that Collections.sort can reorder it without touching the
        // list the manager returned.
        List<Application> list = new ArrayList<Application>(manager.listApplications(tenantID, serviceID));
        if (list.isEmpty()) {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_NO_APPLICATIONS);
            Logger.getDEFAULT().printlnTipI18n(NLS_TIP_INSTALL, COMMAND_DEPLOY_APPLICATION);
            return;
        }
        if (list.size() == 1) {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_ONE_APPLICATION);
        } else {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_MORE_APPLICATIONS, list.size());
        }
        // Sorting happens only when a sort field was given, and the descending flag is passed on
        // to the comparator.
        if (sorton != null) {
            Collections.sort(list, new ApplicationComparator(sorton, descending));
        }
        BeanUtils.printApplications(list, verbose, getScope(), grid, gridWidth);
    }
}
