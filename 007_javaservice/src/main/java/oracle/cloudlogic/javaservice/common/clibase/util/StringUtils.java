package oracle.cloudlogic.javaservice.common.clibase.util;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers of the framework.
 */
public class StringUtils {

    /**
     * Splits s at each occurrence of sep that is not inside double quotes. The quotes are
     * removed and \" stands for a quote character. Empty pieces are dropped unless they were
     * quoted, so "" gives an empty list and <code>set a=b "c=d e"</code> split at " " gives
     * set, a=b and c=d e.
     */
    public static List<String> parseWithQuote(String s, String sep) {
        List<String> list = new ArrayList<String>();
        if (s == null) {
            return list;
        }
        StringBuilder token = new StringBuilder();
        boolean inQuotes = false;
        boolean quoted = false;
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length() && s.charAt(i + 1) == '"') {
                token.append('"');
                i += 2;
            } else if (c == '"') {
                inQuotes = !inQuotes;
                quoted = true;
                i++;
            } else if (!inQuotes && s.startsWith(sep, i)) {
                if (quoted || token.length() > 0) {
                    list.add(token.toString());
                }
                token.setLength(0);
                quoted = false;
                i += sep.length();
            } else {
                token.append(c);
                i++;
            }
        }
        if (quoted || token.length() > 0) {
            list.add(token.toString());
        }
        return list;
    }

    /**
     * Word-wraps a line to width, cutting words longer than width.
     */
    public static List<String> wrap(String line, int width) {
        List<String> parts = new ArrayList<String>();
        while (width > 0 && line.length() > width) {
            int cut = line.lastIndexOf(' ', width);
            if (cut <= 0) {
                cut = width;
            }
            parts.add(line.substring(0, cut));
            line = line.substring(cut).trim();
        }
        parts.add(line);
        return parts;
    }
}
