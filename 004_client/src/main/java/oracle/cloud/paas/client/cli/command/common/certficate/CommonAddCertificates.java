/*
 * Imports certificates from a local file into a certificate service. validate() reads the alias
 * list and checks the input path. It then picks the file type from the certfiletype argument, the
 * file extension or a fallback, and maps it to a CERT_TYPE. Callers use
 * invoke(CertificateService), because the ServiceManager overload throws. That method adds a
 * single CER file directly under the first alias and hands PEM and keystore files to
 * CertificateServiceExtension. The command fails if no certificate was added.
 */
package oracle.cloud.paas.client.cli.command.common.certficate;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import oracle.cloud.paas.client.cli.command.common.CommonBaseExecutor;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.CertificateService;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class CommonAddCertificates extends CommonBaseExecutor
{
  private List<String> aliases;
  private String path;
  private String storePwd = null;
  private CommonGetCertificates.CERT_TYPE cert_type = null;
  
  @Override
  public void validate() throws CliException
  {
    super.validate();
    String alias = command.getArgValue("alias");
    if (alias != null)
    {
      // Duplicates are removed before splitting, so "a,b,a" gives [a, b].
      alias = CloudUtil.parseAndRemoveDuplicates(alias, ",");
      aliases = CloudUtil.parseString(alias, ",", true);
    }

    path = command.getArgValue("path");
    storePwd = command.getArgValue("storepassword");
    // The stream is opened only to confirm the file can be read and is closed right away; invoke()
    // opens it again.
    FileInputStream fis = null;
    try
    {
      path = CloudUtil.validateInputFile(path, "path").getAbsolutePath();
      fis = new FileInputStream(path);
    }
    catch (Exception e)
    {
      throw new CliException("Validation failed.", e);
    }
    finally
    {
      if (fis != null)
      {
        try
        {
          fis.close();
        }
        catch (Exception io)
        {
          // ignore
        }
      }
    }
    String type = command.getArgValue("certfiletype");
    if (type == null)
    {
      type = CloudUtil.getFileExtension(path);
    }
    // With no type argument and no extension, one alias suggests a single certificate (cer) and
    // anything else a keystore (jks). The guess is reported in a warning that names the option to
    // set.
    if (type == null)
    {
      if ((aliases != null) && (aliases.size() == 1))
      {
        type = "cer";
      }
      else
      {
        type = "jks";
      }
      Logger.getDEFAULT().printlnWarningI18n("NLS_CERTIFICATE_FILE_TYPE_EXCEPTION", new Object[]{type,"certfiletype"});
    }
    try
    {
      try
      {
        // Type names are matched case-insensitively against the enum, so "pem" and "PEM" both
        // work. An unknown value produces an error listing the allowed values.
        cert_type = CommonGetCertificates.CERT_TYPE.valueOf(type.toUpperCase());
      }
      catch (Exception e)
      {
        throw new Exception(NLSUtil.localizeMessage("NLS_OPTION_VALUE_INVALID_FOR_POSSIBLE_VALUES",
                                                    new Object[] {"certfiletype", type,
                                                                  CloudUtil.getCommaSeparatedListOfString(CloudUtil.getEnumValuesAsList(CommonGetCertificates.CERT_TYPE.class))}));
      }
    }
    catch (Exception e)
    {
      throw new CliException(NLSUtil.localizeMessage("NLS_ERR_VALIDATION_FAILED"), e);
    }
    // It is an individual certificate file ... 

    // Set the alias if needed
    if (cert_type == CommonGetCertificates.CERT_TYPE.CER)
    {
      // A CER file needs one alias. When none is given, the file's base name is used, for example
      // "server" for "server.cer". Extra aliases only cause a warning, and invoke() uses just the
      // first.
      if ((aliases == null) || (aliases.isEmpty()))
      {
        if (aliases == null)
        {
          aliases = new ArrayList<String>();
        }
        aliases.add(CloudUtil.getFileBaseName((new File(path)).getName()));
      }
      if (aliases.size() > 1)
      {
        Logger.getDEFAULT().printlnWarningI18n("NLS_CERTIFICATE_MORE_ALIASES_EXCEPTION", aliases.get(0));
      }
    }
  }

  @Override
  public void invoke(ServiceManager client) throws Exception
  {
    throw new RuntimeException("Not to be called ...");
  }

  /**
   * Must be called after validate(), which sets path, cert_type and aliases.
   */
  public void invoke(CertificateService c) throws Exception
  {
    FileInputStream fis = null;
    int count = 0;
    try
    {
      fis = new FileInputStream(path);
      
      // It is an individual certificate file ... 
      if (cert_type == CommonGetCertificates.CERT_TYPE.CER)
      {
        try {
          // Existence is checked through describeCertificate. Success means the alias is taken and
          // nothing is added, while UnknownResourceException means the alias is free.
          c.describeCertificate(aliases.get(0));
          Logger.getDEFAULT().printlnWarningI18n("NLS_CERTIFICATE_ALIAS_EXIST_EXCEPTION", aliases.get(0));
        }
        catch (UnknownResourceException un)
        {
          // OK 
          c.addCertificate(fis, aliases.get(0));
          count = 1;
        }
      }
      else
      {
        // An empty list is turned into null so the extension imports every certificate in the file
        // rather than none.
        if ((aliases != null) && (aliases.isEmpty()))
        {
          aliases = null;
        }
        CertificateServiceExtension ext = CertificateServiceExtension.getExtensionFor(c);
        if (cert_type == CommonGetCertificates.CERT_TYPE.PEM)
        {
          Reader reader = new InputStreamReader(fis);
          count = ext.addCertificates(reader, aliases);
          if (count == 0)
          {
            Logger.getDEFAULT().printlnTipI18n("NLS_CERTIFICATE_FORMAT_EXCEPTION");
          }
        }
        else
        {
          KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
          try
          {
            // A null password is allowed, and the keystore is then loaded without a password.
            keyStore.load(fis, storePwd == null ? null : storePwd.toCharArray());
          }
          catch (Exception e)
          {
            Logger.getDEFAULT().printlnInfoI18n("NLS_CERTIFICATE_KEYSTORE_NOT_OPENED_EXCEPTION");
            // Prompt for password if the keystore is password protected
            if (storePwd == null)
            {
              // The user is prompted only when no password was supplied. If they still give none,
              // the original load error is rethrown.
              command.getArgs().get("storepassword").prompt();
              storePwd = command.getArgValue("storepassword");
              if (storePwd == null)
              {
                throw e;
              }
              // The first load attempt consumed the stream, so reopen it
              fis.close();
              fis = new FileInputStream(path);
              keyStore.load(fis, storePwd.toCharArray());
            }
          }
          count = ext.addCertificates(keyStore, aliases);
        }
      }
      // Applies to all three types, so an alias that already exists in CER mode, or a file with no
      // importable entries, ends in an error.
      if (count == 0)
      {
        throw new Exception("No certificates added.");
      }
      Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_ADD_CERTIFICATES", count);
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      if (fis != null)
      {
        try
        {
          fis.close();
        }
        catch (Exception io)
        {
          // ignore
        }
      }
    }
  }

  @Override
  public Class<? extends Service> getServiceClass()
  {
    throw new RuntimeException("Not to be called ...");
  }

}
