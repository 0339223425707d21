/*
 * Reads and edits the JNDI names bound to a named data source through REST calls under baseUrl
 * plus the data source name, and asks whether that data source is waiting for a restart. Each REST
 * method rejects null arguments with IllegalArgumentException and checks the data source name with
 * validateDSName. It then builds the URL by plain concatenation, sends one request and accepts
 * either 200 or 202. For any other status it throws the exception returned by
 * RestUtils.handleResponseCode. Adding and deleting also check the JNDI alias against regex and
 * URL-encode it. Server-wide restart state and the service description come from the
 * ResourceService.
 */
package oracle.cloudlogic.javaservice.admin.impl.javacloud;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.GenericType;
import com.sun.jersey.api.client.WebResource;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.common.api.service.resource.DataSourceJndiService;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.DataSourceJndiType;
import oracle.cloudlogic.javaservice.types.JndiNamesType;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

public class DataSourceJndiServiceImpl implements DataSourceJndiService {
    protected Client jerseyClient = null;
    protected String baseUrl = null;
    protected ResourceService resourceService;
    /**
     * matches() requires the whole alias to fit this pattern, and the * lets an empty alias pass.
     * URLEncoder leaves letters, digits, '.', '_' and '-' unchanged, so encoding alters only ':'
     * and '/', turning them into %3A and %2F.
     */
    protected String regex = "[a-zA-Z0-9.:/_-]*"; // This is the regular expression which supports a-z, A-Z, 0-9 and ':',".","/","_","-"
    /**
     * Same character set as regex. dsName is concatenated into the URL without encoding, so a '/'
     * adds path segments; for example, "a/b" gives baseUrl + "a/b/jndinames".
     */
    protected String dsRegex   = "[a-zA-Z0-9.:/_-]*"; // This is the regular expression which supports a-z, A-Z, 0-9 and ':',".","/","_","-"

    public DataSourceJndiServiceImpl( Client jerseyClient, String baseUrl, ResourceService resourceService ) {
        this.jerseyClient = jerseyClient;
        this.baseUrl = baseUrl;
        this.resourceService = resourceService ;
    }
    
    /**
     * GETs <dsName>/jndinames as XML, unmarshals the body as a DataSourceJndiType and returns its
     * JndiNamesType. Failures are reported under the name "listJndiNames".
     */
    @Override
    public JndiNamesType listJndiNames( String dsName ) throws ServiceException {
    	if ( dsName == null ) {
    		throw new IllegalArgumentException( "Unexpected null for DataSource name." );
    	}
        validateDSName( dsName );
       
        WebResource w = this.jerseyClient.resource( this.baseUrl + dsName + "/jndinames" );
        
        Logger.getDEFAULT().printlnDebug( "Getting : " + w.getURI().toASCIIString() );
	
        ClientResponse r = w.accept( "application/xml" ).get( ClientResponse.class );
        if ( ( r.getStatus() == 200 ) || ( r.getStatus() == 202 ) ) {
        	DataSourceJndiType map = r.getEntity( new GenericType<DataSourceJndiType>( DataSourceJndiType.class ) );
        	return map.getJndinames();
        }
        throw RestUtils.handleResponseCode( r, "listJndiNames", "DataSourceJndiNames" );
    }
    
    @Override
    public void addJndiName( String dsName, String alias ) throws ServiceException {
    	if ( dsName == null || alias == null ) {
    		throw new IllegalArgumentException( "Unexpected null for DataSource name or JNDI alias." );
    	}
    	 validateDSName( dsName );
         
         WebResource w = null;
 		 try {
 			 // The alias is checked before any URL is built, so a rejected alias never reaches the
 			 // server.
 			 if(!(alias.matches(regex))) {
 				 
 				 throw new ServiceException("Unsupported Special Character found in JNDI name : " + alias +"\nSupported Charaters in JNDI name : [a-z],[A-Z],[0-9],\":\",\".\",\"/\",\"-\",\"_\" ");
 				 
 			  }
 			// Encoding keeps the alias a single path segment; for example, "jdbc/myDS" becomes
 			// "jdbc%2FmyDS". UTF-8 is a charset every Java platform must support, so the catch
 			// below does not fire for it.
 			String restURL = this.baseUrl + dsName + "/jndinames/" + URLEncoder.encode(alias,"UTF-8");
 			w = this.jerseyClient.resource( restURL );
       
 		} catch (UnsupportedEncodingException e) {
 				e.printStackTrace();
 				throw new ServiceException(e.getMessage());
 		}
 		Logger.getDEFAULT().printlnDebug( "Getting : " + w.getURI().toASCIIString() );
        // A PUT with no entity adds the name. 202 is accepted as well as 200, so the server may
        // still be processing the change when this returns.
        ClientResponse r = w.accept( "application/xml" ).put( ClientResponse.class );
        if ( ( r.getStatus() == 200 ) || ( r.getStatus() == 202 ) ) {
            return;
        }
        throw RestUtils.handleResponseCode( r, "addJndiName", "DataSourceJndiNames" );
    
    }
    
    /**
     * Applies the same null, name and alias checks and the same encoding as addJndiName, then
     * sends a DELETE to the encoded alias URL.
     */
    @Override
    public void deleteJndiName( String dsName, String alias ) throws ServiceException {
    	if ( dsName == null || alias == null ) {
    		throw new IllegalArgumentException( "Unexpected null for DataSource name or JNDI alias." );
    	}
    	 validateDSName( dsName );
         
         WebResource w = null;
         try {
			if(!(alias.matches(regex))) {
				 
				 throw new ServiceException("Unsupported Special Character found in JNDI name : " + alias +"\nSupported Charaters in JNDI name : [a-z],[A-Z],[0-9],\":\",\".\",\"/\",\"-\",\"_\" ");
				 
			  }
			 String restURL = this.baseUrl + dsName + "/jndinames/" + URLEncoder.encode(alias,"UTF-8");
			 w = this.jerseyClient.resource( restURL );
			
		 } catch (UnsupportedEncodingException e) {
			 e.printStackTrace();
			 throw new ServiceException(e.getMessage());
		 }
		 Logger.getDEFAULT().printlnDebug( "Getting : " + w.getURI().toASCIIString() );
	     ClientResponse r = w.accept( "application/xml" ).delete( ClientResponse.class );
	     if ( ( r.getStatus() == 200 ) || ( r.getStatus() == 202 ) ) {
	         return;
	     }
	     throw RestUtils.handleResponseCode( r, "deleteJndiName", "DataSourceJndiNames" );
        
    }
    
   /**
    * GETs <dsName>/pendingrestart as text/plain and parses the body with Boolean.parseBoolean.
    * Only "true", in any letter case, gives true; any other text, including an empty body, gives
    * false.
    */
   public boolean isPendingServiceRestart( String dsName ) throws ServiceException {
	   if ( dsName == null ) {
	       throw new IllegalArgumentException( "Unexpected null for DataSource name or JNDI alias." );
	   }
	   validateDSName( dsName );
       WebResource w = this.jerseyClient.resource( this.baseUrl + dsName + "/pendingrestart" );
       Logger.getDEFAULT().printlnDebug( "Getting : " + w.getURI().toASCIIString() );
       ClientResponse r = w.accept( "text/plain" ).get( ClientResponse.class );
       if ( ( r.getStatus() == 200 ) || ( r.getStatus() == 202 ) ) {
           return Boolean.parseBoolean( r.getEntity( String.class ));
       }
       throw RestUtils.handleResponseCode( r, "isPendingServiceRestart", "DataSourceJndiNames" );
   }
 
    @Override
    public boolean isPendingServerRestart() throws ServiceException {
        return resourceService.isPendingServerRestart();
    }
    
    @Override
    public UserInstanceType describeService() throws ServiceException {
    	return resourceService.describeService();
    }
    
    /**
     * Expects a non-null dsName, which every caller checks first. matches() tests the whole
     * string, so "my ds" fails on the space while an empty name passes.
     */
    private void validateDSName( String dsName ) throws ServiceException{
    	// Check if the datasource has special characters.
    	if(!(dsName.matches(dsRegex))) {    		
    		throw new ServiceException("Unsupported Special Character found in DataSource name : " + dsName +"\nSupported Charaters in DataSource name : [a-z],[A-Z],[0-9]");
    		
        }
    }
}
