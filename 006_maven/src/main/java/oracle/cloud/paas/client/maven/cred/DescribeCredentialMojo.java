package oracle.cloud.paas.client.maven.cred;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.maven.CloudCliBaseMojo;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;

/**
 * Maven goal that shows a stored credential through the describe-credential command.
 * @goal describe-credential
 */
public class DescribeCredentialMojo extends CloudCliBaseMojo
{

    @Override
    public CommandLine getCommandLine()
    {
        return Main.allCommands.get("describe-credential");
    }

}
