/*
 * Resets the chosen trust store with resetCertificateStore and reports it as WSS. As a
 * ConfirmableExecutor it supplies the argument name that skips confirmation and the localized
 * question to ask.
 */
package oracle.cloud.paas.client.cli.command.common.owsm.trust;

import oracle.cloud.paas.client.cli.command.common.CommonBaseExecutor;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.KeyStoreManagerService;
import oracle.cloudlogic.javaservice.common.clibase.executor.ConfirmableExecutor;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Resets the web-service (WSS) trust store to the one of a newly provisioned instance, after
 * confirmation unless -force is given.
 */
public class ResetStore extends CommonBaseExecutor implements ConfirmableExecutor {

    @Override
    public void invoke(ServiceManager client) throws Exception {
        // Uses the same TrustStore.get selection as the other commands, so -stripe and -keystore
        // also pick which store is reset.
        TrustStore.get(client, command).resetCertificateStore();
        Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_CERT_STORE_RESET", "WSS");
    }

    @Override
    public Class<? extends Service> getServiceClass() {
        return KeyStoreManagerService.class;
    }

    public String getForceArgumentName() {
        return "force";
    }

    public String getConfirmMessage() {
        return NLSUtil.localizeMessage("NLS_RESET_TRUST_STORE_MESSAGE", "WSS");
    }
}
