package oracle.cloud.paas.client.maven;

import java.io.File;

import oracle.cloud.paas.client.ClientConstants;
import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.CommandLineArg;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

import org.apache.maven.execution.MavenSession;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.project.MavenProject;

/**
 * Abstract parent class of all Cloud Paas Maven plugins. This class takes care of backbone functionality of Cloud Paas
 * Plugins. All plugin implementations must extend this.
 * <p>
 * Plugin parameters are passed to the matching CLI arguments, and values can be returned from plugins to maven as
 * maven properties, so they are available to other plugins running after this.
 * </p>
 */
public abstract class CloudCliBaseMojo extends AbstractMojo implements ClientConstants
{
  /**
   * Constructor for this abstract class. It internally calls getCommandLine and clones the Commandline thus to store IT. All
   * inheriting classes are supposed to provide implementation to getCommandline method.
   */
  public CloudCliBaseMojo()
  {
    try
    {
      // getCommandLine is abstract and runs here, before any subclass field initializer, so
      // implementations must not read their own instance fields.
      final CommandLine template = getCommandLine();
      // A null result means the named command is absent from the command table, so construction
      // fails early instead of at execute time.
      if (template == null) // Can be null in case of an old SDK.
      {
        throw new Exception(
            "Command not found. It could be caused if an old SDK is used.");
      }
      // Each mojo works on its own clone, so option values set through the setters never leak into
      // the shared command table entry or into another mojo.
      cmd = template.simpleClone();
    }
    catch (Exception e)
    {
      // Constructors cannot throw checked exceptions, so the failure is wrapped; Maven then cannot
      // create the mojo at all.
      throw new RuntimeException(e);
    }
  }

  /**
   * Indicates whether the build will continue even if there are errors.
   * 
   * @parameter expression="${failonerror}" default-value="false"
   */
  private boolean  failonerror      = false;

  /**
   * Forces the CLI to run in standalone mode.
   * @parameter expression="${forcestandalone}" default-value="false"
   */
  private boolean  forcestandalone      = false;

  /**
   * The current Maven session.
   * 
   * @parameter expression="${session}"
   * @required
   * @readonly
   */
  protected MavenSession session;

  /**
   * Remote workspace the plugin is trying to remotely execute the command against
   * @parameter
   */
  private String   adminurl;
  /**
   * @parameter
   */
  private String   datacenter;
  /**
   * @parameter expression="${application}"
   */
  private String   application;
  /**
   * @parameter expression="${applicationtype}"
   */
  private String   applicationtype;
  /**
   * @parameter expression="${classpath}"
   */
  private String   classpath;
  /**
   * @parameter expression="${datasource}"
   */
  private String   datasource;
  /**
   * @parameter expression="${debug}"
   */
  private String   debug;
  /**
   * @parameter expression="${descending}"
   */
  private String   descending;
  /**
   * @parameter expression="${grid}"
   */
  private String   grid;
  /**
   * @parameter expression="${gridwidth}"
   */
  private String   gridwidth;
  /**
   * @parameter expression="${help}"
   */
  private String   help;
  /**
   * @parameter expression="${httpproxy}"
   */
  private String   httpproxy;
  /**
   * @parameter
   */
  private String   identitydomain;
  /**
   * @parameter
   */
  private String   ignorehostnameverification;
  /**
   * @parameter expression="${jobid}"
   */
  private String   jobid;
  /**
   * @parameter expression="${local}"
   */
  private String   local;
  /**
   * @parameter expression="${log}"
   */
  private String   log;
  /**
   * @parameter expression="${moduleuri}"
   */
  private String   moduleuri;
  /**
   * @parameter expression="${nohttpproxy}"
   */
  private String   nohttpproxy;
  /**
   * @parameter expression="${output}"
   */
  private String   output;
  /**
   * @parameter expression="${password}"
   */
  private String   password;
  /**
   * @parameter expression="${path}"
   */
  private String   path;
  /**
   * The maven project
   * 
   * @parameter expression="${project}"
   * @required
   * @readonly
   */
  private MavenProject project;
  /**
   * @parameter
   */
  private String   server;
  /**
   * @parameter
   */
  private String   serviceinstance;
  /**
   * @parameter
   */
  private String   sorton;
  /**
   * @parameter
   */
  private String   trustservercert;
  /**
   * @parameter expression="${truststore}"
   */
  private String   truststore;
  /**
   * @parameter expression="${user}"
   */
  private String   user;
  /**
   * @parameter expression="${verbose}"
   */
  private String   verbose;
  /**
   * @parameter expression="${workmanager}"
   */
  private String   workmanager;
  /**
   * @parameter expression="${xml}"
   */
  private String   xml;
  /**
   * @parameter expression="${severity}"
   */
  private String   severity;
  /**
   * @parameter expression="${contains}"
   */
  private String   contains;
  /**
   * @parameter expression="${containsseperator}"
   */
  private String   containsseperator;
  /**
   * @parameter expression="${last}"
   */
  private String   last;
  /**
   * @parameter expression="${unit}"
   */
  private String   unit;
  /**
   * @parameter expression="${starttime}"
   */
  private String   starttime;
  /**
   * @parameter expression="${endtime}"
   */
  private String   endtime;
  /**
   * @parameter expression="${datetimeformat}"
   */
  private String   datetimeformat;
  /**
   * @parameter expression="${follow}"
   */
  private String   follow;
  /**
   * @parameter expression="${groupby}"
   */
  private String   groupby;
  /**
   * @parameter expression="${status}"
   */
  private String   status;
  /**
   * @parameter expression="${limit}"
   */
  private String   limit;
  /**
   * @parameter expression="${force}"
   */
  private String   force;
  /**
   * @parameter expression="${timeout}"
   */
  private String   timeout;
  /**
   * @parameter expression="${key}"
   */
  private String   key;
  
  /**
   * @parameter expression="${keyuser}"
   */
  private String   keyuser;
  /**
   * @parameter expression="${keypassword}"
   */
  private String   keypassword;
  
  /**
   * @parameter expression="${map}"
   */
  private String   map;

  /**
   * @parameter expression="${alias}"
   */
  private String   alias;
  /**
   * @parameter expression="${certfiletype}"
   */
  private String   certfiletype;
  /**
   * @parameter expression="${search}"
   */
  private String   search;
  /**
   * @parameter expression="${library}"
   */
  private String   library;
  /**
   * @parameter expression="${specversion}"
   */
  private String   specversion;
  /**
   * @parameter expression="${implversion}"
   */
  private String   implversion;
  /**
   * @parameter expression="${librarytype}"
   */
  private String   librarytype;

  /**
   * @parameter expression="${command}"
   */
  private String   command;
  
  /**
   * @parameter expression="${autoexitonfailure}"
   */
  private String   autoexitonfailure;

   /**
   * @parameter expression="${validatespecialchars}"
   */
  private String   validatespecialchars;

  /**
   * @parameter expression="${jndiname}"
   */
  private String   jndiname;

  /**
   * A null name is ignored, so an unconfigured property parameter is a no-op. A null value removes
   * the property instead of storing null, which the properties table would reject.
   */
  public void setMavenProperty(final String name, final String val)
  {
    if (name != null)
    {
      if (val != null)
      {
        project.getProperties().put(name, val);
      }
      else
      {
        project.getProperties().remove(name);
      }
    }
  }

  /**
   * User properties take precedence over project properties; null when the name is null or found
   * in neither.
   */
  public String findProperty(final String name)
  {
    if(name == null)
    {
      return null;
    }
    
    // 1. Value provided via user properties
    String val = session.getUserProperties().getProperty(name);
    if(val == null)
    {
      // 2. Value provided via project properties
      val = project.getProperties().getProperty(name);
    }
    return val;
  }

  /**
   * @return the CLI Commandline object for this class.
   */
  public abstract CommandLine getCommandLine();

  /**
   * Set once in the constructor to a private clone of the command line; all setters and performCli
   * work on this instance.
   */
  protected CommandLine cmd = null;


  /**
   * @return whether the plugin runs without a real Maven project, or standalone mode is forced
   */
  private final boolean isStandalone()
  {
    // With no project injected there is nothing to run against, so the CLI runs standalone.
    if(project == null)
    {
      return true;
    }
    // Maven uses the standalone-pom artifact of group org.apache.maven when a goal is run outside
    // any project directory.
    final boolean standalone = project.getArtifact().getArtifactId().equals("standalone-pom") &&
                         project.getGroupId().equals("org.apache.maven");
    // Can't really set this to false.
    if(standalone)
    {
      return true;
    }
    // Otherwise a real project exists, and standalone mode is used only when forcestandalone is
    // set.
    return isForcestandalone();
  }

  protected void performCli() throws Exception
  {
    // Help short-circuits everything else, including the SDK_HOME check below, so help works
    // without an SDK.
    if (cmd.toPrintHelp())
    {
      cmd.emitHelp(Main.getMain(), false, null);
      return;
    }
    if (cmd.toEnableDebug())
    {
      // Debug enables both trace and debug output on the shared default logger for the rest of the
      // run.
      Logger.getDEFAULT().addAllowed(Logger.LOG_MESSAGE_TYPES.TRACE);
      Logger.getDEFAULT().addAllowed(Logger.LOG_MESSAGE_TYPES.DEBUG);
    }

    // Special case handling for setting classpath 
    CommandLineArg cp = cmd.getArgs().get("classpath");
    // Only commands that declare a classpath argument get the SDK extension jar appended.
    if(cp != null)
    {
      String classpath = cp.getOptionValue();
      if(classpath == null)
      {
        // A missing classpath becomes empty, giving a leading separator; e.g. on Unix with
        // SDK_HOME=/sdk the value is ":/sdk/lib/localextension.jar".
        classpath = "";
      }
      // SDK_HOME is looked up as a Maven user or project property, not as an environment variable.
      final String sdk = findProperty("SDK_HOME");
      if(sdk == null)
      {
        throw new org.apache.maven.plugin.MojoFailureException("SDK_HOME is missing.");
      }
      // Appended on every call, so running performCli twice on the same mojo adds the jar twice.
      classpath += File.pathSeparator + new File(sdk, "lib" + File.separator + "localextension.jar").getAbsolutePath();
      cp.setOptionValue(classpath);
    }
    
    /*
     * Perform the Maven Plugin CLI action, in non-standalone fashion unless the plugin runs standalone.
     */
    cmd.perform(!isStandalone());

  }

  /**
   * Every failure is reported; it fails the build only when failonerror is true, otherwise the
   * goal ends normally.
   */
  @Override
  public void execute() throws MojoExecutionException
  {
    try
    {
      performCli();
    }
    catch (Exception e)
    {
      // Trace is enabled again here so the final exception handler can show the trace when debug
      // is on, even if performCli failed before it enabled debug itself.
      if (cmd.toEnableDebug())
      {
        Logger.getDEFAULT().addAllowed(Logger.LOG_MESSAGE_TYPES.TRACE);
      }
      Logger.getDEFAULT().println();
      Logger.getDEFAULT().printlnError(
          "--------------------------------------------------------------------");
      // Prints the failure between two separator lines.
      CloudUtil.handleFinalException(e, true);
      Logger.getDEFAULT().printlnError(
          "--------------------------------------------------------------------");
      Logger.getDEFAULT().println();
      if(failonerror)
      {
        // Only this path makes Maven mark the build as failed.
        throw new MojoExecutionException(e.getMessage(), e);
      }
    }
  }

  /**
   * Maps the calling setter's name to a CLI argument: setGridwidth gives "gridwidth". The value is
   * ignored when the command has no such argument.
   */
  protected void checkAndPutvalue(final String val)
  {
    // Throw to get the stack trace, which holds the name of the calling setter
    try
    {
      // The throw exists only to capture the stack trace; nothing outside this method sees it.
      throw new Exception("Dummy");
    }
    catch (final Exception e)
    {
      final StackTraceElement[] stack = e.getStackTrace();
      // Index 1 is correct only when the setter calls this method directly; any wrapper method or
      // subclass override in between changes the name found.
      String methodName = stack[1].getMethodName(); // 1 is the setter that called this method.
      if (!methodName.startsWith("set"))
      {
        throw new RuntimeException(
            "This method should be called from a setter: Called method name is "
                + methodName);
      }
      // A method named just "set" leaves an empty name and is rejected below.
      String attrib = methodName.substring(3, methodName.length());
      if (attrib.length() == 0)
      {
        throw new RuntimeException("Invalid attrib Name");
      }
      // Only the first character is lowercased, so argument names must match the rest of the
      // setter name exactly.
      attrib = attrib.substring(0, 1).toLowerCase()
          + attrib.substring(1, attrib.length());
      CommandLineArg arg = cmd.getArgs().get(attrib);
      if (arg != null)
      {
        arg.setOptionValue(val);
      }
    }

  }

  public void setAdminurl(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setDatacenter(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setApplication(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setApplicationtype(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setClasspath(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setDatasource(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setDebug(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setDescending(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setGrid(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setGridwidth(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setHelp(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setHttpproxy(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setIdentitydomain(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setIgnorehostnameverification(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setJobid(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setLocal(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setLog(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setModuleuri(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setNohttpproxy(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setOutput(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setPassword(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setPath(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setServer(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setServiceinstance(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setSorton(final String s)
  {
    checkAndPutvalue(s);
  }
  public void setTrustservercert(final String s)
  {
    checkAndPutvalue(s);
  }
  public void setTruststore(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setUser(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setVerbose(final String s)
  {
    checkAndPutvalue(s);
  }

  public void setWorkmanager(final String s)
  {
    checkAndPutvalue(s);
  }

  // ///////////////////////////////////////////////////////////////////////////////////////////////////////////
  // ///////////////////////////////////////////////////////////////////////////////////////////////////////////
  // ///////////////////////////////////////////////////////////////////////////////////////////////////////////
  // //////////////////////////////////////////////////////////////////////////////////////////////////////////
  // / Maven Specific //
  // ///////////////////////////////////////////////////////////////////////////////////////////////////////////
  // ///////////////////////////////////////////////////////////////////////////////////////////////////////////
  // ///////////////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Sets the Maven Project
   * 
   * @param project
   */
  public void setProject(final MavenProject project)
  {
    // Maven injects the project here; it stays null when running without one, which isStandalone
    // treats as standalone.
    this.project = project;
  }

  /**
   * @param failonerror the failonerror to set
   */
  public void setFailonerror(boolean failonerror)
  {
    this.failonerror = failonerror;
  }

  /**
   * @return the failonerror
   */
  public boolean isFailonerror()
  {
    return failonerror;
  }
  /**
   * @param forcestandalone the forcestandalone to set
   */
  public void setForcestandalone(boolean forcestandalone)
  {
    this.forcestandalone = forcestandalone;
  }

  /**
   * @return the forcestandalone
   */
  public boolean isForcestandalone()
  {
    return forcestandalone;
  }

  // ///////////////////////////////////////////////////////////////
  // CLI SUPPORT
  // //////////////////////////////////////////////////////////////
  /**
   * @parameter expression="${follow}"
   */
  public void setFollow(final String s)
  {
    checkAndPutvalue(s);
  }

  /**
   * @parameter expression="${datetimeformat}"
   */
  public void setDatetimeformat(final String s)
  {
    checkAndPutvalue(s);
  }

  /**
   * @parameter expression="${endtime}"
   */
  public void setEndtime(final String s)
  {
    checkAndPutvalue(s);
  }

  /**
   * @parameter expression="${starttime}"
   */
  public void setStarttime(final String s)
  {
    checkAndPutvalue(s);
  }
  /**
   * @parameter expression="${unit}"
   */
  public void setUnit(final String s)
  {
    checkAndPutvalue(s);
  }
  /**
   * @parameter expression="${last}"
   */
  public void setLast(final String s)
  {
    checkAndPutvalue(s);
  }

  /**
   * @parameter expression="${containsseperator}"
   */
  public void setContainsseperator(final String s)
  {
    checkAndPutvalue(s);
  }
  /**
   * @parameter expression="${contains}"
   */
  public void setContains(final String s)
  {
    checkAndPutvalue(s);
  }
  /**
   * @parameter expression="${severity}"
   */
  public void setSeverity(final String s)
  {
    checkAndPutvalue(s);
  }
  /**
   * @parameter expression="${xml}"
   */
  public void setXml(final String s)
  {
    checkAndPutvalue(s);
  }
  /**
   * @parameter expression="${groupby}"
   */
  public void setGroupby(final String s)
  {
    checkAndPutvalue(s);
  }
  /**
   * @parameter expression="${status}"
   */
  public void setStatus(final String s)
  {
    checkAndPutvalue(s);
  }
  /**
   * @parameter expression="${limit}"
   */
  public void setLimit(final String s)
  {
    checkAndPutvalue(s);
  }
  /**
   * @parameter expression="${force}"
   */
  public void setForce(final String s)
  {
    checkAndPutvalue(s);
  }
  /**
   * @parameter expression="${timeout}"
   */
  public void setTimeout(final String s)
  {
    checkAndPutvalue(s);
  }
  /**
   * @parameter expression="${key}"
   */
  public void setKey(final String s)
  {
    checkAndPutvalue(s);
  }

  /**
   * @parameter expression="${command}"
   */
  public void setCommand(final String s)
  {
    checkAndPutvalue(s);
  }
  
  /**
   * @parameter expression="${autoexitonfailure}"
   */
  public void setAutoexitonfailure(final String s)
  {
    checkAndPutvalue(s);
  }
  
  /**
   * @parameter expression="${validatespecialchars}"
   */
  public void setValidatespecialchars(final String s)
  {
    checkAndPutvalue(s);
  }
  
   /**
   * @parameter expression="${keyuser}"
   */
  public void setKeyuser(final String s)
  {
    checkAndPutvalue(s);
  }
  
  /**
   * @parameter expression="${keypassword}"
   */
  public void setKeypassword(final String s)
  {
    checkAndPutvalue(s);
  }
  
  /**
   * @parameter expression="${map}"
   */
  public void setMap(final String s)
  {
    checkAndPutvalue(s);
  }
  
  /**
   * @parameter expression="${alias}"
   */
  public void setAlias(final String s)
  {
    checkAndPutvalue(s);
  }
  
  /**
   * @parameter expression="${certfiletype}"
   */
  public void setCertfiletype(final String s)
  {
    checkAndPutvalue(s);
  }
  
  /**
   * @parameter expression="${search}"
   */
  public void setSearch(final String s)
  {
    checkAndPutvalue(s);
  }

  /**
   * @parameter expression="${library}"
   */
  public void setLibrary(final String s)
  {
    checkAndPutvalue(s);
  }
  /**
   * @parameter expression="${specversion}"
   */
  public void setSpecversion(final String s)
  {
    checkAndPutvalue(s);
  }
  /**
   * @parameter expression="${implversion}"
   */
  public void setImplversion(final String s)
  {
    checkAndPutvalue(s);
  }
  /**
   * @parameter expression="${librarytype}"
   */
  public void setLibrarytype(final String s)
  {
    checkAndPutvalue(s);
  }

  /**
   * @parameter expression="${jndiname}"
   */
  public void setJndiname(final String s)
  {
    checkAndPutvalue(s);
  }
  
}
