package oracle.cloud.paas.client.cli.command;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.client.cli.bean.BeanUtils;
import oracle.cloud.paas.model.Application;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Describes an application: its type, state, URLs and properties. An unknown application ends in
 * the client's UnknownResourceException.
 */
public class DescribeApplication extends ApplicationBaseExecutor {

    private Application application = null;

    public Application getApplication() {
        return application;
    }

    @Override
    public void invoke(ApplicationManager manager) throws Exception {
        String name = command.getArgValue("application");
        // An unknown name throws here, before anything is printed.
        application = manager.describeApplication(tenantID, serviceID, name);
        BeanUtils.printApplication(application, grid, gridWidth);
        // Null properties count as zero. The count selects the message, so 3 properties give the
        // many-properties message with 3.
        int properties = application.getProperties() == null ? 0 : application.getProperties().size();
        if (properties == 0) {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_NO_PROPERTIES_FOR, name);
        } else if (properties == 1) {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_ONE_PROPERTIE_FOR, name);
        } else {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_MANY_PROPERTIES_FOR, properties, name);
        }
    }
}
