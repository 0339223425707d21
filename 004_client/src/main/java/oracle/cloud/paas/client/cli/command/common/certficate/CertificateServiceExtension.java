package oracle.cloud.paas.client.cli.command.common.certficate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.service.resource.CertificateService;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.CertificateDescription;
import oracle.cloudlogic.javaservice.utils.pem.PemFileObject;
import oracle.cloudlogic.javaservice.utils.pem.PemFileReader;
import oracle.cloudlogic.javaservice.utils.pem.PemFileWriter;

/**
 * Class which extends functionality of CertificateService  
 *  <ul>
 *    <li>adds <code>addCertificates(Reader)</code> which imports certificates from a PEM file</li>
 *    <li>adds <code>addCertificates(KeyStore)</code> which imports certificates from a java key store</li>
 *  </ul>
 *  
 */
public class CertificateServiceExtension
{
  CertificateService service = null;
  
  /**
   * Instances are made only through getExtensionFor, which rejects a null service.
   */
  private CertificateServiceExtension(CertificateService service)
  {
    this.service = service;
  }

  /**
   * returns an extension for the provided service
   * @param service The certificate service which needs to be extended.
   * @throws ServiceException if the service is null
   */
  public static CertificateServiceExtension getExtensionFor(CertificateService service) throws ServiceException
  {
    if (service == null)
    {
      throw new ServiceException("service cannot be null");
    }
    return new CertificateServiceExtension(service);
  }

  /**
   * NOT IMPLEMENTED.
   * @throws ServiceException always
   */
  public List<CertificateDescription> listCertificateChain(String alias) throws ServiceException
  {
    throw new ServiceException("unimplemented");
  }
  
  /**
   * add certificates from a keystore
   * @param keystore Input KeyStore
   * @param alias List of aliases. if null, all certificate entries are added.
   * @return Number of certificates added
   * @throws ServiceException
   * @throws KeyStoreException On parsing the keystore 
   * @throws CertificateEncodingException On parsing certificates from the keystore ...
   */
  public int addCertificates(KeyStore keystore, List<String> alias) throws ServiceException, KeyStoreException, CertificateEncodingException
  {
    // A null alias list means every alias in the keystore; key entries among them are then
    // rejected below with a warning.
    if (alias == null)
    {
      alias = new ArrayList<String>();
      for (Enumeration<String> e = keystore.aliases(); e.hasMoreElements();)
      {
        alias.add(e.nextElement()); 
      }
    }
    int count = 0;
    for (String a: alias)
    {
      try
      {
        // Each failure is logged for its alias alone and the loop goes on, so one bad entry never
        // stops the import.
        if (!keystore.isCertificateEntry(a))
        {
          throw new Exception("is not a certificate entry.");
        }
        // Existing aliases are never overwritten: a successful describe means the alias is taken,
        // and only UnknownResourceException leads on to the upload.
        try {
          service.describeCertificate(a);
          throw new Exception("already exists.");
        }
        catch (UnknownResourceException un)
        {
          // OK
          Certificate c = keystore.getCertificate(a);
          service.addCertificate(new ByteArrayInputStream(c.getEncoded()), a);
          // Counts only certificates actually uploaded; skipped and failed aliases are not
          // counted.
          count ++;
        }
      }
      catch (Exception e)
      {
        Logger.getDEFAULT().printlnWarningI18n("NLS_CERTIFICATE_EXCEPTION", new Object[] {a, e.getMessage()});
      }
    }
    return count;
  }

  /**
   * add certificate from an input PEM file.
   * @param pem  Reader which contains the PEM file data.
   * @param aliases List of aliases. If null or empty, all available aliases are added.
   * @return Number of certificates added
   * @throws ServiceException
   * @throws IOException On parsing the PEM file.
   */
  public int addCertificates(Reader pem, List<String> aliases) throws ServiceException, IOException
  {
    PemFileReader reader = new PemFileReader(pem);
    PemFileObject obj = reader.readPemObject();
    int count = 0;
    // Reads PEM objects one at a time until the reader returns null.
    for (; obj != null; obj = reader.readPemObject())
    {
      if (obj.isCertificate())
      {
        String alias = obj.getAliasFromHeader();
        // Certificates without an alias header are skipped silently, since there is no name to
        // store them under.
        if (alias != null)
        {
          try
          {
            // A null or empty alias list means every aliased certificate in the file is imported.
            if ((aliases == null) || aliases.isEmpty() || aliases.contains(alias))
            {
              try
              {
                service.describeCertificate(alias);
                throw new Exception("already exists.");
              }
              catch (UnknownResourceException un)
              {
                // OK
                service.addCertificate(new ByteArrayInputStream(obj.getContent()), alias);
                count++;
              }
            }
          }
          catch (Exception e)
          {
            Logger.getDEFAULT()
                .printlnWarningI18n("NLS_CERTIFICATE_EXCEPTION", new Object[] {alias, e.getMessage()});
          }
        }
      }
      else
      {
        Logger.getDEFAULT().printlnWarning("Alias: " + obj.getAliasFromHeader() + " not a certificate.");
      }
    }
    return count;
  }

  /**
   * download a list of certificates from remote keystore as a java key store. 
   * If list of aliases is null or empty, all certificates are downloaded.
   * @throws ServiceException
   * @throws KeyStoreException
   * @throws CertificateException
   * @throws NoSuchAlgorithmException
   * @throws IOException
   */
  public KeyStore downloadCertificatesAsJKS(List<String> alias) throws ServiceException, KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException 
  {
    // Both a null and an empty list mean every alias the user can access.
    if ((alias == null) || (alias.isEmpty()))
    {
      alias = listAllAliases();
    }
    KeyStore keyStore = null;
    keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
    // Loading with a null stream creates an empty in-memory keystore to fill with entries.
    keyStore.load(null, null);
    CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
    for (String a: alias)
    {
      try {
        oracle.cloudlogic.javaservice.types.Certificate cert = service.describeCertificate(a);
        X509Certificate x = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(cert.getContents()));
        keyStore.setCertificateEntry(a, x);
      }
      catch (UnknownResourceException un)
      {
        Logger.getDEFAULT().printlnWarningI18n("NLS_CERTIFICATE_ALIAS_NOT_EXIST_EXCEPTION", a);
      }
    }
    return keyStore;
  }

  /**
   * Lists all aliases in a certificate store to which the user has access to
   * @throws ServiceException
   */
  public List<String> listAllAliases() throws ServiceException
  {
    List<CertificateDescription> list = service.listCertificates();
    List<String> ret = new ArrayList<String>();
    for (CertificateDescription c: list)
    {
      ret.add(c.getAlias());
    }
    return ret;
  }

  /**
   * download a list of certificates from remote keystore in pem format. 
   * If list of aliases is null, all certificates are downloaded.
   * @return Number of certificates written to the Writer
   * @throws ServiceException
   * @throws IOException On writing to the Writer.
   */
  public int downloadCertificatesAsPEM(List<String> alias, Writer pem) throws ServiceException, IOException
  {
    // Only null means all aliases here; an empty list downloads nothing and returns 0.
    if (alias == null)
    {
      alias = listAllAliases();
    }
    int count = 0;
    PemFileWriter writer = new PemFileWriter(pem);
    try {
      for (String a: alias)
      {
        try {
          oracle.cloudlogic.javaservice.types.Certificate cert = service.describeCertificate(a);
          PemFileObject obj = new PemFileObject(PemFileObject.FILE_TYPE.CERTIFICATE.toString(), cert.getContents());
          obj.addAliasHeader(a);
          writer.writeObject(obj);
          count ++;
        }
        catch (UnknownResourceException un)
        {
          Logger.getDEFAULT().printlnWarningI18n("NLS_CERTIFICATE_ALIAS_NOT_EXIST_EXCEPTION", a);
        }
      }
    }
    finally
    {
      writer.flush();
    }
    return count;
  }
}
