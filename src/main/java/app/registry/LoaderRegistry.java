/*
 * Holds state for resolving load paths: a shared placeholder path, a cache from k_2 keys to w_2
 * paths, and an atomic slot for a key. The class has no methods that read or write this state.
 */
package app.registry;

import b7.k_2;

import h6.l_2;
import h6.w_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import androidx.collection.ArrayMap;

public final class LoaderRegistry {
    // Placeholder path typed on Object with a single empty decode step.
    public static final w_2<?, ?, ?> EMPTY_PATH = new w_2(Object.class, Object.class, Object.class, Collections.singletonList(new l_2(Object.class, Object.class, Object.class, Collections.emptyList(), new t6.g_2(), null)), null);
    /**
     * ArrayMap is not synchronized, so any code sharing this cache across threads must guard it.
     */
    public final ArrayMap<k_2, w_2<?, ?, ?>> loadPathCache = new ArrayMap<>();
    public final AtomicReference<k_2> lastKey = new AtomicReference<>();

    public LoaderRegistry() {
    }
}
