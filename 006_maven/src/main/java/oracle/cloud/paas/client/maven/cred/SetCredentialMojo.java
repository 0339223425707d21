package oracle.cloud.paas.client.maven.cred;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.maven.CloudCliBaseMojo;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * Maven goal that stores a credential through the set-credential command.
 * @goal set-credential
 */
public class SetCredentialMojo extends CloudCliBaseMojo
{

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("set-credential");
    }

}
