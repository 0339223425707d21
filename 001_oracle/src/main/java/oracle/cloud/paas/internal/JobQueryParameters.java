/*
 * String constants naming job query filter keys; JobManagerImpl implements this interface to use
 * them unqualified, and each value is used as written, including the mixed-case "RequestId".
 */
package oracle.cloud.paas.internal;

public interface JobQueryParameters {

	static final String DOMAIN = "domain";
	static final String SERVICE = "service";
	static final String APPLICATION = "application";
	static final String LIBRARY = "library";
	static final String STATUS = "status";
	static final String LIMIT = "limit";
	static final String START = "start";
	static final String REQUEST_ID = "RequestId";	
	static final String OPERATION = "operation";
	static final String TYPE = "type";
    
}
