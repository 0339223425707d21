/*
 * Builds the type, issuer and trustedDNs arguments for setting a SAML trust. The trusted DN list
 * merges two sources. First comes the subject DN of each certificate named in the comma-separated
 * alias argument, looked up in the domain-level trust service. The DNs given directly in trustedDN
 * follow. The merged list is written to cmd as one bracketed, comma-separated string.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd.saml;

import java.util.ArrayList;
import java.util.List;

import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.AbstractWLSTCommand;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.resource.CertificateService;
import oracle.cloudlogic.javaservice.common.api.service.resource.KeyStoreManagerService;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.StringUtils;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.Certificate;
import oracle.cloudlogic.javaservice.utils.CommonUtils;

public class SetSAMLTrust extends AbstractWLSTCommand {

    public SetSAMLTrust(WLSTShell wlst) {
        super(wlst);
    }

    @Override
    public void validate() throws CliException {
        CommonUtils.setArg(this.cmd, "type", this.command.getArgValue("tokentype"));
        // One fixed issuer name is refused as read-only before the issuer is copied to cmd.
        if ("www.oracle.com".equals(this.command.getArgValue("issuer"))) {
            throw new CliException("Read-only Issuer name:" + this.command.getArgValue("issuer"));
        }
        CommonUtils.setArg(this.cmd, "issuer", this.command.getArgValue("issuer"));

        String alias = this.command.getArgValue("alias"); // raw alias
        String dn = this.command.getArgValue("trustedDN");
        List<String> aliases = null; // parsed aliases
        List<String> dns = new ArrayList<>();

        // Get dns from aliases
        if (alias != null) {
            try {
                // parseWithQuote splits on commas. A ServiceException from any lookup ends the
                // loop and logs a warning with the stack trace. Only the DNs already collected are
                // kept, and validation still goes on.
                aliases = StringUtils.parseWithQuote(alias, ",");
                KeyStoreManagerService keyStoreManager =
                        this.shell.getServiceManager().getService(KeyStoreManagerService.class);
                CertificateService certificateService = keyStoreManager.getDomainLevelTrustService();
                for (String aliasName : aliases) {
                    Certificate cert = certificateService.describeCertificate(aliasName);
                    Logger.getDEFAULT().printlnDebug("Adding dn:" + cert.getDescription().getDn());
                    dns.add(cert.getDescription().getDn());
                }
            } catch (ServiceException serviceException) {
                Logger.getDEFAULT().printlnWarningI18n("NLS_SAML_ALIAS_UNRESOLVABLE", serviceException.getMessage());
                Logger.getDEFAULT().printlnThrowable(serviceException);
            }


        }

        // Get dns from DN
        if (dn != null) {
            // DNs given directly are appended after the ones taken from aliases, and duplicates
            // are not removed.
            dns.addAll(StringUtils.parseWithQuote(dn, ","));
        }

        // Set arguments to cmd
        String trustedDNs = CloudUtil.getSeparatedListOfString(dns, "[", "]", true, ",");
        // dns is never null, so with neither alias nor trustedDN an empty list is formatted and
        // set.
        CommonUtils.setArg(this.cmd, "trustedDNs", trustedDNs);
    }
}
