/*
 * Iterates a SortedMap's entries: first those in its entryList by index, then those of its
 * overflowMap through a lazily created iterator. remove deletes the last returned entry from
 * whichever of the two stores it came from.
 */
package app.core2;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    public Iterator listIterator;
    public boolean nextCalled;
    public final SortedMap map;
    /**
     * Index of the last returned list entry; starting at -1 makes the first next() read index 0.
     */
    public int iteratorIndex = -1;

    public EntryIterator(SortedMap sortedMap) {
        this.map = sortedMap;
    }

    // Lazily created iterator over the entries kept outside the list
    public final Iterator listIterator() {
        if (this.listIterator == null) {
            this.listIterator = this.map.overflowMap.entrySet().iterator();
        }
        return this.listIterator;
    }

    @Override
    public final boolean hasNext() {
        if (this.iteratorIndex + 1 < this.map.entryList.size()) {
            return true;
        }
        // Checking emptiness first avoids creating the overflow iterator when there is nothing in
        // it.
        if (this.map.overflowMap.isEmpty()) {
            return false;
        }
        return listIterator().hasNext();
    }

    @Override
    public final Object next() {
        this.nextCalled = true;
        int i = this.iteratorIndex + 1;
        this.iteratorIndex = i;
        if (i < this.map.entryList.size()) {
            return (Map.Entry) this.map.entryList.get(this.iteratorIndex);
        }
        return (Map.Entry) listIterator().next();
    }

    @Override
    public final void remove() {
        if (!this.nextCalled) {
            throw new IllegalStateException("remove() was called before next()");
        }
        this.nextCalled = false;
        this.map.checkMutable();
        if (this.iteratorIndex < this.map.entryList.size()) {
            SortedMap sortedMap = this.map;
            int i = this.iteratorIndex;
            // Stepping back one keeps the next call on the element that shifts into the removed
            // slot: after index 2 is removed, the following next() reads index 2 again.
            this.iteratorIndex = i - 1;
            sortedMap.removeEntryAt(i);
            return;
        }
        listIterator().remove();
    }
}
