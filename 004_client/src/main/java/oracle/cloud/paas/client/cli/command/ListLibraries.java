/*
 * Lists the shared libraries of the service instance through LibraryManager. It prints a count
 * message for one or for many, optionally sorts by -sorton and prints a table; an empty result
 * stops after its message. Unlike the other listings, it passes no verbose flag to the printer.
 */
package oracle.cloud.paas.client.cli.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.cloud.paas.api.LibraryManager;
import oracle.cloud.paas.client.cli.bean.BeanUtils;
import oracle.cloud.paas.client.cli.bean.LibraryComparator;
import oracle.cloud.paas.model.Library;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Lists the shared libraries installed in a service instance.
 */
public class ListLibraries extends LibraryBaseExecutor {

    @Override
    public void invoke(LibraryManager manager) throws Exception {
        // Copied so the sort below can reorder it freely.
        List<Library> list = new ArrayList<Library>(manager.listLibraries(tenantID, serviceID));
        if (list.isEmpty()) {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_NO_LIBRARIES);
            return;
        }
        if (list.size() == 1) {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_ONE_LIBRARY);
        } else {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_MORE_LIBRARIES, list.size());
        }
        if (sorton != null) {
            Collections.sort(list, new LibraryComparator(sorton, descending));
        }
        BeanUtils.printLibraries(list, getScope(), grid, gridWidth);
    }
}
