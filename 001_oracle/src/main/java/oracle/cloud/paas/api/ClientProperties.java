package oracle.cloud.paas.api;

/**
 * Client properties used when connecting to the Cloud
 * 
 */
public class ClientProperties {
    /**
     * Property for configuring the connect timeout to the REST API
     */
    public static final String CONNECT_TIMEOUT =
        "oracle.cloud.paas.api.client.connect.timeout";
    
    /** Property for configuring the read timeout to the REST API */
    public static final String READ_TIMEOUT =
        "oracle.cloud.paas.api.client.read.timeout";
}
