/*
 * Rewrites legacy REST paths onto versioned paths by prefix, and computes the relative path from
 * one slash-separated path to another. mapUrl tests each prefix in turn and returns at the first
 * match.
 */
package oracle.nuviaq.common;

public class UrlUtil {

    public static String mapUrl(String uri) {
        // The order of these checks matters: longer prefixes must be tested before shorter ones.

        if (uri.startsWith("/service/system")) {
            return "/paas-admin/v13.2" + uri.substring("/service/system".length());

        } else if (uri.startsWith("/service/job")) {
            return "/paas-job/v13.2" + uri.substring("/service/job".length());

        } else if (uri.startsWith("/system")) {
            return "/paas-admin/v13.2" + uri.substring("/system".length());

        } else if (uri.startsWith("/service")) {
            // the remaining path, including the tenant id, is kept
            return "/paas/java/v13.2" + uri.substring("/service".length()).replaceFirst("/group", "").replaceFirst("/instance", "");

        } else if (uri.startsWith("/domain")) {
            // For example, "/domain/t1/service/s1" becomes "/t1/service/s1", then "/t1/s1", and
            // finally "/paas/java/v13.2/t1/s1".
            return "/paas/java/v13.2" + uri.replaceFirst("/domain", "").replaceFirst("/service", "");

        } else if (uri.startsWith("/job")) {
            return "/paas-job/v13.2" + uri.substring("/job".length());

        } else {
            // Paths matching no prefix pass through unchanged.
            return uri;
        }
    }

    /**
     * Treats path1 as a directory and path2 as a target, ignoring trailing slashes; identical
     * paths give "".
     */
    public static String getRelativePath(String path1, String path2) {
        while (path1.endsWith("/")) {
            path1 = path1.substring(0, path1.length() - 1);
        }
        while (path2.endsWith("/")) {
            path2 = path2.substring(0, path2.length() - 1);
        }

        if (path1.equals(path2)) {
            return "";
        }

        path1 += "/";

        int oldPos1 = 1;
        int oldPos2 = 1;
        int pos1 = path1.indexOf('/', oldPos1);
        int pos2 = path2.indexOf('/', oldPos2);
        // Advances past each leading segment that the two paths share; the extra slash on path1
        // lets its last segment end with one.
        while (pos1 >= 0 && pos2 >= 0 && pos1 == pos2 && path1.substring(0, pos1).equals(path2.substring(0, pos2))) {
            oldPos1 = pos1 + 1;
            oldPos2 = pos2 + 1;
            pos1 = path1.indexOf('/', oldPos1);
            pos2 = path2.indexOf('/', oldPos2);
        }
        String sub2 = path2.substring(oldPos2);

        String prefix = "";
        // Each segment left in path1 adds "../": for "/a/b/c" and "/a/d", the shared part ends
        // after "/a/", sub2 is "d", and the two remaining slashes give "../../d".
        while ((pos1 = path1.indexOf('/', oldPos1)) > 0) {
            oldPos1 = pos1 + 1;
            prefix += "../";
        }
        return prefix + sub2;
    }
}
