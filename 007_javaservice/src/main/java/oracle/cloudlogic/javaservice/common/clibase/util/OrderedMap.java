package oracle.cloudlogic.javaservice.common.clibase.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A map that keeps the order in which keys were first put. Putting a key again replaces its
 * value in place, so the entry keeps its position.
 */
public class OrderedMap<K, V> extends LinkedHashMap<K, V> {

    private static final long serialVersionUID = 1L;

    public OrderedMap() {
        super();
    }

    /**
     * The entries in order, as a list that is a copy of the map's content.
     */
    public List<NameValuePair<K, V>> getList() {
        // Presized to size(). Later puts don't change the list, and each pair keeps the key and
        // value current when it was made.
        List<NameValuePair<K, V>> list = new ArrayList<NameValuePair<K, V>>(size());
        for (Map.Entry<K, V> e : entrySet()) {
            list.add(new NameValuePair<K, V>(e.getKey(), e.getValue()));
        }
        return list;
    }
}
