package oracle.cloudlogic.javaservice.common.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cloudlogic.javaservice.common.api.exception.MissingPropertyException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.spi.Property;
import oracle.cloudlogic.javaservice.common.spi.ServiceManagerProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The providers are registered only on the thread's context class loader, as the tool does with
 * its -classpath extras.
 */
class ServiceManagerFactoryTest {

    public static class RestProvider extends NamedProvider {
        public RestProvider() {
            super("javacloud-rest", "identitydomain");
        }
    }

    public static class OtherProvider extends NamedProvider {
        public OtherProvider() {
            super("other", null);
        }
    }

    /** Its managers print as "type url". */
    abstract static class NamedProvider implements ServiceManagerProvider {
        private final String type;
        private final String required;

        NamedProvider(String type, String required) {
            this.type = type;
            this.required = required;
        }

        public ServiceManager createServiceManager(final String url, String user, byte[] pwd, Map<String, Object> properties) {
            return (ServiceManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ServiceManager.class}, (proxy, method, args) -> type + " " + url);
        }

        public String getServiceType() {
            return type;
        }

        public List<Property> getAdditionalPropertyDescriptions(String url) {
            return required == null ? Collections.<Property>emptyList() : Collections.singletonList(new Property(required));
        }
    }

    private ClassLoader old;
    private URLClassLoader loader;

    @BeforeEach
    void registerProviders(@TempDir Path dir) throws Exception {
        Path services = dir.resolve("META-INF/services/" + ServiceManagerProvider.class.getName());
        Files.createDirectories(services.getParent());
        Files.write(services, (RestProvider.class.getName() + "\n" + OtherProvider.class.getName() + "\n").getBytes(StandardCharsets.UTF_8));
        old = Thread.currentThread().getContextClassLoader();
        loader = new URLClassLoader(new URL[] {dir.toUri().toURL()}, getClass().getClassLoader());
        Thread.currentThread().setContextClassLoader(loader);
    }

    @AfterEach
    void restore() throws Exception {
        Thread.currentThread().setContextClassLoader(old);
        loader.close();
    }

    @Test
    void takesTheProviderOfTheTypeAndJavacloudRestForNone() throws Exception {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("identitydomain", "dom");
        assertEquals("javacloud-rest http://h:1", ServiceManagerFactory.createServiceManager(null, "http://h:1", "u", null, props).toString());
        assertEquals("other http://h:1", ServiceManagerFactory.createServiceManager("other", "http://h:1", "u", null, null).toString());
        ServiceException none = assertThrows(ServiceException.class,
                () -> ServiceManagerFactory.createServiceManager("nosuch", "http://h:1", "u", null, null));
        assertFalse(none instanceof MissingPropertyException);
    }

    @Test
    void aDeclaredPropertyNotGivenIsMissing() {
        final Map<String, Object> props = new HashMap<String, Object>();
        props.put("identitydomain", null);
        MissingPropertyException e = assertThrows(MissingPropertyException.class,
                () -> ServiceManagerFactory.createServiceManager(null, "http://h:1", "u", null, props));
        assertEquals("identitydomain", e.getPropertyName());
        // left for the caller to word
        assertNull(e.getMessage());
    }
}
