/*
 * Walks the bytes of a Bounds from index 0 up to its size, which is read once at construction,
 * using a single position counter; nextByte returns raw bytes and next boxes them for the generic
 * Iterator contract.
 */
package app.core2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteIterator implements Iterator {
    public final Bounds source;
    public int position = 0;
    public final int limit;

    public ByteIterator(Bounds bounds) {
        this.source = bounds;
        this.limit = bounds.size();
    }

    /**
     * Checks the position before incrementing it, so an exhausted iterator throws without moving.
     */
    public final byte nextByte() {
        int i = this.position;
        if (i >= this.limit) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return this.source.byteAt(i);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.position < this.limit;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return Byte.valueOf(nextByte());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
