/*
 * Prints the certificates held by the domain-level trust service rather than sending a text
 * command. The output is tagged with the shell's identity domain and service instance, and an
 * empty CommandType is then passed to the WLST executor.
 */
package oracle.cloud.paas.client.cli.command.common.wlst.cmd;

import java.util.List;

import oracle.cloud.paas.client.cli.command.common.CommonBeanUtil;
import oracle.cloud.paas.client.cli.command.common.wlst.WLSTShell;
import oracle.cloudlogic.javaservice.common.api.service.resource.CertificateService;
import oracle.cloudlogic.javaservice.common.api.service.resource.KeyStoreManagerService;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.CertificateDescription;
import oracle.cloudlogic.javaservice.types.CommandType;

public class ListWSSCertificates extends AbstractWLSTCommand {

    public ListWSSCertificates(WLSTShell wlst) {
        super(wlst);
    }


    /**
     * Execute the command.
     * 
     * @throws Exception
     */
    @Override
    public void execute() throws Exception {
        // The key store manager comes from the shell's service manager, and its domain-level trust
        // service supplies the certificate list.
        KeyStoreManagerService keyStoreManager =
                this.shell.getServiceManager().getService(KeyStoreManagerService.class);
        CertificateService certificateService = keyStoreManager.getDomainLevelTrustService();
        List<CertificateDescription> list = certificateService.listCertificates();
        // An empty list prints only the localized no-certificate message. Otherwise the list is
        // printed under a header of the form "[Identity Domain=<tenant>, Service
        // Instance=<service>]" on a new line, with the fixed width and label arguments shown.
        if (list.isEmpty()) {
            Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_NO_CERT_FOUND");
        } else
            CommonBeanUtil.printCertificates(list, false, "\n[Identity Domain=" + this.shell.getTenantID()
                                                          + ", Service Instance=" + this.shell.getServiceID() + "]", true, 89, "WSS");
            this.shell.getWLST().executeWLSTCommand(new CommandType());
    }

}
