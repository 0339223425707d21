/*
 * Lists the trust-store certificates. invoke fetches them through TrustStore.get, reports how many
 * there are, optionally sorts them with CertificateComparator, and prints them through
 * CommonBeanUtil with a heading built from the inherited tenant and service IDs and the verbose
 * and grid settings.
 */
package oracle.cloud.paas.client.cli.command.common.ssl.trust;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.cloud.paas.client.cli.bean.CertificateComparator;
import oracle.cloud.paas.client.cli.command.common.CommonBeanUtil;
import oracle.cloud.paas.client.cli.command.common.ListingCommonBaseExecutor;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.SSLService;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.CertificateDescription;

/**
 * Lists the certificates of the SSL trust store, sorted when -sorton is given.
 */
public class ListCertificates extends ListingCommonBaseExecutor {

    @Override
    public void invoke(ServiceManager client) throws Exception {
        // Copies the result into a new ArrayList so that Collections.sort below works on a
        // modifiable list of its own.
        List<CertificateDescription> list = new ArrayList<CertificateDescription>(TrustStore.get(client).listCertificates());
        // With no certificates, only the "none found" message is printed and nothing is sorted or
        // printed as a table.
        if (list.isEmpty()) {
            Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_NO_CERT_FOUND");
            return;
        }
        Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_CERTS_FOUND", list.size());
        // A null, empty or blank -sorton such as "  " keeps the order the service returned.
        // Otherwise the comparator gets the field name and the inherited descending flag.
        if (sorton != null && !sorton.trim().equals("")) {
            Collections.sort(list, new CertificateComparator(sorton, descending));
        }
        CommonBeanUtil.printCertificates(list, verbose, "\n[Identity Domain=" + tenantID + ", Service Instance=" + serviceID + "]",
                                         grid, gridWidth, "SSL");
    }

    @Override
    public Class<? extends Service> getServiceClass() {
        return SSLService.class;
    }
}
