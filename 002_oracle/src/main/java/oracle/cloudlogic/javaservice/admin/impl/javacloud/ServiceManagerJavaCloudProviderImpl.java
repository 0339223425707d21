/*
 * Creates service managers of type "javacloud-rest". The identity domain and service instance come
 * from the first two path segments of the endpoint URL. The endpoint given to the manager is cut
 * back to protocol, host and port. getAdditionalPropertyDescriptions parses the URL the same way
 * and reports which of the two values the URL lacks.
 */
package oracle.cloudlogic.javaservice.admin.impl.javacloud;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.common.spi.Property;
import oracle.cloudlogic.javaservice.common.spi.ServiceManagerProvider;

public class ServiceManagerJavaCloudProviderImpl implements ServiceManagerProvider {

    @Override
    public ServiceManager createServiceManager(final String url,
                                               final String user,
                                               final byte[] pwd,
                                               Map<String, Object> properties) throws ServiceException {
        try {
            // Path values overwrite any identitydomain or serviceinstance the caller already put
            // in the map, and a non-null map is changed in place.
            properties = populateIdAndServiceInstance(url,
                    properties);
            String id = (String) properties.get("identitydomain");
            String si = (String) properties.get("serviceinstance");
            URL u = new URL(url);
            URL newUrl = new URL(u.getProtocol(),
                    u.getHost(),
                    u.getPort(),
                    "");
            Logger.getDEFAULT().printlnDebug("IdentityDomain:" + id + ", ServiceInstance=" + si);

            return new ServiceManagerJavaCloudImpl(newUrl.toExternalForm(),
                    id,
                    si,
                    user,
                    pwd,
                    properties);
        } catch (Exception e) {
            // Any failure, such as a malformed URL or a non-String property value, is wrapped in a
            // ServiceException carrying the original message.
            throw new ServiceException(e.getMessage(),
                    null,
                    e);
        }
    }

    @Override
    public String getServiceType() {
        return "javacloud-rest";
    }

    @Override
    public List<Property> getAdditionalPropertyDescriptions(String url) throws ServiceException {
        try {
            List<Property> list = new ArrayList<Property>();
            Map<String, Object> properties = populateIdAndServiceInstance(url,
                    null);
            String id = (String) properties.get("identitydomain");
            String si = (String) properties.get("serviceinstance");
            // Only values missing from the URL path are listed, so a URL naming both yields an
            // empty list.
            if (id == null) {
                list.add(new Property("identitydomain"));
            }
            if (si == null) {
                list.add(new Property("serviceinstance"));
            }
            return list;
        } catch (Exception e) {
            throw new ServiceException(e.getMessage(),
                    null,
                    e);
        }
    }

    private static Map<String, Object> populateIdAndServiceInstance(final String url,
                                                                    Map<String, Object> map) throws Exception {
        if (map == null) {
            map = new HashMap<String, Object>();
        }
        String id = null;
        String si = null;
        URL u = new URL(url);
        String path = u.getPath();
        // Strips every leading slash, so "//dom1/inst1/x" becomes "dom1/inst1/x"; split then gives
        // "dom1" and "inst1", and later segments are ignored.
        while (path != null && path.startsWith("/")) {
            path = path.substring(1,
                    path.length());
        }
        if (path != null && !path.trim().equals("")) {

            String idsi[] = path.split("/");
            if (idsi.length > 0) {
                id = idsi[0];
            }
            if (idsi.length > 1) {
                si = idsi[1];
            }

        }
        if (id != null) {
            map.put("identitydomain",
                    id);
        }
        if (si != null) {
            map.put("serviceinstance",
                    si);
        }

        return map;
    }
}
