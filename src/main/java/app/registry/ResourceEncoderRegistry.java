/*
 * Maps resource classes to f6.k_2 encoders by scanning a raw list of Entry pairs. Lookup is
 * synchronized on the instance, and list order decides which entry wins.
 */
package app.registry;

import androidx.annotation.NonNull;

import f6.k_2;

import java.util.ArrayList;

public final class ResourceEncoderRegistry {
    public final ArrayList encoders = new ArrayList();

    public ResourceEncoderRegistry() {
    }

    // Returns the first encoder whose data class accepts the given class, or null.
    public final synchronized <Z> k_2<Z> get(@NonNull Class<Z> resourceClass) {
        int size = encoders.size();
        for (int i = 0; i < size; i++) {
            // Every element must be an Entry, or this cast throws ClassCastException.
            Entry entry = (Entry) encoders.get(i);
            // The match runs from the entry's class toward subclasses. For example, with entries
            // [Object, String] and resourceClass String, Object.isAssignableFrom(String) is true,
            // so the Object encoder is returned and the String entry is never reached.
            if (entry.dataClass.isAssignableFrom(resourceClass)) {
                return entry.encoder;
            }
        }
        return null;
    }

    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final k_2<T> encoder;

        public Entry(@NonNull Class<T> cls, @NonNull k_2<T> encoder) {
            this.dataClass = cls;
            this.encoder = encoder;
        }
    }
}
