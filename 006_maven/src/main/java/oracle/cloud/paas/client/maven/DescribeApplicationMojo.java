package oracle.cloud.paas.client.maven;

import java.util.List;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.cli.command.DescribeApplication;
import oracle.cloud.paas.exception.UnknownResourceException;
import oracle.cloud.paas.model.Application;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * This Mojo calls the describe-application CLI. It sets the following maven 
 * properties 
 * <p>
 * 1. <b>${applicationexistproperty}</b>: set to true if the application exists. If the application is not found and the
 * property is already set, it is reset to false.<br>
 * 2. <b>${applicationurlproperty}</b>:    A comma separated list of property names, which are assigned the url's of this application in order.<br>
 * 3. <b>${applicationstatusproperty}</b>: Runtime status of the application.<br>
 * </p>
 * <b>Examples to show how to use this callback</b>
 * <p>
 * <pre>
 * <code>
 * <b>Example 1</b>
 *  <bold>Description: </bold>Check if application 'app' exists. Set the property 'applicationexists'
 *  &lt;plugin&gt;
 *  &lt;groupId&gt;oracle.cloud.paas.plugin&lt;/groupId&gt;
 *  &lt;artifactId&gt;client&lt;/artifactId&gt;
 *  &lt;configuration&gt;
 *    &lt;server&gt;https://cloud.example/javaservice&lt;/server&gt;
 *    &lt;datacenter&gt;datacenter&lt;/datacenter&gt;
 *    &lt;identitydomain&gt;mydomain&lt;/identitydomain&gt;
 *    &lt;user&gt;admin&lt;/user&gt;
 *    &lt;password&gt;${CLOUD_UNLOCKED_PASS}&lt;/password&gt;
 *    &lt;ignorehostnameverification&gt;true&lt;/ignorehostnameverification&gt;
 *    &lt;application&gt;app&lt;/application&gt;
 *    &lt;applicationexistproperty&gt;applicationexists&lt;/applicationexistproperty&gt;
 *  &lt;/configuration&gt;
 *  &lt;executions&gt;
 *    &lt;execution&gt;
 *      &lt;id&gt;describe-application&lt;/id&gt;
 *      &lt;phase&gt;pre-integration-test&lt;/phase&gt;
 *      &lt;goals&gt;&lt;goal&gt;describe-application&lt;/goal&gt;&lt;/goals&gt;
 *      &lt;configuration&gt;
 *      &lt;/configuration&gt;
 *    &lt;/execution&gt;
 *  &lt;/executions&gt;
 *  &lt;/plugin&gt;   
 *              
 * <b>Example 2</b>
 *  <bold>Description: </bold>Stores the url and runtime status as maven properties
 *  &lt;plugin&gt;
 *  &lt;groupId&gt;oracle.cloud.paas.plugin&lt;/groupId&gt;
 *  &lt;artifactId&gt;client&lt;/artifactId&gt;
 *  &lt;configuration&gt;
 *    &lt;server&gt;https://cloud.example/javaservice&lt;/server&gt;
 *    &lt;datacenter&gt;datacenter&lt;/datacenter&gt;
 *    &lt;identitydomain&gt;mydomain&lt;/identitydomain&gt;
 *    &lt;user&gt;admin&lt;/user&gt;
 *    &lt;password&gt;${CLOUD_UNLOCKED_PASS}&lt;/password&gt;
 *    &lt;ignorehostnameverification&gt;true&lt;/ignorehostnameverification&gt;
 *    &lt;application&gt;app&lt;/application&gt;
 *    &lt;applicationurlproperty&gt;appurls&lt;/applicationurlproperty&gt;
 *    &lt;applicationstatusproperty&gt;appstatus&lt;/applicationstatusproperty&gt;
 *  &lt;/configuration&gt;
 *  &lt;executions&gt;
 *    &lt;execution&gt;
 *      &lt;id&gt;describe-application&lt;/id&gt;
 *      &lt;phase&gt;pre-integration-test&lt;/phase&gt;
 *      &lt;goals&gt;&lt;goal&gt;describe-application&lt;/goal&gt;&lt;/goals&gt;
 *      &lt;configuration&gt;
 *      &lt;/configuration&gt;
 *    &lt;/execution&gt;
 *  &lt;/executions&gt;
 *  &lt;/plugin&gt;   
 *               
 * </code>
 * </pre>
 * </p>
 * 
 * @goal describe-application
 */
public class DescribeApplicationMojo extends CloudCliBaseMojo {
  
  /**
   * The name of the property which is set to true if the application is found
   * to be existing. If the application is found to be not existing and the
   * property is already set, the variable is explicitly reset to false.
   * 
   * @parameter expression="${applicationexistproperty}"
   */
  private String applicationexistproperty;
  
  /**
   * A comma separated list of property names, which are assigned the
   * URLs which can be used to access this application
   * 
   * @parameter expression="${applicationurlproperty}"
   */
  private String applicationurlproperty;
  
  /**
   * The name of the property which should be assigned the runtime status
   * of the application
   * 
   * @parameter expression="${applicationstatusproperty}"
   */
  private String applicationstatusproperty;

  
  /**
   * Existence is inferred from whether the describe command throws. Properties are set only after
   * a successful call.
   */
  @Override
  protected void performCli() throws Exception {
    
    try {
      super.performCli();
      // Would not have thrown exception, app exists
      setMavenProperty(applicationexistproperty, "true");
      // Lets get the URL's too
      final DescribeApplication desc =(DescribeApplication) cmd.getExecutor();
      // The executor is read from this mojo's own command line after it has run.
      final Application app = desc.getApplication();
      // Lets get the Status
      if(applicationstatusproperty != null && app.getState() != null) {
        setMavenProperty(applicationstatusproperty, app.getState().toString());
      }
      if(applicationurlproperty != null){
        // Property names map to URLs by position: with "a,b" and three URLs, a and b get the first
        // two and the third is dropped. Extra names stay unset.
        final List<String> urlProperties = CloudUtil.parseString(applicationurlproperty, ",", true);
        for (int count = 0; count < app.getApplicationUrls().size(); ++count) {
          if (urlProperties.size() > count) {
            setMavenProperty(urlProperties.get(count), app.getApplicationUrls().get(count));
          }
        }
      }
    } catch (Exception un) {
      // Only an unknown-resource cause counts as a missing application; other failures leave the
      // exist property untouched.
      if (CloudUtil.isCausedBy(un, UnknownResourceException.class)) {
        // App does not exist.
        final String existing = findProperty(applicationexistproperty);
        // The exist property is reset to false only if it was already set; otherwise it stays
        // absent.
        if (existing != null) {
          setMavenProperty(applicationexistproperty, "false");
          Logger.getDEFAULT()
              .printlnWarning(
                      "Maven property:" + applicationexistproperty + " is already set with a value:" + existing + ". Resetting the value to false.");
        }
      }
      // Always rethrow
      throw un;
    }
  }
  
  public CommandLine getCommandLine() {
    // Must resolve to a command whose executor is DescribeApplication, because performCli casts to
    // it.
    return Main.allCommands.get("describe-application");
  }
  
  /**
   * @param applicationexistproperty the applicationexistproperty to set
   */
  public void setApplicationexistproperty(String applicationexistproperty) {
    this.applicationexistproperty = applicationexistproperty;
  }
  
  /**
   * @return the applicationexistproperty
   */
  public String getApplicationexistproperty() {
    return applicationexistproperty;
  }
  
  /**
   * @param applicationurlproperty the applicationurlproperty to set
   */
  public void setApplicationurlproperty(String applicationurlproperty) {
    this.applicationurlproperty = applicationurlproperty;
  }
  
  /**
   * @return the applicationurlproperty
   */
  public String getApplicationurlproperty() {
    return applicationurlproperty;
  }
  /**
   * @param applicationstatusproperty the applicationstatusproperty to set
   */
  public void setApplicationstatusproperty(String applicationstatusproperty) {
    this.applicationstatusproperty = applicationstatusproperty;
  }
  
  /**
   * @return the applicationstatusproperty
   */
  public String getApplicationstatusproperty() {
    return applicationstatusproperty;
  }
}
