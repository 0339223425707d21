package oracle.cloud.paas.client.maven.alias;

/**
 * @goal get-service-instance-metrics
 * 
 */
public class ListServiceMetricsMojo extends oracle.cloud.paas.client.maven.ListServiceMetricsMojo
{

}
