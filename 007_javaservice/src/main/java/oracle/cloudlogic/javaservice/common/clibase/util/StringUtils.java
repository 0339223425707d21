package oracle.cloudlogic.javaservice.common.clibase.util;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers of the framework.
 */
public class StringUtils {

    /**
     * Splits s at each occurrence of sep that is not inside double quotes. A piece enclosed in
     * double quotes as a whole loses them; other quotes stay, so a piece can be split again, as
     * the shells split a typed line first at ";" and then each command at " ": the line
     * <code>set a=b "c=d e";ls</code> gives <code>set a=b "c=d e"</code> and <code>ls</code>, and
     * the first of them gives set, a=b and c=d e. \" stands for a quote character that neither
     * opens nor closes quotes, so each split turns one level of \\" into \" and \" into ".
     * Empty pieces are dropped unless they were quoted, so "" gives an empty list.
     */
    public static List<String> parseWithQuote(String s, String sep) {
        List<String> list = new ArrayList<String>();
        if (s == null) {
            return list;
        }
        StringBuilder token = new StringBuilder();
        boolean inQuotes = false;
        // 0 while quotes opened at the piece's start are open, then where they closed
        int close = -1;
        int i = 0;
        // <= runs one last step at the end so the last piece is added. Quotes still open there put
        // the rest of the line, separators included, into that piece.
        while (i <= s.length()) {
            if (i == s.length() || (!inQuotes && s.startsWith(sep, i))) {
                String piece = token.toString();
                // Quotes come off only when the quote that opened at the piece's start is its last
                // character: "\"a b\"" gives a b, "\"a\"b" stays whole, and "\"\"" gives an empty
                // piece.
                if (close > 0 && close == piece.length() - 1) {
                    list.add(piece.substring(1, close));
                } else if (piece.length() > 0) {
                    list.add(piece);
                }
                token.setLength(0);
                close = -1;
                i += i == s.length() ? 1 : sep.length();
            } else if (s.startsWith("\\\"", i)) {
                token.append('"');
                i += 2;
            } else {
                char c = s.charAt(i);
                if (c == '"') {
                    inQuotes = !inQuotes;
                    if (inQuotes && token.length() == 0) {
                        close = 0;
                    } else if (!inQuotes && close == 0) {
                        close = token.length();
                    }
                }
                token.append(c);
                i++;
            }
        }
        return list;
    }

    /**
     * Word-wraps a line to width, cutting words longer than width.
     */
    public static List<String> wrap(String line, int width) {
        List<String> parts = new ArrayList<String>();
        // width > 0 lets the loop end. ("aaa bbb ccc", 7) gives "aaa bbb" and "ccc": a space at
        // index width is allowed.
        while (width > 0 && line.length() > width) {
            int cut = line.lastIndexOf(' ', width);
            // No space, or only one at index 0, so the word is cut at width.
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
