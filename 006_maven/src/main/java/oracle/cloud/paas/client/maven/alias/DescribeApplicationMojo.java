package oracle.cloud.paas.client.maven.alias;

/**
 * @goal get-application-details
 * 
 */
public class DescribeApplicationMojo extends oracle.cloud.paas.client.maven.DescribeApplicationMojo
{

}
