// Stand-in for the application server's security platform: only what the client library calls.
package oracle.security.xml;

/**
 * A security token.
 */
public interface Token {

    /**
     * The token as text: a user name for a user name token, the assertion for an issued one.
     */
    String getText();
}
