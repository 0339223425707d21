/*
 * Downloads artifacts named on the command line (the whitelist configuration, applications and
 * shared libraries) into one output directory. validate() must run first. It resolves the output
 * directory and splits the config, application and library arguments into the configs, apps and
 * libs lists, which invoke() then walks in that order. Each artifact is read as a stream from the
 * artifact download service and written to a file under the output directory. A ServiceException
 * on one item is logged as a warning so the rest continue, and invoke() fails only if no file was
 * written at all.
 */
package oracle.cloud.paas.client.cli.command.common.artifact;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import oracle.cloud.paas.client.cli.command.common.CommonBaseExecutor;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ApplicationService;
import oracle.cloudlogic.javaservice.common.api.service.ReadonlySharedLibraryService;
import oracle.cloudlogic.javaservice.common.api.service.ResourceManagerService;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.async.library.AsyncUserSharedLibraryService;
import oracle.cloudlogic.javaservice.common.api.service.resource.artifact.ArtifactDownloadService;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.ApplicationType;
import oracle.cloudlogic.javaservice.types.LibraryType;

public class ArtifactDownloadExecutor extends CommonBaseExecutor
{
  /**
   * Each list stays null when its argument was not given, and invoke() then skips that whole
   * category.
   */
  List<String> configs = null;
  List<String> apps = null;
  List<String> libs = null;
  /**
   * Absolute path of the output directory, set by validate().
   */
  String output = null;
  /**
   * The only config name recognised. It is matched case-insensitively and is also the base of the
   * written file name, giving whitelist-configuration.xml.
   */
  public static final String WL_CONFIG_NAME ="whitelist-configuration";

  @Override
  public void invoke(ServiceManager client) throws Exception
  {
    // Set by any successful write in any category, and decides whether invoke() throws at the end.
    boolean atleastone = false;
    ResourceManagerService r = client.getService(ResourceManagerService.class);
    ArtifactDownloadService service = r.getResourceService(ArtifactDownloadService.class);
    if (configs != null)
    {
      for (String c : configs)
      {
        if (WL_CONFIG_NAME.equalsIgnoreCase(c))
        {
          InputStream in = service.readWhitelistConfiguration();
          File wl = new File(output, WL_CONFIG_NAME + ".xml");
          CloudUtil.writeToFile(wl, in);
          atleastone = true;
          Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_DOWNLOADED", wl.getAbsolutePath());
        }
        else
        {
          // Unrecognised config names are skipped with a warning rather than failing the command.
          Logger.getDEFAULT().printlnWarningI18n("NLS_IGNORING_ARG", c);
        }
      }
    }
    if (apps != null)
    {
      for (String a : apps)
      {
        ApplicationService as = client.getService(ApplicationService.class);
        ApplicationType type = null;
        try
        {
          // The description is fetched first because its type, lowercased, becomes the file
          // extension. A missing application throws ServiceException here, before any file is
          // written.
          type = as.describeApplication(a);
          InputStream in = service.readApplication(a);
          File appFile = new File(output, a + "." + type.getType().toString().toLowerCase());
          CloudUtil.writeToFile(appFile, in);
          atleastone = true;
          Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_DOWNLOADED", appFile.getAbsolutePath());
        }
        catch (ServiceException un)
        {
          // Only ServiceException is caught, so other failures, such as an error while writing the
          // file, abort the whole command.
          Logger.getDEFAULT().printlnWarning(un.getMessage());
        }

      }
    }
    if (libs != null)
    {
      for (String fullName : libs)
      {
        boolean downloaded = false;
        String name = null;
        String spec =  null;
        String impl = null;
        int hash = fullName.indexOf("#");
        int at = -1;
        if (hash < 0)
        {
          at = fullName.indexOf("@");
        }
        else
        {
          at = fullName.indexOf("@", hash);
        }
        // A '#' or '@' at position zero also lands here when the other marker is absent, so the
        // whole string is used as the name.
        if ((hash <=0) && (at <=0))
        {
          name = fullName;
        }
        else if (hash < 0)
        {
          impl = fullName.substring(at +1, fullName.length());
          name = fullName.substring(0, at);
        }
        else if (at > 0)
        {
          impl = fullName.substring(at +1, fullName.length());
          spec = fullName.substring(hash +1, at);
          name = fullName.substring(0, hash);
        }
        else
        {
          spec = fullName.substring(hash +1, fullName.length());
          name = fullName.substring(0, hash);
        }
        ReadonlySharedLibraryService readonly = client.getService(ReadonlySharedLibraryService.class);
        // Null spec or impl is passed on as is, so one argument may match several versions, and
        // every match is downloaded.
        List<LibraryType> lts = readonly.listReadOnlySharedLibraries(name, spec, impl);
        Logger.getDEFAULT().printlnDebug(name + " Readonly# " + lts.size());
        for (LibraryType lt : lts)
        {
          try
          {
            InputStream in = service.readSharedLibrary(lt.getName(), lt.getSpecversion(), lt.getImplversion());
            // The file name rebuilds the name#spec@impl form from the matched library, so each
            // version gets its own file.
            File libFile = new File(output, lt.getName() + "#" + lt.getSpecversion() + "@" +
                               lt.getImplversion() + "." +
                               lt.getType().toString().toLowerCase());
            CloudUtil.writeToFile(libFile, in);
            atleastone = true;
            downloaded = true;
            Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_DOWNLOADED", libFile.getAbsolutePath());
          }
          catch (ServiceException un)
          {
            Logger.getDEFAULT().printlnWarning(un.getMessage());
          }
        }
        // User libraries are searched as well, even after read-only matches were downloaded, so
        // one argument can yield files from both lists.
        AsyncUserSharedLibraryService async = client.getService(AsyncUserSharedLibraryService.class);
        lts = async.listUserSharedLibraries(name, spec, impl);
        Logger.getDEFAULT().printlnDebug(name + " Custom# " + lts.size());
        for (LibraryType lt : lts)
        {
          try
          {
            InputStream in = service.readSharedLibrary(lt.getName(), lt.getSpecversion(), lt.getImplversion());
            File libFile = new File(output, lt.getName() + "#" + lt.getSpecversion() + "@" +
                               lt.getImplversion() + "." +
                               lt.getType().toString().toLowerCase());
            CloudUtil.writeToFile(libFile, in);
            atleastone = true;
            downloaded = true;
            Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_DOWNLOADED", libFile.getAbsolutePath());
          }
          catch (ServiceException un)
          {
            Logger.getDEFAULT().printlnWarning(un.getMessage());
          }
        }
        // downloaded is reset for each argument, so this warning names every library argument that
        // produced no file.
        if (!downloaded)
        {
          Logger.getDEFAULT().printlnWarning("Shared library :" +fullName+" not found");
        }
      }
    }
    // Skipped configs and failed applications or libraries add up to an error only when all of
    // them came to nothing.
    if (!atleastone)
    {
      throw new ServiceException("No artifact has been downloaded.");
    }
  }


  @Override
  public Class<? extends Service> getServiceClass()
  {
    return ArtifactDownloadService.class;
  }


  @Override
  public void validate() throws CliException
  {
    super.validate();
    try
    {
      // Output validation and argument splitting share one catch, so any failure is reported as a
      // generic validation error with the cause attached.
      output = command.getArgValue("output");
      // Ensure the output folder is valid
      output = CloudUtil.validateOutputDir(output).getAbsolutePath();

      String config = command.getArgValue("config");
      if (config != null)
      {
        configs = CloudUtil.parseString(config);
      }
      String app = command.getArgValue("application");
      if (app != null)
      {
        apps = CloudUtil.parseString(app);
      }
      String lib = command.getArgValue("library");
      if (lib != null)
      {
        libs = CloudUtil.parseString(lib);
      }

    }
    catch (Exception e)
    {
      throw new CliException(NLSUtil.localizeMessage("NLS_ERR_VALIDATION_FAILED"), e);
    }

  }
}
