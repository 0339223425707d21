/*
 * Lazily loads a single property set: first nuviaq.properties from the directory named by the
 * nuviaq.domain.config system property, then nuviaq.properties from the directory that file gives
 * as nuviaq.config.dir, whose keys override the first. Double-checked locking on the volatile
 * field ensures only one thread loads.
 */
package oracle.nuviaq.config;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import oracle.cloud.paas.internal.Helper;

public class NuviaqProperties {

    private static volatile Properties properties;

    private static Properties get() {
        if (properties == null) {
            synchronized (NuviaqProperties.class) {
                if (properties != null) {
                    return properties;
                }
                // The set is loaded into a local and assigned to the field only once complete,
                // so other threads never see a partially loaded set.
                Properties loaded = new Properties();

                String domainDir = System.getProperty("nuviaq.domain.config");
                // Without the system property, an empty set is stored, so getProperty returns null
                // for every key on this call and on every later one.
                if (domainDir == null) {
                    properties = loaded;
                    return null;
                }
                File nuviaqDomainConfigDir = new File(domainDir);

                FileInputStream in = null;
                try {
                    in = new FileInputStream(new File(nuviaqDomainConfigDir, "nuviaq.properties"));
                    loaded.load(in);

                    File nuvaiqConfigFile = new File(loaded.getProperty("nuviaq.config.dir"), "nuviaq.properties");
                    loaded.load(new FileInputStream(nuvaiqConfigFile));
                    properties = loaded;
                } catch (Exception e) {
                    // The field stays null after a failure, so the next call tries loading again.
                    throw new RuntimeException(e);
                } finally {
                    Helper.safeClose(in);
                }
            }
        }
        return properties;
    }

    public static String getProperty(String key) {
        Properties props = get();
        if (props == null) {
            return null;
        }
        return props.getProperty(key);
    }
}
