/*
 * Deletes certificates by alias from a certificate service. validate() removes duplicate aliases
 * and requires at least one. invoke(CertificateService) then deletes each alias in turn, logging a
 * missing alias or any other failure and moving on to the next. The ServiceManager overload and
 * getServiceClass() both throw.
 */
package oracle.cloud.paas.client.cli.command.common.certficate;

import java.util.List;

import oracle.cloud.paas.client.cli.command.common.CommonBaseExecutor;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.CertificateService;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class CommonDeleteCertificates extends CommonBaseExecutor
{
  private List<String> aliases;

  @Override 
  public void validate() throws CliException
  {
    super.validate();
    String alias = command.getArgValue("alias");
    if (alias != null)
    {
      alias = CloudUtil.parseAndRemoveDuplicates(alias, ",");
      aliases = CloudUtil.parseString(alias, ",", true);
    }
    // Rejects a missing or empty alias argument before any service call is made.
    if ((aliases == null) || (aliases.isEmpty()))
    {
      throw new CliException("Missing alias.");
    }
  }

  @Override
  public void invoke(ServiceManager client) throws Exception
  {
    throw new RuntimeException("Not to be called ...");
  }

  public void invoke(CertificateService c) throws Exception
  {
    // Counts only successful deletions, so the command fails when every alias failed, for example
    // when none of three aliases exists.
    int count = 0;
    for (String alias: aliases)
    {
      try
      {
        c.deleteCertificate(alias);
        Logger.getDEFAULT().printlnI18n("NLS_INFO_DELETE_CERTIFICATES", alias);
        count++;
      }
      catch (UnknownResourceException un)
      {
        Logger.getDEFAULT().printlnWarningI18n("NLS_CERTIFICATE_ALIAS_NOT_EXIST_EXCEPTION", alias);
      }
      catch (Exception e)
      {
        // Any other failure is logged with its message, and the loop continues with the next
        // alias.
        Logger.getDEFAULT()
            .printlnWarningI18n("NLS_CERTIFICATE_ALIAS_DELETE_EXCEPTION", new Object[] {alias, e.getMessage()});
      }
    }
    if (count == 0)
    {
      throw new Exception("No certificates deleted.");
    }
  }

  @Override
  public Class<? extends Service> getServiceClass()
  {
    throw new RuntimeException("Not to be called ...");
  }
}
