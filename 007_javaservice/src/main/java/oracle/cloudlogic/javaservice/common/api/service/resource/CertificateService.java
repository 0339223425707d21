/*
 * Manages the trusted certificates of one store: list them, describe, add or delete one by alias,
 * or reset the whole store. Instances come from KeyStoreManagerService or SSLService.
 */
package oracle.cloudlogic.javaservice.common.api.service.resource;

import java.io.InputStream;
import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.Certificate;
import oracle.cloudlogic.javaservice.types.CertificateDescription;

/**
 * The trusted certificates of one store, by alias.
 */
public interface CertificateService extends ResourceService {

    /**
     * Acts on the whole store at once, not on one alias.
     */
    void resetCertificateStore() throws ServiceException;

    List<CertificateDescription> listCertificates() throws ServiceException;

    /**
     * @throws oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException when no
     *         certificate has the alias
     */
    Certificate describeCertificate(String alias) throws ServiceException;

    /**
     * Reads the certificate from the stream and stores it under alias.
     */
    void addCertificate(InputStream certificate, String alias) throws ServiceException;

    void deleteCertificate(String alias) throws ServiceException;
}
