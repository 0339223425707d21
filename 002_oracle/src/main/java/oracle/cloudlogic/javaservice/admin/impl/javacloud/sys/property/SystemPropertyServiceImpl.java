/*
 * Reads, writes and deletes system properties over REST at baseUrl. Listing and delete-all address
 * baseUrl itself, while single-property calls address baseUrl + "/property/" + name. Names are
 * checked before any request: blank names and names containing "/" are rejected, but a name or
 * value that fails the regex only logs a warning and is still sent. Reads expect status 200 and
 * changes expect 202; any other status goes to RestUtils.handleResponseCode. The restart and
 * description queries are passed to the ResourceService.
 */
package oracle.cloudlogic.javaservice.admin.impl.javacloud.sys.property;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.GenericType;
import com.sun.jersey.api.client.WebResource;

import java.util.List;

import javax.ws.rs.core.MediaType;

import oracle.cloudlogic.javaservice.admin.impl.javacloud.RestUtils;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.ValidationException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.common.api.service.resource.SystemPropertyService;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.NameValuePairListType;
import oracle.cloudlogic.javaservice.types.NameValuePairType;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

public class SystemPropertyServiceImpl implements SystemPropertyService
{
   protected Client jerseyClient = null;
   protected String baseUrl = null;
   protected ResourceService resourceService;
   /**
    * Allows letters, digits and the characters ".:/_-" in any number, so the empty string matches.
    * "java.home" matches, while "my prop" fails because of the space. The pattern is used only to
    * decide whether to log a warning.
    */
   protected String regex = "[a-zA-Z0-9.:/_-]*";

   public SystemPropertyServiceImpl(Client jerseyClient, String baseUrl, ResourceService resourceService) {
      
      this.jerseyClient = jerseyClient;
      this.baseUrl = baseUrl;
      this.resourceService = resourceService;
   }

   @Override
   public List<NameValuePairType> listSystemProperties() throws ServiceException
   {
      WebResource webResource  = this.jerseyClient.resource(this.baseUrl);
      Logger.getDEFAULT().printlnDebug("Getting : " + webResource.getURI().toASCIIString());

      ClientResponse response = webResource.accept(MediaType.APPLICATION_XML).get(ClientResponse.class);
      if (response.getStatus()==200)
      {
         return response.getEntity(
               new GenericType<NameValuePairListType>(NameValuePairListType.class))
               .getNamevaluepairtype();
         
      }
      else
      {
         throw RestUtils.handleResponseCode(response, "list", "system properties");
      }
   }

   @Override
   public String getSystemProperty(String name)
         throws ServiceException
   {
      // A blank name raises a plain ServiceException here, whereas addOrUpdateSystemProperty
      // raises a ValidationException.
      if (name == null || name.trim().equals(""))
      {
         throw new ServiceException("Property name or value can not be null");
      }

      if (!name.matches(regex))
      {
         Logger.getDEFAULT().printlnWarning("Property name can not contain special characters or space.");
      }

      // The regex allows "/", so it is rejected separately. path() would otherwise turn "a/b" into
      // two segments and address property/a/b.
      if (name.contains("/"))
      {
         throw new ServiceException("Property name can not contain /");
      }

      WebResource webResource = this.jerseyClient.resource(this.baseUrl);

      webResource = webResource.path("property").path(name);

      Logger.getDEFAULT().printlnDebug("Getting : " + webResource.getURI().toASCIIString());

      // Both accept() calls add to the Accept header, so the server may answer with either
      // text/plain or XML; the body is returned as a String either way.
      ClientResponse response = webResource.accept(MediaType.TEXT_PLAIN)
            .accept(MediaType.APPLICATION_XML)
            .get(ClientResponse.class);
      if (response.getStatus()==200)
      {
         return response.getEntity(String.class);
      }
      else
      {
         throw RestUtils.handleResponseCode(response,name,"system property");
      }
   }

   @Override
   public void addOrUpdateSystemProperty(String name, String val)
         throws ServiceException
   {
      // A null value is rejected here together with a blank name.
      if (name == null || val == null || name.trim().equals(""))
      {
         throw new ValidationException(name,
               "system property", "Property name or value can not be null.");
      }
      
      if (!name.matches(regex))
      {
         Logger.getDEFAULT().printlnWarning("Property name can not contain special characters or space.");
      }

      if (name.contains("/"))
      {
         throw new ServiceException("Property name can not contain /");
      }

      if (val==null)
      {
         val = "";
      }

      // An empty value matches the regex and so logs no warning.
      if (!val.matches(regex))
      {
         Logger.getDEFAULT().printlnWarning("Property value can not contain special characters or space.");
      }

      
      WebResource webResource = this.jerseyClient.resource(this.baseUrl);

      webResource = webResource.path("property").path(name);
      
      Logger.getDEFAULT().printlnDebug("Putting : " + webResource.getURI().toASCIIString());

      // The value is sent as the text/plain body of a PUT, and only 202 counts as success.
      ClientResponse response = webResource.type(MediaType.TEXT_PLAIN)
            .accept(MediaType.APPLICATION_XML).put(ClientResponse.class, val);
      if (response.getStatus() != 202)
      {
         throw RestUtils.handleResponseCode(response, name, "system property");
      }
   }

   @Override
   public void deleteSystemProperty(String name) throws ServiceException
   {
      // Same checks as in getSystemProperty, run before the DELETE is built.
      if (name==null || name.trim().equals(""))
      {
         throw new ServiceException("Property name or value can not be null");
      }

      if (!name.matches(regex))
      {
         Logger.getDEFAULT().printlnWarning("Property name can not contain special characters or space.");
      }

      if (name.contains("/"))
      {
         throw new ServiceException("Property name can not contain /");
      }

      WebResource webResource = this.jerseyClient.resource(this.baseUrl);

      webResource = webResource.path("property").path(name);

      Logger.getDEFAULT().printlnDebug("Deleting : " + webResource.getURI().toASCIIString());

      ClientResponse response = webResource.accept(MediaType.APPLICATION_XML)
            .delete(ClientResponse.class);
      if (response.getStatus() != 202)
      {
         throw RestUtils.handleResponseCode(response, name, "system property");
      }
   }

   @Override
   public void deleteAllSystemProperties() throws ServiceException
   {
      // A DELETE on the base URL itself, with no property segment, targets the whole collection
      // rather than one name.
      WebResource webResource = this.jerseyClient.resource(this.baseUrl);
      Logger.getDEFAULT().printlnDebug("Deleting : " + webResource.getURI().toASCIIString());

      ClientResponse response = webResource.accept(MediaType.APPLICATION_XML)
            .delete(ClientResponse.class);
      if (response.getStatus() != 202)
      {
         throw RestUtils.handleResponseCode(response, "delete", "system property");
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
