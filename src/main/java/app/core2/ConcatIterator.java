/*
 * Chains two iterators into one stream of StringValue objects. The first must yield Integer
 * elements, which are rendered in decimal, and the second, which yields String elements, is read
 * only once the first is drained.
 */
package app.core2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public ConcatIterator(Iterator iterator, Iterator iterator2) {
        this.first = iterator;
        this.second = iterator2;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.first.hasNext()) {
            return true;
        }
        return this.second.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.first.hasNext()) {
            // For example, Integer 42 becomes StringValue("42"); an element that is not an Integer
            // throws ClassCastException.
            int intValue = ((Integer) this.first.next()).intValue();
            return new StringValue(Integer.toString(intValue));
        } else if (this.second.hasNext()) {
            return new StringValue((String) this.second.next());
        } else {
            throw new NoSuchElementException();
        }
    }
}
