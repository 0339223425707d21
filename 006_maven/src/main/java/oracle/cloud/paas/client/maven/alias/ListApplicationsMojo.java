package oracle.cloud.paas.client.maven.alias;

/**
 * @goal get-all-application-details
 * 
 */
public class ListApplicationsMojo extends oracle.cloud.paas.client.maven.ListApplicationsMojo
{

}
