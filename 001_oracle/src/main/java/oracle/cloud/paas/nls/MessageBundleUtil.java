/*
 * Loads the Messages resource bundle and formats its entries. Shared use goes through the static
 * msg instance, which setLocale replaces with one built for another locale.
 */
package oracle.cloud.paas.nls;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class MessageBundleUtil {
    /**
     * The bundle loads when the class initializes, so a missing bundle makes class initialization
     * fail.
     */
    public  static  MessageBundleUtil msg=new MessageBundleUtil("oracle.cloud.paas.nls.Messages");
    private  ResourceBundle bundle =null;

    private MessageBundleUtil(String name){
        bundle = ResourceBundle.getBundle(name);
    }

    private MessageBundleUtil(String name,Locale loc){
        bundle = ResourceBundle.getBundle(name, loc);
    }

    public  String  getString(String name){
        return bundle.getString(name);
    }
    /**
     * MessageFormat fills numbered placeholders from the parameters. For example, the pattern
     * Server not found: {0}. with the parameter ms1 gives Server not found: ms1. An unknown key
     * throws MissingResourceException.
     */
    public  String  getString(String name, String... parameters){
        String ret = bundle.getString(name);
        return MessageFormat.format(ret, parameters);
    }

    /**
     * Reassigns the shared msg field, so callers that kept an earlier reference still use the old
     * locale.
     */
    public static void setLocale(Locale loc) {
        msg = new MessageBundleUtil("oracle.cloud.paas.nls.Messages",loc);
    }
}
