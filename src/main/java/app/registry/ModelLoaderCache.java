/*
 * Holds a map from k_2 keys to lists of classes, plus an atomic current key. It defines no logic
 * around either field.
 */
package app.registry;

import b7.k_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import androidx.collection.ArrayMap;

public final class ModelLoaderCache {
    public final AtomicReference<k_2> currentKey = new AtomicReference<>();
    public final ArrayMap<k_2, List<Class<?>>> dataClassesByKey = new ArrayMap<>();

    public ModelLoaderCache() {
    }
}
