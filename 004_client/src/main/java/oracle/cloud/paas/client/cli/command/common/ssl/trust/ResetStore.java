/*
 * Resets the SSL trust store. invoke calls resetCertificateStore on the service from
 * TrustStore.get and then prints a localized confirmation with "SSL" filled in. The two
 * ConfirmableExecutor methods supply the argument name that skips the prompt and the localized
 * prompt text.
 */
package oracle.cloud.paas.client.cli.command.common.ssl.trust;

import oracle.cloud.paas.client.cli.command.common.CommonBaseExecutor;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.SSLService;
import oracle.cloudlogic.javaservice.common.clibase.executor.ConfirmableExecutor;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Resets the SSL trust store to the one of a newly provisioned instance, after confirmation unless
 * -force is given.
 */
public class ResetStore extends CommonBaseExecutor implements ConfirmableExecutor {

    @Override
    public void invoke(ServiceManager client) throws Exception {
        TrustStore.get(client).resetCertificateStore();
        Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_CERT_STORE_RESET", "SSL");
    }

    @Override
    public Class<? extends Service> getServiceClass() {
        return SSLService.class;
    }

    /**
     * The prompt is skipped through the argument named "force", so the command's argument
     * definitions must use this same name.
     */
    public String getForceArgumentName() {
        return "force";
    }

    /**
     * The text shown before resetting, localized with "SSL" as its parameter, matching the message
     * printed by invoke.
     */
    public String getConfirmMessage() {
        return NLSUtil.localizeMessage("NLS_RESET_TRUST_STORE_MESSAGE", "SSL");
    }
}
