/*
 * Pooling helpers: SynchronizedResettingPool wraps a u0.d_2 pool, builds objects from a Factory on
 * a miss, resets them on release and toggles a Poolable's recycled flag.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;

import u0.f_2;

public final class FactoryPools {

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    public static final class SynchronizedResettingPool<T> implements u0.d_2<T> {
        @NonNull
        public final u0.d_2<T> pool;
        @NonNull
        public final Factory<T> factory;
        @NonNull
        public final Resetter<T> resetter;

        public SynchronizedResettingPool(
                @NonNull u0.d_2<T> pool,
                @NonNull Factory<T> factory,
                @NonNull Resetter<T> resetter
        ) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T b() {
            T result = pool.b();
            // When the wrapped pool's b() yields null, a new instance is made by the factory
            // instead.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    result.getClass().toString();
                }
            }
            // Poolable objects must return a PoolableState.Recycled here; the flag is cleared so
            // the handed-out object counts as live.
            if (result instanceof Poolable) {
                ((PoolableState.Recycled) ((Poolable) result).getPoolState()).recycled = false;
            }
            return result;
        }

        @Override
        public final boolean a(@NonNull T instance) {
            // Marked recycled before the reset, so checkNotRecycled() on the object throws from
            // here on until the next b() hands it out.
            if (instance instanceof Poolable) {
                ((PoolableState.Recycled) ((Poolable) instance).getPoolState()).recycled = true;
            }

            resetter.reset(instance);
            // The result is the wrapped pool's answer; the object is reset and flagged even when
            // that pool refuses it.
            return pool.a(instance);
        }
    }

    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(@NonNull Object object) {
            // Do nothing.
        }
    };

    public interface Poolable {
        @NonNull
        PoolableState getPoolState();
    }

    @NonNull
    public static <T extends Poolable> u0.d_2<T> createPool(int size, @NonNull Factory<T> factory) {
        // With no resetter, objects go back into the pool with their contents unchanged; only the
        // recycled flag changes.
        return new SynchronizedResettingPool<T>(
                new f_2<T>(size),
                factory,
                (Resetter) NO_OP_RESETTER
        );
    }
}
