package oracle.cloud.paas.client.cli.command.common.owsm.trust;

import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.resource.CertificateService;
import oracle.cloudlogic.javaservice.common.api.service.resource.KeyStoreManagerService;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * The web-service (WSS) trust store that the commands of this package work on: the domain-level
 * trust store, or the keystore of the stripe that the hidden -stripe and -keystore name. When only
 * one of the two is given, the other is the domain-level one's ("owsm" and "keystore").
 */
final class TrustStore {

    private TrustStore() {
    }

    static CertificateService get(ServiceManager client, CommandLine command) throws ServiceException {
        KeyStoreManagerService keyStoreManager =
                client.getService(KeyStoreManagerService.class);
        String stripe = command.getArgValue("stripe");
        String keystore = command.getArgValue("keystore");
        // The domain-level trust store is used only when both arguments are absent.
        if (stripe == null && keystore == null) {
            return keyStoreManager.getDomainLevelTrustService();
        }
        // For example, -stripe "s1" alone resolves to ("s1", "keystore") and -keystore "k1" alone
        // resolves to ("owsm", "k1").
        return keyStoreManager.getTrustService(stripe == null ? "owsm" : stripe, keystore == null ? "keystore" : keystore);
    }
}
