/*
 * Static helpers shared by the client code: closing streams without throwing, copying a stream or
 * file into a file, formatting dates, checking time zone IDs, opening a JMX connection, finding an
 * exception's root cause, and converting library names between the "name(spec,impl)" and
 * "name#spec@impl" forms. Each writeFile overload ends in writeStream and closes its streams in a
 * finally block. The three safeClose overloads differ only in where a close failure is reported.
 * The two date formatters are shared static state: each is built on first use with the
 * presentation time zone in effect at that moment, and resetDateFormats clears both so the next
 * call rebuilds them.
 */
package oracle.cloud.paas.internal;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

import oracle.cloud.paas.model.DatePropertyAdapter;

/**
 * Helper methods to the Nuviaq Client API
 */
public class Helper {

    /**
     * Formatter behind printDate; null until getDataFormat builds it, and null again after
     * resetDateFormats.
     */
    private static DateFormat dataFormat = null;
    private static DateFormat instanceLogDateFormat = null;

    /**
     * Closes in unless it is null and never throws: an IOException is logged as a warning when
     * logger is non-null and otherwise dropped.
     */
    public static void safeClose(Closeable in, Logger logger) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ex) {
                ex.fillInStackTrace();
                if (logger != null) {
                    logger.log(Level.WARNING, "failed to close the stream.", ex);
                }
            }
        }
    }

    // Helper method to close the given stream, printing any error to the
    // given writer.
    public static void safeClose(Closeable in, PrintWriter writer) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ex) {
                if (writer != null) {
                    ex.printStackTrace(writer);
                }
            }
        }
    }

    // Helper method to close the given stream in case of an error
    public static void safeClose(Closeable in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    public static String getActiveJobIDKeyMessage() {
        return "active job ID = ";
    }

    public static String printDate(Date date) {
        return getDataFormat().format(date);
    }

	/**
	 * Example: pattern Z prints an offset as a sign and four digits, so an ending of "+0530"
	 * becomes "+05:30"; the last two characters are always the minutes.
	 */
	public static String printSILogFormatDate(Date date) {
        // the log uses a colon in the timezone offset, which SSSZ does not
        // produce, so insert one before the last 2 characters
        String formatted = getInstanceLogDateFormat().format(date);
        int length = formatted.length();
        formatted = formatted.substring(0, length - 2) + ":"
                + formatted.substring((length - 2), length);
        return formatted;
    }

	/**
	 * Copies in to out with a 4096-byte buffer until read returns 0 or -1; it closes neither
	 * stream, which the writeFile callers do.
	 */
	private static void writeStream(InputStream in, FileOutputStream out)
            throws IOException {
        byte[] buffer = new byte[4096];
        int count = 0;
        do {
            count = in.read(buffer);
            if (count > 0) {
                out.write(buffer, 0, count);
            }
        } while (count > 0);
    }

	/**
	 * Creates or truncates f, copies in into it, then closes out and in in the finally block even
	 * if the copy fails; close errors go to logger.
	 */
	public static void writeFile(File f, InputStream in, Logger logger)
            throws IOException {
        FileOutputStream out = new FileOutputStream(f);
        try {
            writeStream(in, out);
        } finally {
            Helper.safeClose(out, logger);
            Helper.safeClose(in, logger);
        }
    }

    public static void writeFile(File f, InputStream in) throws IOException {
        FileOutputStream out = new FileOutputStream(f);
        try {
            writeStream(in, out);
        } finally {
            Helper.safeClose(out);
            Helper.safeClose(in);
        }
    }

    public static void writeFile(File f, InputStream in, PrintWriter writer)
            throws IOException {
        FileOutputStream out = new FileOutputStream(f);
        try {
            writeStream(in, out);
        } finally {
            Helper.safeClose(out, writer);
            Helper.safeClose(in, writer);
        }
    }

    /**
     * in is null-checked because the FileInputStream constructor may throw before it is set; the
     * inner writeFile closes it first, and a second close on a FileInputStream has no effect.
     */
    public static void writeFile(File outFile, File inFile, Logger logger)
            throws IOException {
        FileInputStream in = null;
        try {
            in = new FileInputStream(inFile);
            writeFile(outFile, in, logger);
        } finally {
            Helper.safeClose(in, logger);
        }
    }

    public static void writeFile(File outFile, File inFile, PrintWriter writer)
            throws IOException {
        FileInputStream in = null;
        try {
            in = new FileInputStream(inFile);
            writeFile(outFile, in, writer);
        } finally {
            Helper.safeClose(in, writer);
        }
    }

    public static void writeFile(File outFile, File inFile) throws IOException {
        // The stream is closed by writeFile(File, InputStream)
        FileInputStream in = new FileInputStream(inFile);
        writeFile(outFile, in);
    }

    /**
     * Returns false for null; otherwise an ID such as "No/Such_Zone" resolves to GMT and is
     * rejected, while "GMT" itself and any ID resolving to another zone are accepted.
     */
    public static boolean isTimezoneIdValid(String timezoneId) {
        if (timezoneId == null) {
            return false;
        } else {
            // getTimeZone method will return GMT if the given timezone ID is
            // not acceptable. This method needs to find out this case.
            TimeZone tz = TimeZone.getTimeZone(timezoneId);
            if (tz.getID().equals("GMT") && !timezoneId.equals("GMT")) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The presentation time zone is read only when the formatter is built; if it is null the JVM
     * default zone applies, and later changes to it need resetDateFormats.
     */
    private static DateFormat getDataFormat() {
        if (dataFormat == null) {
            // set the Date DataFormat here
            dataFormat = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss z");
            if (DatePropertyAdapter.PRESENTATION_TIMEZONE != null) {
                dataFormat
                        .setTimeZone(DatePropertyAdapter.PRESENTATION_TIMEZONE);
            }
        }
        return dataFormat;
    }

    /**
     * Same lazy build as getDataFormat, with milliseconds and a Z offset that printSILogFormatDate
     * then splits.
     */
    private static DateFormat getInstanceLogDateFormat() {
        if (instanceLogDateFormat == null) {
            instanceLogDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            if (DatePropertyAdapter.PRESENTATION_TIMEZONE != null) {
                instanceLogDateFormat
                        .setTimeZone(DatePropertyAdapter.PRESENTATION_TIMEZONE);
            }
        }
        return instanceLogDateFormat;
    }

    /**
     * Dropping both formatters makes the next print call rebuild them with the current
     * presentation time zone.
     */
    public static void resetDateFormats() {
        dataFormat = null;
        instanceLogDateFormat = null;
    }

    
    /**
     * Builds a service URL with protocol "t3", the given host and port, and path "/jndi/" plus
     * mserver (mserver "x" gives "/jndi/x"), then connects with the credentials under the JNDI
     * principal and credentials keys. A non-numeric portString throws NumberFormatException before
     * any connection is tried.
     */
    public static JMXConnector getJMXConnector(String hostname, String portString, String username, String password, String mserver, Long timeout) throws IOException {
       String protocol = "t3";
       int port = Integer.parseInt(portString);
       String jndiroot = "/jndi/";
       JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);
       Map<String, Object> h = new HashMap<>();
       h.put(Context.SECURITY_PRINCIPAL, username);
       h.put(Context.SECURITY_CREDENTIALS, password);
       h.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
       "weblogic.management.remote");
       // timeout is stored as given, so a null timeout puts a null value under this key.
       h.put("jmx.remote.x.request.waiting.timeout", timeout);
       return JMXConnectorFactory.connect(serviceURL, h);
    }
    
    /**
     * Walks the cause chain to its last element; returns e itself when it has no cause, and e must
     * not be null.
     */
    public static Throwable getCause(Throwable e) {
        Throwable cause = e;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        return cause;
    }

    /**
     * Example: a wrapper around an IllegalStateException with message "bad" yields
     * "java.lang.IllegalStateException: bad"; a root cause with no message yields just its class
     * name.
     */
    public static String getCauseInfo(Throwable e) {
        Throwable cause = getCause(e);
        String msg = cause.getMessage();
        return msg == null ? cause.getClass().getName() : cause.getClass()
                .getName() + ": " + msg;
    }

    /**
     * Examples: ("lib","1.0","2.0") gives "lib(1.0,2.0)", ("lib",null,"2.0") gives "lib(,2.0)",
     * ("lib","1.0",null) gives "lib(1.0)", and both null gives plain "lib"; blank versions are
     * left out but the parentheses stay, so two blanks give "lib()".
     */
    public static String getVersionedLibraryName(String libName, String specVersion, String implVersion){
    	
    	if(specVersion==null && implVersion==null){
    		return libName;
    	}
    	
    	StringBuffer versionedName = new StringBuffer(libName);
    	versionedName.append("(");
    	
    	if(specVersion!=null && !specVersion.trim().isEmpty()){
    		versionedName.append(specVersion);
    	}
    	
    	if(implVersion!=null && !implVersion.trim().isEmpty()){

    		versionedName.append(",");
    		versionedName.append(implVersion);
    	}
    	
    	versionedName.append(")");
    	
    	return versionedName.toString();
    	
    }
    
    /**
     * Reverses getVersionedLibraryName using the first "(" and first ")": "lib(1.0,2.0)" gives
     * {"lib","1.0","2.0"}, "lib(,2.0)" gives {"lib",null,"2.0"}, "lib(1.0)" gives
     * {"lib","1.0",null}, and "lib()" or plain "lib" gives {"lib",null,null}. Versions are trimmed
     * but the name is not.
     */
    public static String[] getLibraryNameVersions(String libName){
    	    	
    	
    	if(libName.indexOf("(")==-1 && libName.indexOf(")")==-1){
    		return new String[]{libName,null,null};
    	}
    	    	
    	String name = libName.substring(0, libName.indexOf("("));
    	
    	String versions = libName.substring(libName.indexOf("(")+1, libName.indexOf(")")).trim();
    	
    	if(versions.isEmpty()){
    		return new String[]{name, null, null};
    	}
    	
    	if(versions.indexOf(",")==-1){
    		return new String[]{name, versions, null};
    	}
    	
    	
    	String specVersion = versions.substring(0,versions.indexOf(",")).trim();
    	
    	if(specVersion.isEmpty()){
    		specVersion = null;
    	}
    	
    	String implVersion = versions.substring(versions.indexOf(",")+1,versions.length()).trim();
    	
    	if(implVersion.isEmpty()){
    		implVersion = null;
    	}
    	
    	return new String[]{name,specVersion,implVersion};
    	
    		
    }
    
    public static String getLibraryRegisteredName(String libName){
    	    	
    	
    	if(libName.indexOf("(")==-1 && libName.indexOf(")")==-1){
    		return libName;
    	}
    	    	
    	String name = libName.substring(0, libName.indexOf("("));
    	
    	String versions = libName.substring(libName.indexOf("(")+1, libName.indexOf(")")).trim();
    	
    	if(versions.isEmpty()){
    		return name;
    	}
    	
    	if(versions.indexOf(",")==-1){
    		name = name+"#"+versions;
    		return name;
    	}
    	
    	
    	String specVersion = versions.substring(0,versions.indexOf(",")).trim();
    	
    	if(!specVersion.isEmpty()){    		
    		name = name+"#"+specVersion;
    	}
    	
    	String implVersion = versions.substring(versions.indexOf(",")+1,versions.length()).trim();
    	
    	if(!implVersion.isEmpty()){
    		name = name+"@"+implVersion;
    	}
    	
    	return name;
    	
    	
    	
    }
    
}
