package oracle.cloud.paas.client.maven.cred;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.maven.CloudCliBaseMojo;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * Maven goal that removes a stored credential through the delete-credential command.
 * @goal delete-credential
 */
public class DeleteCredentialMojo extends CloudCliBaseMojo
{

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("delete-credential");
    }

}
