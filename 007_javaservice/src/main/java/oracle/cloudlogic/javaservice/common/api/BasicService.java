package oracle.cloudlogic.javaservice.common.api;

import oracle.cloudlogic.javaservice.common.api.service.Service;

/**
 * A service handed out by ServiceManager.getService.
 */
public interface BasicService extends Service {
}
