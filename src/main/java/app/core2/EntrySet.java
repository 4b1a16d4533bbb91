/*
 * Presents a SortedMap as a set of Map.Entry objects. Iteration, size and clear go straight to the
 * map. An entry is a member when the map's value for its key equals the entry's value, compared
 * null-safely. add and remove test membership first, so they change the map only when the set's
 * contents would actually differ.
 */
package app.core2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySet extends AbstractSet {
    public final SortedMap map;

    public EntrySet(SortedMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(this.map);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object obj = this.map.get(entry.getKey());
        Object value = entry.getValue();
        return obj == value || (obj != null && obj.equals(value));
    }

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (contains(entry)) {
            return false;
        }
        // The key is cast to Comparable, so adding an entry whose key is not Comparable throws
        // ClassCastException.
        this.map.putEntry((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public final boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (!contains(entry)) {
            return false;
        }
        this.map.remove(entry.getKey());
        return true;
    }
}
