/*
 * Stand-in: part of a plain in-memory server that takes the place of the remote Java service,
 * which can't be had here. It is not the service.
 */
package standin.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * What the stand-in serves: its port, users and passwords, identity domain, service instance, the
 * folder of its file area and an optional whitelist configuration file. Taken from the command
 * line, or from a properties file named with -settings whose keys are the option names without
 * the dash; the command line wins.
 */
public class Settings {

    static final String USAGE = "usage: java -jar standin-server.jar -port PORT -users NAME:PASSWORD[,NAME:PASSWORD...]"
            + " -identitydomain DOMAIN -serviceinstance INSTANCE [-files DIR] [-whitelist FILE] [-settings FILE]";

    /** 0 picks a free port. */
    int port = -1;
    final Map<String, String> users = new LinkedHashMap<String, String>();
    String identityDomain;
    String serviceInstance;
    /** Each service instance keeps its files under a sub-folder of this folder named after it. */
    File files;
    /** Served as the whitelist configuration download; none when null. */
    File whitelist;

    /**
     * Reads the options; throws IllegalArgumentException naming what is wrong or missing.
     */
    public static Settings parse(String... args) throws IOException {
        Properties p = new Properties();
        Properties cli = new Properties();
        for (int n = 0; n < args.length; n++) {
            String name = args[n];
            if (!name.startsWith("-") || n + 1 >= args.length) {
                throw new IllegalArgumentException("Unexpected argument " + name + "\n" + USAGE);
            }
            cli.setProperty(name.substring(1).toLowerCase(), args[++n]);
        }
        String file = cli.getProperty("settings");
        if (file != null) {
            InputStream in = new FileInputStream(file);
            try {
                p.load(in);
            } finally {
                in.close();
            }
        }
        p.putAll(cli);

        Settings s = new Settings();
        s.port = Integer.parseInt(require(p, "port"));
        for (String pair : require(p, "users").split(",")) {
            int colon = pair.indexOf(':');
            if (colon <= 0) {
                throw new IllegalArgumentException("A user is given as NAME:PASSWORD, not " + pair);
            }
            s.users.put(pair.substring(0, colon).trim(), pair.substring(colon + 1));
        }
        s.identityDomain = require(p, "identitydomain");
        s.serviceInstance = require(p, "serviceinstance");
        s.files = p.getProperty("files") == null ? null : new File(p.getProperty("files"));
        s.whitelist = p.getProperty("whitelist") == null ? null : new File(p.getProperty("whitelist"));
        return s;
    }

    private static String require(Properties p, String name) {
        String value = p.getProperty(name);
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException("Missing -" + name + "\n" + USAGE);
        }
        return value.trim();
    }
}
