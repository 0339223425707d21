package oracle.cloudlogic.javaservice.common.clibase.nls;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up messages in the bundles the programs add, in the order they were added, and last in
 * the framework's own bundle.
 */
public class NLSUtil {

    /**
     * The framework's own messages: its texts and the few keys the programs use that their own
     * bundles lack.
     */
    private static final String FRAMEWORK_BUNDLE = "oracle.cloudlogic.javaservice.common.clibase.nls.CliBaseMessageBundle";

    /**
     * Kept parallel to bundles in the same order; it is used only to skip repeated names.
     */
    private static final List<String> names = new ArrayList<String>();

    private static final List<ResourceBundle> bundles = new ArrayList<ResourceBundle>();

    /**
     * Adds a bundle by its base name. Adding the same name again has no effect.
     */
    public static synchronized void addBundle(String bundleBaseName, ClassLoader loader) {
        if (!names.contains(bundleBaseName)) {
            // getBundle runs before the name is recorded, so a missing bundle throws and nothing
            // is added. A later call can try the name again.
            bundles.add(ResourceBundle.getBundle(bundleBaseName, Locale.getDefault(), loader));
            names.add(bundleBaseName);
        }
    }

    /**
     * The message of the key, with {0}, {1}, ... replaced by args through MessageFormat when
     * args are given. An unknown key throws MissingResourceException.
     */
    public static String localizeMessage(String key, Object... args) {
        String message = find(key);
        if (message == null) {
            throw new MissingResourceException("No message found for the key " + key, NLSUtil.class.getName(), key);
        }
        // Messages without arguments are returned as they are, braces and quotes included.
        return args == null || args.length == 0 ? message : MessageFormat.format(message, args);
    }

    /**
     * The message of the key, or the key itself when no bundle holds it.
     */
    public static String localizeMessageOrReturnId(String key) {
        String message = find(key);
        return message == null ? key : message;
    }

    /**
     * Synchronized with addBundle, so a lookup never sees the lists half updated.
     */
    private static synchronized String find(String key) {
        for (ResourceBundle bundle : bundles) {
            if (bundle.containsKey(key)) {
                return bundle.getString(key);
            }
        }
        // This bundle is searched last, so the programs' bundles override its keys. ResourceBundle
        // caches it after the first load.
        ResourceBundle own = ResourceBundle.getBundle(FRAMEWORK_BUNDLE, Locale.getDefault(), NLSUtil.class.getClassLoader());
        return own.containsKey(key) ? own.getString(key) : null;
    }
}
