package oracle.cloud.paas.api;

import java.net.URL;
import java.util.Iterator;
import java.util.ServiceLoader;

import oracle.cloud.paas.spi.LibraryManagerServiceProvider;

/**
 * Factory class for creating an {@link LibraryManager} implementation.
 * 
 */
public class LibraryManagerConnectionFactory {
	/**
	 * Creates the {@link LibraryManager} implementation using the default
	 * provider, {@code 'cloud'}
	 * 
	 * <b>Note</b>: The identity domain can be specified in two ways. The first
	 * way is to specify it as part of the username field, e.g.
	 * 
	 * <pre>
	 * user@domain.com
	 * </pre>
	 * 
	 * where {@code user} is the userName, and {@code domain} is the identity
	 * domain
	 * 
	 * or by using the 2nd parameter, e.g.
	 * 
	 * <pre>
	 * domain.com
	 * </pre>
	 * 
	 * <p>
	 * If it finds the identity domain in the username field will use that as the
	 * preferred identity domain.
	 * 
	 * @param serviceEndpoint
	 *            to access the application manager
	 * @param identityDomain
	 *            to access the application manager, e.g. domain.com
	 * @param userName
	 *            to access the application manager, e.g. user@domain.com or
	 *            user
	 * @param password
	 *            for the username
	 * 
	 * @return instance that implements {@link LibraryManager}
	 */
	public static LibraryManager createServiceEndpoint(URL serviceEndpoint, String identityDomain, String userName,
			String password) {

		// Uses the "cloud" provider; returns null when no provider with that name is found.
		return createServiceEndpoint("cloud", serviceEndpoint, identityDomain, userName, password);
	}

	/**
	 * Creates the {@link LibraryManager} instance given the service type.
	 * Returns null if no provider matches the type.
	 * <p>
	 * <b>Note</b>: The identity domain can be specified in two ways. The first
	 * way is to specify it as part of the username field, e.g.
	 * 
	 * <pre>
	 * user@domain.com
	 * </pre>
	 * 
	 * or by using the 2nd parameter, e.g.
	 * 
	 * <pre>
	 * domain.com
	 * </pre>
	 * 
	 * <p>
	 * If it finds the identity domain in the username field will use that as
	 * the preferred identity domain.
	 * 
	 * @param providerType
	 *            to lookup the implementation for this service
	 * @param serviceEndpoint
	 *            to access the application manager endpoint
	 * @param identityDomain
	 *            to access the application manager, e.g. domain.com
	 * @param userName
	 *            to access the application manager, e.g. user@domain.com or
	 *            user
	 * @param password
	 *            for the username
	 * 
	 * @return instance that implements {@link LibraryManager}
	 */
	public static LibraryManager createServiceEndpoint(String providerType, URL serviceEndpoint, String identityDomain,
			String userName, String password) {

		// Only the thread context class loader is searched here; unlike ConnectionFactory, there
		// is no fallback to this class's own loader.
		ServiceLoader<LibraryManagerServiceProvider> loader = ServiceLoader.load(LibraryManagerServiceProvider.class);

		Iterator<LibraryManagerServiceProvider> lookupIter = loader.iterator();
		// The first provider in discovery order whose name matches is used, and later duplicates
		// are ignored.
		while (lookupIter.hasNext()) {
			LibraryManagerServiceProvider nextImpl = lookupIter.next();
			// Case-sensitive comparison; a provider whose getName() returns null causes a
			// NullPointerException.
			if (nextImpl.getName().equals(providerType)) {
				return nextImpl.createLibraryManagerConnection(serviceEndpoint, identityDomain, userName, password);
			}
		}

		// Null signals that no provider matched the requested type.
		return null;
	}
}
