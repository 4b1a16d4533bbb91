/*
 * Glide key that pairs another key with an integer version. Changing the version changes equality,
 * the hash code and the disk-cache digest.
 */
package app.signature;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class VersionSignature implements Key {
    public final int version;
    public final Key key;

    public VersionSignature(int version, Key key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest md) {
        key.updateDiskCacheKey(md);

        // The version is written after the wrapped key as four big-endian bytes; for example,
        // version 2 adds 00 00 00 02.
        md.update(ByteBuffer.allocate(4).putInt(version).array());
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof VersionSignature) {
            VersionSignature other = (VersionSignature) o;
            return version == other.version && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, so equal signatures always hash alike.
        return Util.hashCode(key, version);
    }
}
