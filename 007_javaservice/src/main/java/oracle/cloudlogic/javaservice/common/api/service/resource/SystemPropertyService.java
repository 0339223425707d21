/*
 * Keeps name-value system properties: list all, read one, add or update one by name, or delete one
 * or all.
 */
package oracle.cloudlogic.javaservice.common.api.service.resource;

import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.NameValuePairType;

/**
 * The system properties the servers of the instance start with.
 */
public interface SystemPropertyService extends ResourceService {

    List<NameValuePairType> listSystemProperties() throws ServiceException;

    String getSystemProperty(String name) throws ServiceException;

    /**
     * Adds the property when the name is new, otherwise replaces its value.
     */
    void addOrUpdateSystemProperty(String name, String val) throws ServiceException;

    void deleteSystemProperty(String name) throws ServiceException;

    /**
     * Removes every property at once.
     */
    void deleteAllSystemProperties() throws ServiceException;
}
