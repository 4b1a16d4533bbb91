/*
 * Registers transcoders in named buckets and answers which target classes a source class can
 * reach. keys keeps bucket names in first-insertion order, and transcoders maps each name to its
 * list of Entry. getOrAddEntryList creates buckets, and getToClasses walks them in that order.
 * Both methods are synchronized on the instance.
 */
package app.registry;

import androidx.annotation.NonNull;

import f6.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TranscoderRegistry {
    public final ArrayList keys = new ArrayList();
    public final HashMap transcoders = new HashMap();

    // Collects the target classes reachable from the given source class, in key order.
    @NonNull
    public final synchronized <T, R> List<Class<R>> getToClasses(@NonNull Class<T> fromClass, @NonNull Class<R> toClass) {
        ArrayList<Class<R>> list = new ArrayList<>();
        // Iterating keys rather than the HashMap keeps results in bucket insertion order, since
        // HashMap iteration order is unspecified.
        for (String key : (ArrayList<String>) keys) {
            List entries = (List) transcoders.get(key);
            if (entries == null) {
                continue;
            }
            for (Entry entry : (List<Entry>) entries) {
                // Matching needs two things: the entry's source class must be a supertype of
                // fromClass, and the requested toClass must be a supertype of the entry's target.
                // For example, an entry Object→String queried with Integer and CharSequence
                // matches, and String is added. The contains check drops targets that repeat
                // across entries or buckets.
                if (entry.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.toClass)
                        && !list.contains(entry.toClass)) {
                    list.add(entry.toClass);
                }
            }
        }
        return list;
    }

    @NonNull
    public final synchronized List<Entry<?, ?>> getOrAddEntryList(@NonNull String key) {
        // The contains guard stops a name from being listed twice. A duplicate name would make
        // getToClasses visit the same bucket twice.
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List list = (List) transcoders.get(key);
        if (list == null) {
            list = new ArrayList<>();
            transcoders.put(key, list);
        }
        // Returns the list stored in the map itself, not a copy. Entries the caller adds to it are
        // therefore seen by later getToClasses calls.
        return list;
    }

    public static final class Entry<TFrom, TTo> {
        public final Class<TFrom> fromClass;
        public final Class<TTo> toClass;
        public final j_2<TFrom, TTo> transcoder;

        public Entry(@NonNull Class<TFrom> fromClass, @NonNull Class<TTo> toClass, j_2<TFrom, TTo> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }
    }
}
