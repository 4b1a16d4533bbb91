/*
 * Entry pairs a data class with an f6.d_2 encoder for that class. The outer class only keeps a raw
 * list, with no lookup of its own.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ModelEncoderRegistry {
    public final ArrayList encoders = new ArrayList();

    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final f6.d_2<T> encoder;

        public Entry(@NonNull Class<T> cls, @NonNull f6.d_2<T> encoder) {
            this.dataClass = cls;
            this.encoder = encoder;
        }
    }
}
