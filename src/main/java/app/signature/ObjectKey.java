package app.signature;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.Key;
import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements Key {
    public final Object object;

    /**
     * @param object The non-null object to use as the key to key the equality and hash code
     *               checks for this object.
     */
    public ObjectKey(@NonNull Object object) {
        // Throws NullPointerException at construction, so every later method can assume object is
        // non-null.
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }


    @Override
    public String toString() {
        return "ObjectKey{"
                + "object="
                + object
                + '}';
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk key comes from toString, while equals uses the object itself; objects that are
        // unequal but print the same text share a disk cache entry.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }


    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
