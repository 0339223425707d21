package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * The plugin to install applications via the CLI extension. The equivalent CLI command is install.
 * <p>
 * 
 * <pre>
 * <code>
 * <strong>Example:</strong>
 *  &lt;configuration&gt;
 *    &lt;adminurl&gt;$\{svc-url\}&lt;/adminurl&gt;
 *    &lt;user&gt;$\{svc-user\}&lt;/user&gt;
 *    &lt;password&gt;$\{svc-pwd\}&lt;/password&gt;
 *    &lt;identitydomain&gt;$\{cloud-identity\}&lt;/identitydomain&gt;
 *    &lt;datacenter&gt;$\{cloud-datacenter\}&lt;/datacenter&gt;
 *    &lt;application&gt;$\{project.build.directory\}&#47;myapp.war&lt;/application&gt;
 *    &lt;applicationtype&gt;java&lt;/applicationtype&gt;
 *    &lt;jobidproperty&gt;install-job-id&lt;/jobidproperty&gt;
 *  &lt;/configuration&gt;
 * </code>
 * </pre>
 * 
 * </p>
 * @goal install
 */
public class InstallApplicationMojo extends JobBaseMojo
{
  public CommandLine getCommandLine()
  {
    // The install command must have an executor that implements JobProvider, which JobBaseMojo
    // checks before running it.
    return Main.allCommands.get("install");
  }
}
