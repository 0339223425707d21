package oracle.cloud.paas.client.cli.bean;

/**
 * The sort fields of servers. No registered command lists servers, so only the values Main gives
 * its server -sorton argument are kept.
 */
public class ServerComparator {

    /**
     * The values accepted by -sorton for servers.
     */
    public static enum FIELD {
        /**
         * Unlike the other comparators, this class has no compare method; it only lists these
         * names.
         */
        name, heapsize, heapmax, heapfree
    }
}
