/*
 * Static helper that every command of this package uses to reach the trust-store
 * CertificateService. The private constructor leaves get as the only entry point.
 */
package oracle.cloud.paas.client.cli.command.common.ssl.trust;

import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceManagerService;
import oracle.cloudlogic.javaservice.common.api.service.resource.CertificateService;
import oracle.cloudlogic.javaservice.common.api.service.resource.SSLService;

/**
 * The WebLogic SSL trust store that the commands of this package work on.
 */
final class TrustStore {

    private TrustStore() {
    }

    /**
     * Walks the service tree in three steps: the ResourceManagerService from the client, the
     * SSLService from it, and then its trust service. A ServiceException from these lookups is
     * passed on to the calling command.
     */
    static CertificateService get(ServiceManager client) throws ServiceException {
        ResourceManagerService r = client.getService(ResourceManagerService.class);
        SSLService ssl = r.getResourceService(SSLService.class);
        return ssl.getSSLTrustService();
    }
}
