/*
 * Turns Jersey client responses from the Java service admin endpoint into unmarshalled XML objects
 * or into ServiceException subclasses. readObject insists on an XML content type before reading a
 * body. handleResponseCode is the general error mapper: if the admin marker header is present it
 * hands off to handleForwardedResponseCode, otherwise it maps the status itself and, for 400, 404,
 * 409 and 500, reads an XML ExceptionType body for the message. handleAdminServerResponseCode is a
 * separate mapping with its own status rules. The error mappers return the exception instead of
 * throwing it, so the caller decides whether to throw.
 */
package oracle.cloudlogic.javaservice.admin.impl.javacloud;

import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.GenericType;

import java.io.UnsupportedEncodingException;

import javax.ws.rs.core.MediaType;

import oracle.cloud.paas.javaservice.types.ExceptionType;
import oracle.cloudlogic.javaservice.common.api.exception.AuthenticationException;
import oracle.cloudlogic.javaservice.common.api.exception.DuplicateResourceException;
import oracle.cloudlogic.javaservice.common.api.exception.NotAServiceUrlException;
import oracle.cloudlogic.javaservice.common.api.exception.ResourcePermissionException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceNotAvailableException;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.exception.ValidationException;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.FailedActionResponseType;

public class RestUtils
{
   /**
    * A missing or non-XML content type means the peer is not speaking this protocol, so this
    * throws NotAServiceUrlException rather than letting unmarshalling fail. For example, a
    * text/html reply with status 200 is rejected with "Unknown Content-type text/html for the
    * status 200".
    */
   public static <T> T readObject(ClientResponse response, Class<T> entityClass) throws ServiceException
   {
      MediaType contentType = response.getType();
      if(contentType == null) 
         throw new NotAServiceUrlException("Protocol violation: Please make sure you are connecting to the right administrative url. No content-type for the status "+response.getStatus());
      // isCompatible compares only type and subtype, so parameters such as charset are ignored and
      // wildcard types also pass.
      if(!contentType.isCompatible(MediaType.APPLICATION_XML_TYPE))
         throw new NotAServiceUrlException("Protocol violation: Please make sure you are connecting to the right administrative url. Unknown Content-type "+ contentType.toString() +" for the status "+response.getStatus());

      return response.getEntity(new GenericType<T>(entityClass));
   }

   /**
    * A response without the admin marker header is treated as coming from something other than the
    * service. The 401 check runs before the switch, and both 403 and 500 become permission errors.
    */
   public static ServiceException  handleAdminServerResponseCode(ClientResponse response, String name, String type)
   {
      if(response.getHeaders().get("X-Oracle-Java-Service-Admin") == null)
      {
         return new NotAServiceUrlException();
      }
      String resourceName = response.getHeaders().getFirst("X-Oracle-Java-Service-resource-name");
      String resourceType = response.getHeaders().getFirst("X-Oracle-Java-Service-resource-type");
      // The response's own resource headers replace the caller's name only when the name header is
      // non-blank, and the type header is used only together with it. A blank name such as " "
      // keeps both caller values.
      if(resourceName != null && !resourceName.trim().equals(""))
      {
         name = resourceName;
         if(resourceType != null)
            type = resourceType;
      }
      

      if(response.getStatus() == ClientResponse.Status.UNAUTHORIZED.getStatusCode())
         return new AuthenticationException();

      switch(response.getStatus())
      {
         case 409:
            return new DuplicateResourceException(name, type);
         case 403:
         case 500:
            return new ResourcePermissionException(name, type);
         case 404:
            return new UnknownResourceException(name, type);
         default:
            // Any other status carries the raw body bytes as detail, which reads and consumes the
            // response entity.
            return new ServiceException("System error with status:" + response.getStatus(), null, response.getEntity(byte[].class));
      }
   }

   /**
    * Any value of the marker header counts; only its absence makes the response direct.
    */
   public static boolean isForwardedResponse(ClientResponse response)
   {
      return    response.getHeaders().get("X-Oracle-Java-Service-Admin") != null;
   }

   /**
    * serviceNotfound stays true unless the response names a resource. A 404 without that name
    * means the service itself was not found, rather than a resource inside it.
    */
   private static ServiceException handleForwardedResponseCode(ClientResponse response, String name, String type)
   {
      boolean serviceNotfound = true;
      String resourceName = response.getHeaders().getFirst("X-Oracle-Java-Service-resource-name");
      String resourceType = response.getHeaders().getFirst("X-Oracle-Java-Service-resource-type");
      
      if(resourceName != null && !resourceName.trim().equals(""))
      {
         name = resourceName;
         if(resourceType != null)
            type = resourceType;
         serviceNotfound = false;
      }
      if(response.getStatus() == ClientResponse.Status.UNAUTHORIZED.getStatusCode())
         return new AuthenticationException();

      if(response.getHeaders().get("X-Oracle-Java-Service-Admin") == null)
      {
         return new NotAServiceUrlException();
      }
      switch(response.getStatus())
      {
         case 404:
            if(serviceNotfound)
               return new ServiceNotAvailableException();
            else
               return new UnknownResourceException(name, type);
         case 405:
            return new ResourcePermissionException(name, type);
         case 403:
            return new ResourcePermissionException(name, type);
         case 409:
            return new DuplicateResourceException(name, type);
         // On 500 the body is read as a FailedActionResponseType without checking its content type
         // first.
         case 500:
            FailedActionResponseType fail = response.getEntity(new GenericType<FailedActionResponseType>(FailedActionResponseType.class));
            return new ServiceException(fail);
         default:
            return new ServiceException("System error with status:" + response.getStatus(), null, response.getEntity(byte[].class));
      }

   }

   /**
    * Checks run in a fixed order: forwarded responses first, then 405, 401 and 403, then
    * unexpected statuses, and only then is the body parsed. This means 405, 401 and 403 never
    * depend on the body.
    */
   public static ServiceException handleResponseCode(ClientResponse response, String name, String type) throws ServiceException
   {
      if(isForwardedResponse(response))
         return handleForwardedResponseCode(response, name, type);
      if(response.getStatus() == ClientResponse.Status.METHOD_NOT_ALLOWED.getStatusCode())
         return new ResourcePermissionException(name, type, "This operation not allowed on the resource '"+name+"' of type "+type);

      if(response.getStatus() == ClientResponse.Status.UNAUTHORIZED.getStatusCode())
         return new AuthenticationException();

      if(response.getStatus() == ClientResponse.Status.FORBIDDEN.getStatusCode())
         return new ResourcePermissionException(name,type);
      
      // Any status other than 400, 404, 409 or 500 gets a generic error here. For example, 502
      // gives "System error with status:502" with the body bytes attached.
      if(response.getStatus() != ClientResponse.Status.CONFLICT.getStatusCode() && response.getStatus() != ClientResponse.Status.NOT_FOUND.getStatusCode() && response.getStatus() != 500 && response.getStatus() != 400)
         return new ServiceException("System error with status:" + response.getStatus(), null, response.getEntity(byte[].class));

      MediaType contentType = response.getType();
      
      if(contentType == null) 
         return new NotAServiceUrlException("Protocol violation: Please make sure you are connecting to the right administrative url. No content-type for the status "+response.getStatus());
      if(!contentType.isCompatible(MediaType.APPLICATION_XML_TYPE))
         return new NotAServiceUrlException("Protocol violation: Please make sure you are connecting to the right administrative url. Unknown Content-type "+ contentType.toString() +" for the status "+response.getStatus());
      
      // The content-type checks inside readObject have just passed above, so this reads and
      // consumes the body as ExceptionType.
      ExceptionType ex = readObject(response, ExceptionType.class);
      
      // These debug lines record the server-side details that the returned exception may not keep.
      Logger.getDEFAULT().printlnDebug("Message:"+ex.getMessage());
      Logger.getDEFAULT().printlnDebug("Trace:"+ex.getStackTrace());
      Logger.getDEFAULT().printlnDebug("Type:"+ex.getType());
      Logger.getDEFAULT().printlnDebug("Args:"+ex.getArgs());
      Logger.getDEFAULT().printlnDebug("Status:"+ response.getStatus());
      Logger.getDEFAULT().printlnDebug("Content-Type:"+ contentType.toString());

      if(response.getStatus() == ClientResponse.Status.BAD_REQUEST.getStatusCode())
         return new ValidationException(name,type, ex.getMessage());
      if(response.getStatus() == ClientResponse.Status.CONFLICT.getStatusCode())
         return new DuplicateResourceException(name,type, ex.getMessage());
      if(response.getStatus() == ClientResponse.Status.NOT_FOUND.getStatusCode())
         return new UnknownResourceException(name,type, ex.getMessage());

      // Only status 500 reaches this point. The server's stack trace is attached as UTF-8 bytes,
      // or null when there is none.
      try
      {
         return new ServiceException(ex.getMessage(),null,ex.getStackTrace() == null?null:ex.getStackTrace().getBytes("UTF-8"));
      }
      catch(UnsupportedEncodingException ue)
      {
         ue.printStackTrace();
         return new ServiceException(ex.getMessage());
      }
   }


}
