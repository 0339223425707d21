package oracle.cloud.paas.client.cli.command;

import oracle.cloud.paas.api.LibraryManager;
import oracle.cloud.paas.client.cli.bean.BeanUtils;
import oracle.cloud.paas.model.Library;

/**
 * Describes a shared library given by name, spec version and impl version, with the applications
 * that reference it.
 */
public class DescribeLibrary extends LibraryBaseExecutor {

    @Override
    public void invoke(LibraryManager manager) throws Exception {
        // The name, spec version and impl version together select one library.
        Library library = manager.describeLibrary(tenantID, serviceID, command.getArgValue("library"),
                        command.getArgValue("specversion"), command.getArgValue("implversion"));
        // The referencing application names come from a second call to the manager.
        BeanUtils.printLibrary(library, manager.getReferencingApplicationNames(library), grid, gridWidth);
    }
}
