/*
 * Describes one named field for encoders: a name plus annotation instances keyed by their
 * annotation type. Builder gathers annotations into a mutable map, and build() snapshots it into
 * an unmodifiable copy, or an empty map when none were added; of() gives a descriptor with no
 * properties. getAnnotation looks up by annotation class, and equality and hashing use both the
 * name and the property map.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;

    public final Map<Class<?>, Object> properties;

    public static final class Builder {
        public Map<Class<?>, Object> properties = null;

        public final String name;

        public Builder(String fieldName) {
            this.name = fieldName;
        }

        @NonNull
        public FieldDescriptor build() {
            // Copying means later addProperty calls on the same Builder do not change descriptors
            // already built.
            return new FieldDescriptor(this.name, this.properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(this.properties)));
        }

        @NonNull
        public <T extends Annotation> Builder addProperty(@NonNull T t) {
            if (this.properties == null) {
                this.properties = new HashMap();
            }
            // A second annotation of the same type replaces the first.
            this.properties.put(t.annotationType(), t);
            return this;
        }
    }

    public FieldDescriptor(String fieldName, Map<Class<?>, Object> propertyMap) {
        this.name = fieldName;
        this.properties = propertyMap;
    }

    @NonNull
    public static Builder builder(@NonNull String fieldName) {
        return new Builder(fieldName);
    }

    @NonNull
    public static FieldDescriptor of(@NonNull String fieldName) {
        return new FieldDescriptor(fieldName, Collections.emptyMap());
    }

    @NonNull
    public String getName() {
        return this.name;
    }

    public <T extends Annotation> T getAnnotation(@NonNull Class<T> cls) {
        // Returns null when no annotation of that type was added; the cast is unchecked.
        return (T) this.properties.get(cls);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public int hashCode() {
        // The name hash times 31 plus the properties hash, matching the two fields equals
        // compares.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    @NonNull
    public String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
