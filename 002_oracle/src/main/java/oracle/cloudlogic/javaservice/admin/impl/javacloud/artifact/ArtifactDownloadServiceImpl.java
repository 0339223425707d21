/*
 * Downloads server-side artifacts from REST endpoints under baseUrl: the whitelist configuration,
 * an application archive by name, and a shared library by name and versions. Each method builds
 * its URL from fixed segments and caller values, sends a GET, and on 200 returns the response body
 * as an InputStream. The caller then reads and closes that stream. Any other status is turned into
 * an exception by RestUtils.handleResponseCode. The restart-pending and service-description
 * queries make no HTTP call and are passed straight to the ResourceService.
 */
package oracle.cloudlogic.javaservice.admin.impl.javacloud.artifact;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;

import java.io.InputStream;

import javax.ws.rs.core.MediaType;

import oracle.cloudlogic.javaservice.admin.impl.javacloud.RestUtils;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.ValidationException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.common.api.service.resource.artifact.ArtifactDownloadService;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

public class ArtifactDownloadServiceImpl implements ArtifactDownloadService
{
   protected Client jerseyClient = null;
   protected String baseUrl = null;
   protected ResourceService resourceService;

   public ArtifactDownloadServiceImpl(Client jerseyClient, String baseUrl, ResourceService resourceService) {
      this.jerseyClient = jerseyClient;
      this.baseUrl = baseUrl;
      this.resourceService = resourceService;
   }
   
   @Override
   public InputStream readWhitelistConfiguration() throws ServiceException
   {
      WebResource webResource = jerseyClient.resource(this.baseUrl);
      // The resulting URL is baseUrl + "/configs/name/whitelist"; no caller input goes into it.
      webResource = webResource.path("configs/name/whitelist");
      
      ClientResponse response = webResource.accept(
                  MediaType.APPLICATION_XML).get(ClientResponse.class);
      if (response.getStatus()!=200)
      {
         throw RestUtils.handleResponseCode(response, "", this.baseUrl);
      }
      else
      {
         // The body is returned unread, so the HTTP response stays open until the caller consumes
         // or closes the stream.
         return response.getEntity(InputStream.class);
      }
   }

   @Override
   public InputStream readApplication(String name) throws ServiceException
   {
      // Blank names fail with ValidationException before any request is made.
      if (name==null || name.trim().equals(""))
      {
         throw new ValidationException("", "application",
               "Application name can not be null");
      }
      
      WebResource webResource = jerseyClient.resource(this.baseUrl);
      webResource = webResource.path("applications/name");
      // For name "shop" the URL becomes baseUrl + "/applications/name/shop".
      webResource = webResource.path(name);
      
      // Asks for application/octet-stream, since the body is the raw archive bytes rather than
      // XML.
      ClientResponse response = webResource.accept(MediaType.APPLICATION_OCTET_STREAM).get(ClientResponse.class);
      if (response.getStatus()!=200)
      {
         throw RestUtils.handleResponseCode(response,"", this.baseUrl);
      }
      else
      {
         return response.getEntity(InputStream.class);
      }
   }
   
   @Override
   public InputStream readSharedLibrary(String name, String specversion, String implversion)
         throws ServiceException
   {
      // The checks run in order, so only the first missing value is reported.
      if (name==null || name.trim().equals(""))
      {
         throw new ValidationException("", "library",
               "Library name can not be null");
      }
      else if (specversion==null || specversion.trim().equals(""))
      {
         throw new ValidationException("", "library",
               "Library specification version can not be null");
      }
      else if (implversion==null || implversion.trim().equals(""))
      {
         throw new ValidationException("", "library",
               "Library implementation version can not be null");
      }
      
      // Literal and caller segments alternate; name "lib", specversion "1.0" and implversion
      // "1.0.2" give baseUrl + "/libraries/name/lib/specversion/1.0/implversion/1.0.2".
      WebResource webResource = jerseyClient.resource(this.baseUrl);
      webResource = webResource.path("libraries/name");
      webResource = webResource.path(name);
      webResource = webResource.path("specversion");
      webResource = webResource.path(specversion);
      webResource = webResource.path("implversion");
      webResource = webResource.path(implversion);
      
      
      ClientResponse response = webResource.accept(MediaType.APPLICATION_OCTET_STREAM).get(ClientResponse.class);
      if (response.getStatus()!=200)
      {
         throw RestUtils.handleResponseCode(response,"", this.baseUrl);
      }
      else
      {
         return response.getEntity(InputStream.class);
      }
      
   }

   
   @Override
   public boolean isPendingServerRestart() throws ServiceException
   {
      // No HTTP call is made; the answer comes entirely from the ResourceService.
      return resourceService.isPendingServerRestart();
   }

   @Override
   public UserInstanceType describeService() throws ServiceException
   { 
      return resourceService.describeService();
   }

}
