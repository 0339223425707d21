package oracle.cloud.paas.client.maven;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * The plugin to install libraries via the CLI extension. The equivalent CLI command is install-library.
 *<p>
 * <pre>
 * <b>Example:</b> 
 * <code>
 *             &lt;configuration&gt;
 *                    &lt;adminurl&gt;$\{svc-admin-url\}&lt;/adminurl&gt;
 *                    &lt;user&gt;$\{svc-user\}&lt;/user&gt;
 *                    &lt;password&gt;$\{CLOUD_UNLOCKED_PASS\}&lt;/password&gt;
 *                    &lt;identitydomain&gt;$\{cloud-identity\}&lt;/identitydomain&gt;
 *                    &lt;datacenter&gt;$\{cloud-datacenter\}&lt;/datacenter&gt;
 *                    &lt;library&gt;$\{project.build.directory\}&#47;../resources/util.jar&lt;/library&gt;
 *                    &lt;specversion&gt;100.0&lt;/specversion&gt;
 *                    &lt;implversion&gt;200.0&lt;/implversion&gt;
 *                    &lt;librarytype&gt;archive&lt;/librarytype&gt;
 *                    &lt;moduleuri&gt;mylibrary&lt;/moduleuri&gt;
 *             &lt;/configuration&gt;
 *             &lt;goals&gt;&lt;goal&gt;install-library&lt;/goal&gt;&lt;/goals&gt;
 * </code>
 * </pre>
 * </p>
 * @goal install-library
 */
public class InstallLibraryMojo extends JobBaseMojo
{
  public CommandLine getCommandLine()
  {
    // Its executor must implement JobProvider, since JobBaseMojo checks this before running and
    // reads the created job from it afterwards.
    return Main.allCommands.get("install-library");
  }
}
