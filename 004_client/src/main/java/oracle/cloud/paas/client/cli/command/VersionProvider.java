/*
 * Prints the client tool's name and version, read from the classpath resource
 * /config/version.properties, and keeps the version for getToolversion.
 */
package oracle.cloud.paas.client.cli.command;

import java.io.InputStream;
import java.util.Properties;

import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.executor.CliExecutor;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class VersionProvider implements CliExecutor {
	private CommandLine command;

	private static final String Version_Path = "/config/version.properties";
	private static final String TOOL_VERSION_PROP = "JAVACLOUD-VERSION";
	private static final String TOOL_NAME_PROP = "JAVACLOUD-NAME";
    private String toolversion = null;
    
	public String getToolversion() {
		return toolversion;
	}

	@Override
	public void setCommandLine(final CommandLine command) {
		this.command = command;
	}


	@Override
	public void validate() {
	}

	@Override
	public void execute() throws Exception {
		InputStream versionin = getClass()
				.getResourceAsStream(Version_Path);
		// A missing resource only logs a warning; execute then returns normally and toolversion
		// stays null.
		if (versionin == null) {
			Logger.getDEFAULT().printlnWarning(
					"The resource " + Version_Path + " is not found.");

		} else {
			Properties p = new Properties();
			try {
				p.load(versionin);

			} finally {
				versionin.close();
			}
			// getProperty returns null for an absent key, and that null is what gets stored and
			// passed to the logger.
			toolversion = p.getProperty(TOOL_VERSION_PROP);	
			Logger.getDEFAULT().println(p.getProperty(TOOL_NAME_PROP));
			Logger.getDEFAULT().printlnI18n("NLS_VERSION", toolversion);
		}
	}

}
