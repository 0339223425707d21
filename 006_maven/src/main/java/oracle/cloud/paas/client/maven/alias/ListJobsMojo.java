package oracle.cloud.paas.client.maven.alias;

/**
 * @goal get-all-job-status
 * 
 */
public class ListJobsMojo extends oracle.cloud.paas.client.maven.ListJobsMojo
{


}
