/*
 * A Jersey client filter that adds an X-ID-TENANT-NAME header carrying the identity domain to each
 * request, then passes the request on down the chain.
 */
package oracle.cloudlogic.javaservice.admin.impl.javacloud.filter;

import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.filter.ClientFilter;

public class TenantHeaderFilter extends ClientFilter
{
   private String idDomain = null;
   
   public TenantHeaderFilter(String identityDomain) {
      idDomain = identityDomain;
   }
   
   @Override
   public ClientResponse handle(ClientRequest request) throws ClientHandlerException
   {
      // add() appends rather than replaces, so a request that already has this header ends up with
      // two values.
      request.getHeaders().add("X-ID-TENANT-NAME", idDomain);
      return getNext().handle(request);
   }
   
}
