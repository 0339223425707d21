/*
 * Manages certificates in a keystore reached over REST through the Jersey client, always at the
 * keystoreForward URL rather than the inherited base URL. listCertificates sends a GET to that
 * URL. describeCertificate, addCertificate and deleteCertificate address keystoreForward +
 * "/alias/" + the alias. addCertificate calls describeCertificate first to check whether the alias
 * exists, and it uploads only when that lookup throws UnknownResourceException. Any status other
 * than the one each method expects is turned into an exception by RestUtils.handleResponseCode.
 */
package oracle.cloudlogic.javaservice.admin.impl.javacloud;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.GenericType;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.multipart.FormDataMultiPart;

import java.io.InputStream;
import java.util.List;

import javax.ws.rs.core.MediaType;

import oracle.cloudlogic.javaservice.common.api.exception.DuplicateResourceException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.Certificate;
import oracle.cloudlogic.javaservice.types.CertificateDescription;
import oracle.cloudlogic.javaservice.types.CertificateListType;

public class WssCertificateServiceImpl extends CertificateServiceImpl
{
   /**
    * Absolute URL of the keystore resource, used as the root of every request in this class.
    */
   private String keystoreForward;

   public WssCertificateServiceImpl(Client jerseyClient, String baseUrl,
         String keystoreForward, ResourceService resource)
   {
      super(jerseyClient, baseUrl, resource);
      this.keystoreForward = keystoreForward;
   }

   @Override
   public List<CertificateDescription> listCertificates() throws ServiceException
   {
      Logger.getDEFAULT().printlnDebug("Getting at " + this.keystoreForward);
      WebResource webResource = jerseyClient.resource(this.keystoreForward);

      ClientResponse response = webResource.accept("application/xml")
            .get(ClientResponse.class);

      // Only 200 counts as success; the XML list wrapper is unmarshalled and its inner list is
      // returned.
      if (response.getStatus()==200)
      {
         return response.getEntity(
               new GenericType<CertificateListType>(CertificateListType.class))
               .getCertificatetype();
      }
      else
      {
         throw RestUtils.handleResponseCode(response, "","certificates");
      }
   }

   @Override
   public Certificate describeCertificate(String alias) throws ServiceException
   {
      // Whitespace-only aliases are rejected here too, before any request is sent.
      if (alias == null || alias.trim().equals(""))
      {
         throw new IllegalArgumentException("Unexpected null alias");
      }
      
      WebResource webResource = jerseyClient.resource(this.keystoreForward + "/alias");
      // path() adds the alias as a further segment, so alias "web" gives keystoreForward +
      // "/alias/web".
      webResource = webResource.path(alias);
      Logger.getDEFAULT().printlnDebug("url path " + webResource.toString());

      ClientResponse response = webResource.accept("application/xml").get(
            ClientResponse.class);
      if (response.getStatus()==200)
      {
         return response.getEntity(new GenericType<Certificate>(Certificate.class));
      }
      else
      {
         throw RestUtils.handleResponseCode(response, alias, "certificate");
      }

   }

   @Override
   public void addCertificate(InputStream certificate, String alias)
         throws ServiceException
   {
      if (alias == null || alias.trim().equals("") || certificate==null)
      {
         throw new IllegalArgumentException(
               "Unexpected null for alias or certificate stream.");
      }

      try
      {
         // Existence probe: if the lookup returns normally, the alias is taken and a duplicate
         // error is raised. Other ServiceExceptions from the lookup are not caught here and reach
         // the caller.
         describeCertificate(alias);
         throw new DuplicateResourceException(alias, "certificate-alias");
      }
      catch (UnknownResourceException notFound)
      {
         // As in describeCertificate, the alias is added with path(), so Jersey encodes it.
         WebResource webResource = jerseyClient.resource(keystoreForward + "/alias")
               .path(alias);

         // The certificate bytes go as a single form part named "cer", typed
         // application/octet-stream. The stream is read while the POST runs, so the caller should
         // not reuse it.
         FormDataMultiPart mimeMultipart = new FormDataMultiPart().field("cer",
               certificate, MediaType.APPLICATION_OCTET_STREAM_TYPE);

         ClientResponse response = webResource.accept("application/xml")
               .type("multipart/form-data")
               .post(ClientResponse.class, mimeMultipart);

         // Creation must answer 201; even 200 is passed to handleResponseCode as a failure.
         if (response.getStatus() != 201)
         {
            throw RestUtils.handleResponseCode(response, alias,"certificate");
         }

      }

   }

   @Override
   public void deleteCertificate(String alias) throws ServiceException
   {
      if (alias == null || alias.trim().equals(""))
      {
         throw new IllegalArgumentException("Unexpected null for alias.");
      }

      // The alias goes through path() here too, so Jersey encodes it.
      WebResource webResource = jerseyClient.resource(keystoreForward + "/alias").path(alias);

      Logger.getDEFAULT().printlnDebug("Deleting at " + webResource.getURI().toString());
      ClientResponse response = webResource.accept(
            MediaType.APPLICATION_XML).delete(ClientResponse.class);

      // Deletion must answer 202; 200 or 204 would be treated as errors.
      if (response.getStatus() != 202 )
      {
         throw RestUtils.handleResponseCode(response,alias,"certificate");
      }

   }

}
