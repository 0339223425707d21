package oracle.cloud.paas.client.maven.alias;

/**
 * @goal get-all-service-instance-details
 * 
 */
public class ListServiceInstancesMojo extends oracle.cloud.paas.client.maven.ListServiceInstancesMojo
{

}
