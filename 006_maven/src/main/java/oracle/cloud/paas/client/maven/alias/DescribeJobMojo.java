package oracle.cloud.paas.client.maven.alias;

/**
 * @goal get-job-status
 * 
 */
public class DescribeJobMojo extends oracle.cloud.paas.client.maven.DescribeJobMojo
{

}
