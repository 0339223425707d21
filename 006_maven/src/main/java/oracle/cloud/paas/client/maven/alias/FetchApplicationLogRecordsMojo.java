package oracle.cloud.paas.client.maven.alias;

/**
 * @goal fetch-application-log-records
 * 
 */
public class FetchApplicationLogRecordsMojo extends oracle.cloud.paas.client.maven.FetchApplicationLogRecordsMojo
{

}
