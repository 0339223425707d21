package oracle.cloud.paas.client.cli.bean;

import java.util.Comparator;

import oracle.cloud.paas.model.Server;

/**
 * Orders servers on the field named by -sorton, ascending unless descending is set.
 */
public class ServerComparator implements Comparator<Server> {

    /**
     * The values accepted by -sorton for servers.
     */
    public static enum FIELD {
        name, heapsize, heapmax, heapfree
    }

    private final FIELD field;
    private final boolean descending;

    public ServerComparator(String sorton, boolean descending) {
        this.field = FIELD.valueOf(sorton);
        this.descending = descending;
    }

    @Override
    public int compare(Server s1, Server s2) {
        int result;
        switch (field) {
        case heapsize:
            result = BeanUtils.compare(s1.getHeapSize(), s2.getHeapSize());
            break;
        case heapmax:
            result = BeanUtils.compare(s1.getHeapMaxSize(), s2.getHeapMaxSize());
            break;
        case heapfree:
            result = BeanUtils.compare(s1.getHeapFree(), s2.getHeapFree());
            break;
        default:
            result = BeanUtils.compare(s1.getName(), s2.getName());
        }
        return descending ? -result : result;
    }
}
