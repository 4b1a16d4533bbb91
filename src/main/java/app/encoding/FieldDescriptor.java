/*
 * Identifies an encoded field by its name plus a map of properties keyed by class. Two descriptors
 * are equal only when both the name and the property map are equal, and the hash code combines the
 * same two parts.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        if (!this.name.equals(fieldDescriptor.name) || !this.properties.equals(fieldDescriptor.properties)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both parts with the usual 31 multiplier, which keeps it consistent with equals
        // so descriptors can serve as hash-map keys.
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    @Override
    @NonNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("FieldDescriptor{name=");
        sb.append(this.name);
        sb.append(", properties=");
        // Prints only the property values, not their class keys.
        sb.append(this.properties.values());
        sb.append("}");
        return sb.toString();
    }

    public FieldDescriptor(String str, Map<Class<?>, Object> map) {
        this.name = str;
        this.properties = map;
    }

    @NonNull
    public static FieldDescriptor of(@NonNull String str) {
        // Builds a descriptor with no properties, so two descriptors made this way with the same
        // name compare equal.
        return new FieldDescriptor(str, Collections.emptyMap());
    }
}
