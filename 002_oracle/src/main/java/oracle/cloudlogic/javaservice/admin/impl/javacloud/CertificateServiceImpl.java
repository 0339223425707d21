/*
 * Manages a remote certificate store over REST through the Jersey client: it resets the store,
 * lists its entries, exports one entry as PEM, uploads an entry and deletes one by alias. Each
 * REST method builds a WebResource from baseUrl, sends one request and accepts exactly one success
 * status. For any other status it throws the exception returned by RestUtils.handleResponseCode.
 * Reset, list and add address baseUrl itself, while describe and delete append "certificates" to
 * it directly, with no separator, and then the alias as a path segment. Restart state and the
 * service description come straight from the ResourceService.
 */
package oracle.cloudlogic.javaservice.admin.impl.javacloud;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.core.util.MultivaluedMapImpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;

import oracle.cloud.paas.javaservice.types.KeyStoreEntryList;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.common.api.service.resource.CertificateService;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.Certificate;
import oracle.cloudlogic.javaservice.types.CertificateDescription;
import oracle.cloudlogic.javaservice.types.UserInstanceType;
import oracle.cloudlogic.javaservice.utils.pem.PemFileObject;
import oracle.cloudlogic.javaservice.utils.pem.PemFileReader;

public class CertificateServiceImpl implements CertificateService {
	/**
	 * The client, the base address and the resource service are set by the constructor and used by
	 * every request below.
	 */
	protected Client jerseyClient = null;
	protected String baseUrl = null;
	protected ResourceService resourceService;
	
	public CertificateServiceImpl( Client jerseyClient, String baseUrl, ResourceService resource ) {
		this.jerseyClient = jerseyClient;
		this.baseUrl = baseUrl;
		this.resourceService = resource;
	}

    /**
     * Sends a PUT with no entity to baseUrl under a form content type. 204 No Content is the only
     * success; any other status is reported with an empty name.
     */
    @Override
    public void resetCertificateStore() throws ServiceException {
        Logger.getDEFAULT().printlnDebug( "putting at " + this.baseUrl );
        WebResource w = this.jerseyClient.resource( this.baseUrl );
        ClientResponse r = w.type( "application/x-www-form-urlencoded" ).put( ClientResponse.class );
        if ( r.getStatus() == 204 ) {
            return;
        } else {
            throw RestUtils.handleResponseCode( r, "", "certificates" );
        }
    }

	/**
	 * GETs baseUrl, unmarshals the body as KeyStoreEntryList and maps each entry to a
	 * CertificateDescription holding its alias, DN and expiry. Only 200 counts as success. An
	 * entry list with no certificates yields an empty result, because getCertificate creates the
	 * list on demand.
	 */
	@Override
	public List<CertificateDescription> listCertificates() throws ServiceException {
	    WebResource w = this.jerseyClient.resource( baseUrl );
		ClientResponse r = w.type( "application/x-www-form-urlencoded" ).get( ClientResponse.class );
		if ( r.getStatus() == 200 ) {		    
			KeyStoreEntryList ret = RestUtils.readObject( r, KeyStoreEntryList.class );
			List <CertificateDescription> list = new ArrayList<CertificateDescription>();
			for ( KeyStoreEntryList.Certificate item : ret.getCertificate() ) {
				CertificateDescription pair = new CertificateDescription();
				pair.setAlias( item.getAlias() );
				pair.setDn( item.getDn() );
	            // A missing expiry date fails the whole listing rather than skipping the entry,
	            // since the conversion below would otherwise dereference null.
	            if ( item.getExpiryDate() == null ) {
	                throw new ServiceException( "Un-expected null value for certificate expiry date. The cert alias is:" + item.getAlias() );
	            }
				// Converts the XML dateTime to a java.util.Date through GregorianCalendar.
				pair.setExpiry( item.getExpiryDate().toGregorianCalendar().getTime() );
				list.add( pair );
			}
			return list;
		}
		throw RestUtils.handleResponseCode( r, "", "certificates" );
	}

	/**
	 * Exports one certificate with a GET on certificates/<alias>?operation=exportCertificate,
	 * reads the PEM body and returns the alias and the raw contents. The DN is filled in only when
	 * those contents decode as X.509.
	 */
	@Override
	public Certificate describeCertificate( String alias ) throws ServiceException {
		// Blank aliases are rejected as well as null. The alias goes through path(), so Jersey
		// encodes it.
		if ( alias == null || alias.trim().equals("") ) {
			throw new IllegalArgumentException( "Unexpected null alias" );
		}
		WebResource w = this.jerseyClient.resource( this.baseUrl + "certificates" ).path( alias ).queryParam( "operation", "exportCertificate" );
		Logger.getDEFAULT().printlnDebug( "Getting:" + w.toString() );
		ClientResponse r = w.get( ClientResponse.class );
		if ( r.getStatus() == 200 ) {
			// The InputStreamReader is built without a charset, so the PEM text is decoded with
			// the platform default.
			PemFileReader reader = new PemFileReader ( new InputStreamReader( r.getEntityInputStream() ) );
			PemFileObject obj = null;

			try {
				obj = reader.readPemObject();
			} catch ( IOException io ) {
				throw new ServiceException( "Unable to read content with type:" + r.getType(), null, io );
			}
			// Both a missing PEM object and a PEM object of a non-certificate type are rejected
			// before any Certificate is built.
			if ( obj == null ) {
				throw new ServiceException( "Unable to read PEM file" );
			}
			if ( !obj.isCertificate() ) {
			    throw new ServiceException( "Unexpected PEM type:" + obj.getType() );
			}
			Certificate cert = new Certificate();
			cert.setDescription( new CertificateDescription() );			
			cert.getDescription().setAlias( alias );
			// The DN step below decodes these same stored contents, so the returned bytes and the
			// reported DN always agree.
			cert.setContents( obj.getContent() );
			
			InputStream inStream = null;
			try
			{
				// trying to parse content and find out DN from certificate
				inStream = new ByteArrayInputStream(cert.getContents());
				CertificateFactory cf =	CertificateFactory.getInstance("X.509");
				X509Certificate decoded = (X509Certificate) cf.generateCertificate(inStream);
				cert.getDescription().setDn(decoded.getSubjectDN().toString());
			} catch (Exception e) {
				// A decoding failure is only logged, so the certificate is still returned, just
				// without a DN set, instead of failing the call.
				Logger.getDEFAULT().printlnThrowable( e );
			}
			finally
			{
				if (inStream != null)
				{
					try
					{
						inStream.close();
					} 
					catch (IOException ie) { /*nothing can be done better*/}
				}
			}
			    
			return cert;
			
		}
		// Failures here are reported against the alias, whereas reset and list pass an empty name.
		throw RestUtils.handleResponseCode( r, alias, "certificate" );
	}

	/**
	 * Reads the whole stream, wraps it as a CERTIFICATE PEM object and POSTs its text to baseUrl
	 * as the form fields alias and certificate. 201 Created is the only success. A blank alias is
	 * rejected just like a null one.
	 */
	@Override
	public void addCertificate( InputStream certificate, String alias ) throws ServiceException {
		if ( alias == null || alias.trim().equals("") || certificate == null ) {
			throw new IllegalArgumentException( "Unexpected null for alias or certificate stream." );
		}
		PemFileObject pem = new PemFileObject( PemFileObject.FILE_TYPE.CERTIFICATE.toString(), CloudUtil.readAllFrom( certificate, false ) );
		
		MultivaluedMap formData = new MultivaluedMapImpl();
		formData.add( "alias", alias );
		// new String(byte[]) decodes the PEM bytes with the platform default charset before they
		// are form-encoded.
		formData.add( "certificate", new String( pem.toByteArray() ) );
		WebResource w = this.jerseyClient.resource( this.baseUrl );
		Logger.getDEFAULT().printlnDebug( "Posting:" + w.toString() );
		ClientResponse r = w.type( MediaType.APPLICATION_FORM_URLENCODED_TYPE ).post( ClientResponse.class, formData );
		if ( r.getStatus() == 201 ) {				
			return;
		}
		throw RestUtils.handleResponseCode( r, alias, "certificate" );
	}

	/**
	 * Sends a DELETE to certificates/<alias>. As in describeCertificate, the alias goes through
	 * path(), and 204 is the only success.
	 */
	@Override
	public void deleteCertificate( String alias ) throws ServiceException {
		if ( alias == null || alias.trim().equals("") ) {
			throw new IllegalArgumentException( "Unexpected null for alias." );
		}		
		WebResource w = this.jerseyClient.resource( this.baseUrl  + "certificates" ).path( alias );
		Logger.getDEFAULT().printlnDebug( "Deleting at " + w.getURI().toString() );
		ClientResponse r = w.delete( ClientResponse.class );
		if ( r.getStatus() == 204 ) {
			return;
		}
		throw RestUtils.handleResponseCode( r, alias, "certificate" );
	}

	/**
	 * This restart query and describeService are answered entirely by the ResourceService, with no
	 * request of their own.
	 */
	public boolean isPendingServerRestart() throws ServiceException {
        return resourceService.isPendingServerRestart();
    }

	@Override
	public UserInstanceType describeService() throws ServiceException {
		return resourceService.describeService();
	}
}
