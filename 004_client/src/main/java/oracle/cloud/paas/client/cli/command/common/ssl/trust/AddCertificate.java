/*
 * Adds certificates to the SSL trust store. invoke resolves the trust-store CertificateService
 * through TrustStore.get and hands it to the upload logic inherited from CommonAddCertificates,
 * and getServiceClass reports SSLService.class.
 */
package oracle.cloud.paas.client.cli.command.common.ssl.trust;

import oracle.cloud.paas.client.cli.command.common.certficate.CommonAddCertificates;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.SSLService;

/**
 * Uploads certificates into the SSL trust store.
 */
public class AddCertificate extends CommonAddCertificates {

    @Override
    public void invoke(ServiceManager client) throws Exception {
        invoke(TrustStore.get(client));
    }

    @Override
    public Class<? extends Service> getServiceClass() {
        return SSLService.class;
    }
}
