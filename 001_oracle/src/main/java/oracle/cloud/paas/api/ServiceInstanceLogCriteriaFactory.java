package oracle.cloud.paas.api;

import oracle.cloud.paas.internal.ServiceInstanceLogCriteriaImpl;

/**
 * Factory that can be used to create a {@link ServiceInstanceLogCriteria}
 * 
 */
public class ServiceInstanceLogCriteriaFactory {

    /**
     * Creates {@link ServiceInstanceLogCriteria}
     * 
     * @return a new instance 
     */
    public static ServiceInstanceLogCriteria createCriteria() {
        
        // Each call returns a new, independent criteria instance, so filters set on one never leak
        // into another.
        return new ServiceInstanceLogCriteriaImpl();
    }
}
