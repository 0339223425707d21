/*
 * Supplies scanners built from parsed whitelist configuration. One shared instance comes from the
 * default configuration when the class initializes, and createScanner builds a new one on each
 * call from a stream the caller supplies.
 */
package oracle.cloud.scanning.spi;

import java.io.InputStream;

import oracle.cloud.scanning.api.Scanner;
import oracle.cloud.scanning.cli.CliPropertyFinder;
import oracle.cloud.scanning.config.IAllConfiguration;
import oracle.cloud.scanning.config.imp.AllConfigurationProvider;
import oracle.cloud.scanning.nls.WhitelistMessageBundle;
import oracle.cloud.scanning.scanner.ScannerImpl;
import oracle.cloud.scanning.spi.config.factory.ConfigurationFactory;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;

public final class ScannerFactory {
    /**
     * This is built once, during class initialization. If no default configuration is found,
     * getDefaultConfiguration throws a RuntimeException, and class initialization fails.
     */
    private static final ScannerImpl DEFAULT = new ScannerImpl(ConfigurationFactory.getInstance().getDefaultConfiguration(
            new AllConfigurationProvider(new CliPropertyFinder(null))));
    static {
        NLSUtil.addBundle(WhitelistMessageBundle.class.getName(), ScannerFactory.class.getClassLoader());
    }

    public static Scanner getDefaultScanner() {
        // Every call returns the same instance.
        return DEFAULT;
    }
    public static Scanner createScanner(InputStream config){
        ConfigurationFactory factory = ConfigurationFactory.getInstance();
        // This method does not close the config stream, so the caller still owns it.
        IAllConfiguration  conf = factory.getConfiguration(config, new AllConfigurationProvider(new CliPropertyFinder(null)));
        return new ScannerImpl(conf);
    }
}
