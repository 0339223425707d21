package oracle.cloudlogic.javaservice.common.api.service.resource;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.JndiNamesType;

/**
 * The JNDI names of the data sources.
 */
public interface DataSourceJndiService extends ResourceService {

    /**
     * dsName is the data source's name, not a JNDI name. A data source can have several JNDI
     * names, each added or deleted by itself.
     */
    JndiNamesType listJndiNames(String dsName) throws ServiceException;

    void addJndiName(String dsName, String jndiName) throws ServiceException;

    void deleteJndiName(String dsName, String jndiName) throws ServiceException;

    /**
     * True when a change to the data source's names waits for a service restart.
     */
    boolean isPendingServiceRestart(String dsName) throws ServiceException;
}
