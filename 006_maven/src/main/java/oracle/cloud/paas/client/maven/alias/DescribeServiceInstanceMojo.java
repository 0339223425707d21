package oracle.cloud.paas.client.maven.alias;

/**
 * @goal get-service-instance-details
 * 
 */
public class DescribeServiceInstanceMojo extends oracle.cloud.paas.client.maven.DescribeServiceInstanceMojo
{

}
