/*
 * Runs the shared get-certificates logic against the CertificateService that TrustStore.get
 * returns for the current arguments; getServiceClass reports KeyStoreManagerService, the service
 * that store comes from.
 */
package oracle.cloud.paas.client.cli.command.common.owsm.trust;

import oracle.cloud.paas.client.cli.command.common.certficate.CommonGetCertificates;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.KeyStoreManagerService;

/**
 * Downloads certificates from the web-service (WSS) trust store.
 */
public class GetCertificate extends CommonGetCertificates {

    @Override
    public void invoke(ServiceManager client) throws Exception {
        invoke(TrustStore.get(client, command));
    }

    @Override
    public Class<? extends Service> getServiceClass() {
        return KeyStoreManagerService.class;
    }
}
