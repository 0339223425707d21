package oracle.cloud.paas.client.maven.alias;

/**
 * @goal fetch-job-log-list
 * 
 */
public class ListJobLogsMojo extends oracle.cloud.paas.client.maven.ListJobLogsMojo
{

}
