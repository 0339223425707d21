// Stand-in for the application server's security platform: only what the server-side access check calls.
package weblogic.security;

import javax.security.auth.Subject;

/**
 * The signed-in subject of the running code.
 */
public class Security {

    /**
     * The subject of the current access-control context, or null when no one is signed in.
     */
    public static Subject getCurrentSubject() {
        return Subject.getSubject(java.security.AccessController.getContext());
    }
}
