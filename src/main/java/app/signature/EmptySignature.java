/*
 * Glide key that adds nothing to the disk-cache digest, so it leaves a cache key unchanged. A
 * single shared INSTANCE is provided.
 */
package app.signature;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.Key;
import java.security.MessageDigest;

public final class EmptySignature implements Key {

    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // no-op
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
