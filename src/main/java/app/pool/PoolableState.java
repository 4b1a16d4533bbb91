/*
 * State holder for pooled objects; the volatile flag in Recycled makes checkNotRecycled() throw
 * IllegalStateException once an object is released.
 */
package app.pool;

public abstract class PoolableState {
    public static final class Recycled extends PoolableState {
        public volatile boolean recycled;

        public final void checkNotRecycled() {
            if (recycled) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
