package oracle.cloudlogic.javaservice.common.api.service;

import oracle.cloudlogic.javaservice.common.api.BasicService;

/**
 * Describes the methods of the services a manager offers.
 */
public interface MetaDataService extends BasicService {

    String getMethodDescription(Class<? extends Service> service, String methodName);

    /**
     * Methods are named only by name, not signature, so overloads share one answer.
     */
    boolean isUnImplemented(Class<? extends Service> service, String methodName);
}
