package oracle.cloudlogic.javaservice.common.clibase.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import oracle.cloudlogic.javaservice.common.api.exception.DuplicateResourceException;
import oracle.cloudlogic.javaservice.common.api.exception.ResourcePermissionException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceResourceException;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Static helpers shared by the commands: lists and properties given on the command line, help
 * text, files and exceptions.
 */
public class CloudUtil {

    /**
     * The names of the constants of an enum, in declaration order.
     */
    public static <T> List<T> getEnumValuesAsList(Class<?> enumClass) {
        // Names only, not the constants, whatever T the caller picks: the list always holds
        // Strings.
        return getEnumValuesAsList(enumClass, null, false);
    }

    /**
     * The names of the constants of an enum, leaving out those in exclude (may be null), sorted
     * by name when sort is true.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getEnumValuesAsList(Class<?> enumClass, Collection<?> exclude, boolean sort) {
        List<String> list = new ArrayList<String>();
        // enumClass must be an enum, since getEnumConstants returns null for other classes.
        for (Object o : enumClass.getEnumConstants()) {
            // A constant is left out when exclude holds either the constant itself or its name, so
            // callers may pass either. && binds before ||, so a null exclude keeps every constant.
            if (exclude == null || !exclude.contains(o) && !exclude.contains(o.toString())) {
                list.add(o.toString());
            }
        }
        if (sort) {
            // String order of the names, case-sensitive: "B" sorts before "a".
            Collections.sort(list);
        }
        return (List<T>)list;
    }

    /**
     * Word-wraps text to lines of at most width characters, keeping its own line breaks. Every
     * line but the first is indented by indent spaces, so the text can follow a label such as
     * "1.)". A word longer than a line is cut.
     */
    public static String convertToHelpText(String text, int width, int indent) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        String pad = spaces(indent);
        boolean first = true;
        // The -1 limit keeps trailing empty pieces, so "a\n" gives two paragraphs and the line
        // break is kept.
        for (String para : text.split("\n", -1)) {
            // The first line gets no pad because the label it follows is already part of text;
            // each later paragraph starts on a padded line.
            StringBuilder line = new StringBuilder(first ? "" : pad);
            // start is where words begin on the current line; line.length() > start means a word
            // is already on it and the next one needs a space first.
            int start = line.length();
            for (String word : para.split(" ")) {
                // Repeats until the word fits, either by moving to a fresh padded line or by
                // cutting it at the line's end. With width <= indent nothing is wrapped, since a
                // padded line would leave no room for a cut.
                while (width > indent && line.length() + (line.length() > start ? 1 : 0) + word.length() > width) {
                    if (line.length() > start) {
                        out.append(line).append('\n');
                        line = new StringBuilder(pad);
                        start = line.length();
                    } else {
                        // Only reached on a line without words, so room > 0. With width 10 and
                        // indent 2, a 20-character first word becomes pieces of 10, 8 and 2.
                        int room = width - line.length();
                        out.append(line).append(word, 0, room).append('\n');
                        word = word.substring(room);
                        line = new StringBuilder(pad);
                        start = line.length();
                    }
                }
                if (line.length() > start) {
                    line.append(' ');
                }
                line.append(word);
            }
            out.append(line).append('\n');
            first = false;
        }
        // Removes the '\n' after the last paragraph; split always yields at least one paragraph,
        // so out is never empty here.
        out.setLength(out.length() - 1);
        return out.toString();
    }

    /**
     * Empty for n <= 0.
     */
    static String spaces(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * Escapes the XML special characters &amp;, &lt; and &gt;, and also the quotes when
     * encodeQuotes is true, so the text shows literally in an XML or HTML page.
     */
    public static String textEncodetoXML(String text, boolean encodeQuotes) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Each character is escaped once, so escaping text that is already escaped escapes it
        // again: "&amp;" becomes "&amp;amp;".
        for (char c : text.toCharArray()) {
            switch (c) {
            case '&':
                sb.append("&amp;");
                break;
            case '<':
                sb.append("&lt;");
                break;
            case '>':
                sb.append("&gt;");
                break;
            case '"':
                sb.append(encodeQuotes ? "&quot;" : "\"");
                break;
            case '\'':
                sb.append(encodeQuotes ? "&apos;" : "'");
                break;
            default:
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * A class loader over the entries of a path-separated class path, with the thread's context
     * class loader as parent.
     */
    public static ClassLoader createURLClassLoader(String classpath) {
        List<URL> urls = new ArrayList<URL>();
        // Empty entries are dropped, so "a.jar::b.jar" gives two URLs where ":" is the separator.
        // Relative entries resolve against the working directory.
        for (String entry : parseString(classpath, File.pathSeparator, true)) {
            try {
                // toURI ends the URL with "/" only for a directory that exists at this point;
                // URLClassLoader reads a URL without it as a jar file.
                urls.add(new File(entry).toURI().toURL());
            } catch (MalformedURLException e) {
                // The entry becomes the message, so the caller can tell which part of the class
                // path failed.
                throw new IllegalArgumentException(entry, e);
            }
        }
        // The loader is not closed here; it belongs to the caller.
        return new URLClassLoader(urls.toArray(new URL[urls.size()]), Thread.currentThread().getContextClassLoader());
    }

    /**
     * Whether t or one of its causes is of the given type.
     */
    public static boolean isCausedBy(Throwable t, Class<? extends Throwable> type) {
        return getCause(t, type) != null;
    }

    /**
     * The first of t and its causes that is of the given type, or null.
     */
    public static Throwable getCause(Throwable t, Class<? extends Throwable> type) {
        while (t != null) {
            if (type.isInstance(t)) {
                return t;
            }
            // A throwable that returns itself as its cause would otherwise keep the loop going
            // forever.
            if (t.getCause() == t) {
                break;
            }
            t = t.getCause();
        }
        return null;
    }

    /**
     * Parses properties given as key1=value1,key2=value2. sep replaces the "," between pairs
     * when not null; a pair is split at its first "=", and a pair without one has a null value.
     * A pair in double quotes may hold the separator, e.g. "a=1,2".
     */
    public static OrderedMap<String, String> parseCommandlineProperties(String props, String sep) {
        OrderedMap<String, String> map = new OrderedMap<String, String>();
        if (props == null) {
            return map;
        }
        // parseWithQuote removes quotes around a whole pair, so "\"a=1,2\"" arrives as a=1,2 and
        // is split at its first "=" only.
        for (String pair : StringUtils.parseWithQuote(props, sep == null ? "," : sep)) {
            int index = pair.indexOf('=');
            if (index < 0) {
                map.put(pair.trim(), null);
            } else {
                // Key and value are trimmed: "a==b" gives a with "=b", and "=x" gives an empty
                // key. A repeated key keeps its first position and takes the last value.
                map.put(pair.substring(0, index).trim(), pair.substring(index + 1).trim());
            }
        }
        return map;
    }

    /**
     * Splits a comma-separated list, trimming the values.
     */
    public static List<String> parseString(String s) {
        return parseString(s, ",", true);
    }

    /**
     * Splits s at each sep, trimming the values when trim is true. Empty values are dropped.
     */
    public static List<String> parseString(String s, String sep, boolean trim) {
        // sep must not be empty, because indexOf("") matches where the search starts and start
        // would never advance.
        List<String> list = new ArrayList<String>();
        if (s == null) {
            return list;
        }
        int start = 0;
        // <= reads the piece after the last separator too, even when it is empty: "a,b," gives a,
        // b and an empty value that is dropped. start then passes the end and the loop stops.
        while (start <= s.length()) {
            int end = s.indexOf(sep, start);
            if (end < 0) {
                end = s.length();
            }
            String value = s.substring(start, end);
            if (trim) {
                value = value.trim();
            }
            if (value.length() > 0) {
                list.add(value);
            }
            start = end + sep.length();
        }
        return list;
    }

    /**
     * The list s with repeated values removed, joined again with sep, e.g. "a, b,a" gives "a,b".
     */
    public static String parseAndRemoveDuplicates(String s, String sep) {
        // LinkedHashSet keeps the first occurrence of each trimmed value in its place. The
        // comparison is case-sensitive, so "A,a" stays as it is.
        return getSeparatedListOfString(new ArrayList<String>(new LinkedHashSet<String>(parseString(s, sep, true))), "", "",
                                        false, sep);
    }

    public static String getCommaSeparatedListOfString(List<String> list) {
        return getCommaSeparatedListOfString(list, "", "", false);
    }

    public static String getCommaSeparatedListOfString(List<String> list, String prefix, String suffix, boolean quote) {
        return getSeparatedListOfString(list, prefix, suffix, quote, ",");
    }

    /**
     * Joins the values with sep between prefix and suffix, each in double quotes when quote is
     * true, e.g. (["a","b"], "[", "]", true, ",") gives ["a","b"]. A null list gives prefix and
     * suffix only.
     */
    public static String getSeparatedListOfString(List<String> list, String prefix, String suffix, boolean quote,
                                                  String sep) {
        StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
        if (list != null) {
            boolean first = true;
            for (String s : list) {
                if (!first) {
                    sb.append(sep);
                }
                // Values are not escaped inside the quotes, and a null value gives the text null,
                // quoted or not.
                sb.append(quote ? "\"" + s + "\"" : s);
                first = false;
            }
        }
        return sb.append(suffix == null ? "" : suffix).toString();
    }

    /**
     * The file name without its extension, e.g. "server.cer" gives "server".
     */
    public static String getFileBaseName(String name) {
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that only starts with a dot whole, e.g. ".profile".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The extension of the file name of path, e.g. "certs.pem" gives "pem"; null when it has none.
     */
    public static String getFileExtension(String path) {
        if (path == null) {
            return null;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Needs a dot after the first character with something after it, so ".profile" and "name."
        // give null. Only the last path element counts, so "a.d/file" gives null.
        return dot > 0 && dot < name.length() - 1 ? name.substring(dot + 1) : null;
    }

    /**
     * Reports the failure that ends a command: its message, then the messages of its causes when
     * withCauses is true, then the stack trace when trace output is allowed.
     */
    public static void handleFinalException(Exception e, boolean withCauses) {
        Logger logger = Logger.getDEFAULT();
        String last = null;
        // Stops at a throwable that is its own cause, like getCause.
        for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause()) {
            // Never null, so the equals below cannot fail: a missing message falls back to the
            // resource wording or the class name.
            String message = t.getMessage() != null ? t.getMessage()
                    : t instanceof ServiceResourceException ? resourceMessage((ServiceResourceException)t) : t.getClass().getName();
            // A wrapper often repeats the message of its cause.
            if (!message.equals(last)) {
                logger.printlnError(message);
            }
            last = message;
            // Without causes, only the top message is printed.
            if (!withCauses) {
                break;
            }
        }
        // The trace is printed only when TRACE is allowed; the trace of e includes its causes.
        logger.printlnThrowable(e);
    }

    /**
     * A resource error built without a message, worded from its kind and name as the service
     * commands word it, e.g. "The path /a not found."; other resource errors give their class name.
     */
    private static String resourceMessage(ServiceResourceException e) {
        String key = e instanceof UnknownResourceException ? "NLS_RESOURCE_NOT_FOUND"
                     : e instanceof DuplicateResourceException ? "NLS_RESOURCE_DUPLICATE"
                     : e instanceof ResourcePermissionException ? "NLS_RESOURCE_NO_PERMISSION" : null;
        // The kind and the name fill the placeholders of the message, in that order.
        return key == null ? e.getClass().getName() : NLSUtil.localizeMessage(key, e.getResourceType(), e.getResourceName());
    }

    public static boolean isHttpUrl(String s) {
        return s != null && s.toLowerCase().startsWith("http://");
    }

    public static boolean isHttpsUrl(String s) {
        return s != null && s.toLowerCase().startsWith("https://");
    }

    public static boolean isFtpUrl(String s) {
        return s != null && s.toLowerCase().startsWith("ftp://");
    }

    /**
     * Reads the stream to its end; closes it when close is true.
     */
    public static byte[] readAllFrom(InputStream in, boolean close) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // On a read failure the IOException is rethrown unchecked, and the stream stays open
            // even when close is true.
            copy(in, out);
            if (close) {
                in.close();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        // read returns -1 at the end; a 0 cannot end the loop early, since buf is never empty.
        while ((n = in.read(buf)) >= 0) {
            out.write(buf, 0, n);
        }
    }

    /**
     * The paths, relative to dir, of the files below dir whose relative path matches regex.
     */
    public static List<String> recurseFindFilesWithPatternAt(File dir, String regex) {
        List<String> list = new ArrayList<String>();
        collectFiles(dir, "", regex, list);
        return list;
    }

    private static void collectFiles(File dir, String prefix, String regex, List<String> list) {
        // null when dir is not a directory or cannot be listed; it is then skipped, so a missing
        // dir gives an empty list.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Sorted so the result is the same on every run; the files of a subdirectory take the
        // directory's place in the order.
        Arrays.sort(files);
        for (File f : files) {
            // Built with the platform separator, so on Windows the regex must match "\\" between
            // names. The regex must match the whole relative path, as String.matches requires,
            // e.g. ".*\\.jar" for any jar.
            String path = prefix + f.getName();
            if (f.isDirectory()) {
                collectFiles(f, path + File.separator, regex, list);
            } else if (path.matches(regex)) {
                list.add(path);
            }
        }
    }

    /**
     * The file at path, which must be a readable file; argName names it in the error.
     */
    public static File validateInputFile(String path, String argName) throws CliException {
        File f = path == null ? null : new File(path);
        // A directory, a missing file and an unreadable file all fail alike, with the same
        // message.
        if (f == null || !f.isFile() || !f.canRead()) {
            throw new CliException(NLSUtil.localizeMessage("NLS_CLI_INPUT_FILE_INVALID", path, argName));
        }
        return f;
    }

    /**
     * The file or directory at path, which must exist and be readable.
     */
    public static File validateInputPath(String path) throws CliException {
        File f = path == null ? null : new File(path);
        if (f == null || !f.exists() || !f.canRead()) {
            throw new CliException(NLSUtil.localizeMessage("NLS_CLI_INPUT_PATH_INVALID", path));
        }
        return f;
    }

    /**
     * The directory at path, created with its parents when missing.
     */
    public static File validateOutputDir(String path) throws CliException {
        // null means the working directory.
        File f = new File(path == null ? "." : path);
        // mkdirs fails when a regular file already has that name, so that case ends in the error
        // too.
        if (!f.isDirectory() && !f.mkdirs()) {
            throw new CliException(NLSUtil.localizeMessage("NLS_CLI_OUTPUT_DIR_INVALID", f.getAbsolutePath()));
        }
        return f;
    }

    /**
     * The file at path to be written, its parent directories created when missing. An existing
     * file is an error unless overwrite is true; a directory is always an error.
     */
    public static File validateOutputFile(String path, boolean overwrite) throws CliException {
        File f = new File(path);
        // The absolute form gives a bare name such as "out.txt" the working directory as parent,
        // instead of null.
        File parent = f.getAbsoluteFile().getParentFile();
        // The parent is created only after the directory and overwrite checks pass, so a rejected
        // target creates nothing.
        if (f.isDirectory() || (f.exists() && !overwrite) || (parent != null && !parent.isDirectory() && !parent.mkdirs())) {
            throw new CliException(NLSUtil.localizeMessage("NLS_CLI_OUTPUT_FILE_INVALID", f.getAbsolutePath()));
        }
        return f;
    }

    /**
     * Writes the rest of the stream to the file and closes the stream.
     */
    public static void writeToFile(File file, InputStream in) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            copy(in, out);
        } finally {
            // Both streams are closed even when the copy fails; the caller hands over the input
            // stream.
            out.close();
            in.close();
        }
    }

    public static void writeToFile(File file, byte[] content) throws IOException {
        // An existing file is truncated before writing.
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(content);
        } finally {
            out.close();
        }
    }

    /**
     * Unmarshals the stream with the context, with loader as the thread's context class loader
     * meanwhile.
     */
    public static Object deSerialize(JAXBContext context, ClassLoader loader, InputStream in) throws JAXBException {
        Thread thread = Thread.currentThread();
        ClassLoader old = thread.getContextClassLoader();
        // Anything the unmarshaller loads through the context class loader now sees loader, e.g.
        // classes from a class path given to createURLClassLoader.
        thread.setContextClassLoader(loader);
        try {
            Unmarshaller unmarshaller = context.createUnmarshaller();
            return unmarshaller.unmarshal(in);
        } finally {
            // Restored even when unmarshalling fails, so the thread keeps its own loader for later
            // work.
            thread.setContextClassLoader(old);
        }
    }
}
