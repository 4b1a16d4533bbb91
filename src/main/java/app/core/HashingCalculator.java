/*
 * Turns a space-separated string into a short digest: each word is hashed and packed so that more
 * words use fewer bytes apiece, the packed bytes go through a MessageDigest under the inherited
 * lock, and at most the first 4 digest bytes are returned.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class HashingCalculator
extends DigestCalculator {
    public MessageDigest digest;

    public final byte[] computeHash(String string) {
        // split drops trailing empty strings but keeps empty words between double spaces; an empty
        // input gives one empty part.
        String[] parts = string.split(" ");
        int length = parts.length;
        int size = 4;
        byte[] input;
        if (length == 1) {
            int hash = StringHasher.hash(parts[0]);
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(hash);
            input = buffer.array();
        } else if (length < 5) {
            // Two to four words take two bytes each, low byte first; three words give 6 input
            // bytes.
            input = new byte[length + length];
            for (int i = 0; i < parts.length; i++) {
                int hash = StringHasher.hash(parts[i]);
                // fold the hash into 16 bits, stored little-endian
                int folded = hash >> 16 ^ (char) hash;
                byte[] pair = new byte[2];
                pair[0] = (byte) folded;
                byte high = pair[1] = (byte) (folded >> 8);
                byte low = pair[0];
                int index = i + i;
                input[index] = low;
                input[index + 1] = high;
            }
        } else {
            // Five or more words take one byte each, the XOR of all four bytes of the word's hash.
            input = new byte[length];
            for (int i = 0; i < parts.length; i++) {
                int hash = StringHasher.hash(parts[i]);
                // fold the hash into a single byte
                input[i] = (byte) (hash >> 24 ^ (hash & 0xff ^ hash >> 8 & 0xff ^ hash >> 16 & 0xff));
            }
        }
        this.digest = this.createDigest();
        synchronized (this.lock) {
            MessageDigest digest = this.digest;
            if (digest == null) {
                // When createDigest gives null, the result is an empty array rather than an
                // exception.
                return new byte[0];
            }
            digest.reset();
            this.digest.update(input);
            byte[] hashed = this.digest.digest();
            int hashedLength = hashed.length;
            // size ends as the smaller of 4 and the digest length: a 32-byte digest yields 4
            // bytes, a 2-byte digest yields 2.
            if (hashedLength <= 4) {
                size = hashedLength;
            }
            byte[] result = new byte[size];
            System.arraycopy(hashed, 0, result, 0, size);
            return result;
        }
    }
}
