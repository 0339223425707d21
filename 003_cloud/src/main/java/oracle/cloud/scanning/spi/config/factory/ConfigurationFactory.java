/*
 * Loads whitelist configuration XML, first from a file at a fixed filesystem path and otherwise
 * from a classpath resource. The XML is unmarshalled with JAXB, and a ConfigurationProvider wraps
 * the result in the requested IConfiguration type. After parsing, getConfiguration compares the
 * configuration's version with CONFIG-VERSION from a bundled properties file and logs a warning
 * when they differ, but a mismatch does not stop loading. The single shared instance holds no
 * state, and the static block registers its message bundle before that instance is made.
 */
package oracle.cloud.scanning.spi.config.factory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Properties;

import javax.xml.bind.JAXBContext;

import oracle.cloud.scanning.api.config.IClassConfiguration;
import oracle.cloud.scanning.api.config.IConfiguration;
import oracle.cloud.scanning.api.config.IFileConfiguration;
import oracle.cloud.scanning.config.imp.ClassConfigurationProvider;
import oracle.cloud.scanning.config.imp.FileConfigurationProvider;
import oracle.cloud.scanning.nls.ScanningApiBundle;
import oracle.cloud.scanning.spi.config.provider.ConfigurationProvider;
import oracle.cloud.scanning.types.Configuration;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public final class ConfigurationFactory {
    private ConfigurationFactory() {
    }
    /**
     * This absolute filesystem path is checked before the classpath resource.
     */
    private static final String Config_Path_at_domain= "/domains/wlsaas/cloud-whitelist-config.xml";
    /**
     * The leading slash makes getResourceAsStream resolve this from the classpath root.
     */
    private static final String Config_Path= "/config/configuration.xml";
    private static final String Version_Path= "/config/wl-version.properties";
    private static final String WL_CONFIG_VERSION_PROP="CONFIG-VERSION";
    private static final String WL_VERSION_PROP="WHITELIST-VERSION";
    static {
        NLSUtil.addBundle(ScanningApiBundle.class.getName(), ConfigurationFactory.class.getClassLoader());
    }
    private static final ConfigurationFactory impl =new ConfigurationFactory();
    
    public static InputStream getDefaultConfigurationInputStream(){
        // With a SecurityManager present, doPrivileged lets the file check and open run with this
        // class's own permissions, whatever the caller's are.
        InputStream in=(InputStream)AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
                try
                {
                   File f= new File(Config_Path_at_domain);
                   // Both a missing file and a FileNotFoundException give null, which sends the
                   // lookup on to the classpath resource.
                   if (!f.exists()) return null;
                   else return new FileInputStream(Config_Path_at_domain);
                }catch(FileNotFoundException fnf){
                    return null;
                }
            }
        });
        if (in != null) return in;
        // This can still be null if the resource is missing, and getDefaultConfiguration turns
        // that case into a RuntimeException.
        return ConfigurationFactory.class.getResourceAsStream(Config_Path);
    }

    public static ConfigurationFactory getInstance() {
        return impl;
    }

    public IFileConfiguration getDefaultFileConfiguration() {
        return getDefaultConfiguration(new FileConfigurationProvider(null));
    }

    public IClassConfiguration getDefaultClassConfiguration() {
        return getDefaultConfiguration(new ClassConfigurationProvider(null));
    }

    public <T extends IConfiguration> T getConfiguration(InputStream config, ConfigurationProvider<T> provider) {
        InputStream versionin =null;
        try {
            // A new JAXBContext is created on every call.
            JAXBContext jaxbContext = JAXBContext.newInstance(Configuration.class);
            T conf = provider.createConfiguration((Configuration)CloudUtil.deSerialize(jaxbContext, ConfigurationFactory.class.getClassLoader(), config));
            //compare versions...
            String configversion = conf.getVersion();
            String toolversion=null;
            String toolconfigversion=null;
                
            versionin = getClass().getResourceAsStream(Version_Path);
            // A null version becomes "" so that the equals call below cannot throw. For example, a
            // config with no version against a tool configuration version of "2" logs the mismatch
            // warning.
            if (configversion ==null) configversion="";
            
            if (versionin != null)
            {
                Properties p = new Properties();
                p.load(versionin);

                toolversion = p.getProperty(WL_VERSION_PROP);
                toolconfigversion = p.getProperty(WL_CONFIG_VERSION_PROP);
                
                // Synchronizing on the shared logger keeps the seven debug lines together when
                // other code holds the same lock.
                synchronized (Logger.getDEFAULT()) {
                    Logger.getDEFAULT().printlnDebug("");
                    Logger.getDEFAULT().printlnDebug("-------------Version-------------");
                    Logger.getDEFAULT().printlnDebug("Tool Version:"+toolversion);
                    Logger.getDEFAULT().printlnDebug("Tool Configuration Version:"+toolconfigversion);
                    Logger.getDEFAULT().printlnDebug("XML Configuration Version:"+configversion);
                    Logger.getDEFAULT().printlnDebug("-------------Version-------------");
                    Logger.getDEFAULT().printlnDebug("");
                }
            }else {
                Logger.getDEFAULT().printlnWarning("The resource "+Version_Path +" is not found.");
            }
            
            // When the version file is missing, toolconfigversion stays null and "".equals(null)
            // is false, so the warning is always logged in that case.
            if (!configversion.equals(toolconfigversion)){ 
                 Logger.getDEFAULT().printlnWarningI18n("NLS_VERSION_DOES_NOT_MATCH",toolconfigversion,configversion);
            }
            
            return conf;
        } catch (Exception e) {
            // Any exception is wrapped in a RuntimeException, including parse and I/O errors.
            throw new RuntimeException(e);
        }finally{
            // The version stream is closed whether parsing succeeds or fails, and an error on
            // close is printed, not rethrown.
            if (versionin != null){
                try{
                    versionin.close();
                }catch(Exception e ){
                    e.printStackTrace();
                }
            }
        }
    }

    public <T extends IConfiguration> T getDefaultConfiguration(ConfigurationProvider<T> provider) {
        InputStream in = getDefaultConfigurationInputStream();
        if (in == null) {
            // The message names the classpath path even though the domain file was tried first.
            throw new RuntimeException("Resource " + Config_Path + " could not be found.");
        }
        try {
            return getConfiguration(in, provider);
        } finally {
            try {
               // The configuration stream is closed after parsing, and any error on close is
               // ignored.
               in.close();
            } catch (Exception e) {
            }
        }
    }
}
