/*
 * Library operations layered on the job manager: each method sends its request through the public
 * manager helper and maps the Jersey response status either to a result or to an exception from
 * convertClientResponseToException. Deploy, redeploy and undeploy return the Job entity, so the
 * caller can follow it with the inherited job methods. Describe, list and the reference lookup
 * read their result from the response body.
 */
package oracle.cloud.paas.internal;

import com.sun.jersey.api.client.ClientResponse;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.cloud.paas.api.LibraryManager;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.Libraries;
import oracle.cloud.paas.model.Library;

public class LibraryManagerImpl extends JobManagerImpl implements LibraryManager {

    public LibraryManagerImpl(URL url, String identityDomain, String user, String password,
            Map<String, Object> clientProperties) {
        super(url, identityDomain, user, password, clientProperties);
    }

  /**
   * Token-based variant: the provider is passed unchanged to the superclass in place of a
   * password.
   */
  public LibraryManagerImpl(URL url, String identityDomain, String user,
                            TrustTokenProvider provider,
                            Map<String, Object> clientProperties) {
      super(url, identityDomain, user, provider, clientProperties);
    }
  
    /**
     * Only 202 Accepted counts as success here; any other status, 200 OK included, is thrown as an
     * exception.
     */
    @Override
    public Job deployLibrary(Library library, InputStream libArchive) {

        ClientResponse r = getPublicManagerHelper().deployLibrary(library, libArchive);
        if (r.getClientResponseStatus() == ClientResponse.Status.ACCEPTED) {
            return r.getEntity(Job.class);
        } else {
            throw convertClientResponseToException("deployLibrary", r);
        }
    }
    
    @Override
    public Job redeployLibrary(Library library, InputStream libArchive) {
        ClientResponse r = getPublicManagerHelper().redeployLibrary(library, libArchive);
        if (r.getClientResponseStatus() == ClientResponse.Status.ACCEPTED) {
            return r.getEntity(Job.class);
        } else {
            throw convertClientResponseToException("redeployLibrary", r);
        }
    }

    @Override
    public Job undeployLibrary(Library library) {
        ClientResponse r = getPublicManagerHelper().undeployLibrary(library);
        if (r.getClientResponseStatus() == ClientResponse.Status.ACCEPTED) {
            return r.getEntity(Job.class);
        }

        throw convertClientResponseToException("undeployLibrary", r);
    }

    @Override
    public Library describeLibrary(String domainName, String instanceName, String libName, String specVersion, String implVersion) {
        ClientResponse r = getPublicManagerHelper().describeLibrary(domainName, instanceName, libName, specVersion, implVersion);
        if (r.getClientResponseStatus() == ClientResponse.Status.OK) {
            return r.getEntity(Library.class);
        }
        throw convertClientResponseToException("describeLibrary", r);

    }

    @Override
    public List<Library> listLibraries(String domainName, String instanceName) {
        ClientResponse r = getPublicManagerHelper().listLibraries(domainName, instanceName);
        if (r.getClientResponseStatus() == ClientResponse.Status.OK) {
            return r.getEntity(Libraries.class).getLibraries();
        }

        throw convertClientResponseToException("listLibraries", r);

    }

    @Override
    public List<String> getReferencingApplicationNames(Library library) {

        ClientResponse r = getPublicManagerHelper().getReferencingApplicationNames(library);
        if (r.getClientResponseStatus() == ClientResponse.Status.OK) {

            // The body is plain text with application names separated by commas, split by
            // convertAppRefsStringToList.
            String refs = r.getEntity(String.class);
            return convertAppRefsStringToList(refs);
        }

        throw convertClientResponseToException("getReferencingApplicationNames", r);

    }
    
    /**
     * Destroys the Jersey client and clears the reference, so a second call finds null and does
     * nothing.
     */
    @Override
    public void release() {
        if(this.getClient()!=null){
            this.getClient().destroy();
            this.setClient(null);
        }
    }

    /**
     * Convert a comma separated list of references into a list of String
     * 
     * @param refs
     *            Comma separated list of references, or null.
     * @return list of String references, empty if refs is null
     */
    private List<String> convertAppRefsStringToList(String refs) {
        // StringTokenizer drops empty tokens and does not trim: "a,,b" gives ["a","b"], "a, b"
        // gives ["a"," b"], and "" gives an empty list.
        List<String> refList = new ArrayList<String>();

        if (refs != null) {
            StringTokenizer st = new StringTokenizer(refs, ",");
            while (st.hasMoreElements()) {
                refList.add((String) st.nextElement());
            }
        }

        return refList;

    }

}
