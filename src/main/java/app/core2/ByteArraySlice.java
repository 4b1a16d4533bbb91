/*
 * Exposes `length` bytes of a byte array, starting at `internalOffset`, as a ByteString. byteAt
 * checks the index against the slice size, while internalByteAt does no checking of its own.
 */
package app.core2;

public final class ByteArraySlice extends ByteString {
    public final int internalOffset;
    public final int length;

    public ByteArraySlice(byte[] data, int offset, int length) {
        super(data);
        Bounds.checkRange(offset, offset + length, data.length);
        this.internalOffset = offset;
        this.length = length;
    }

    @Override
    public final int getOffset() {
        return this.internalOffset;
    }

    @Override
    public final byte internalByteAt(int index) {
        return bytes[this.internalOffset + index];
    }

    @Override
    public final byte byteAt(int index) {
        int size = size();
        // Both size-(index+1) and index are non-negative only when 0 <= index < size, so one sign
        // test on their OR covers both ends; e.g. size 4, index 4 gives -1|4 = -1, which fails.
        if (((size - (index + 1)) | index) >= 0) {
            return bytes[this.internalOffset + index];
        }
        if (index < 0) {
            throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
        }
        throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + size);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
