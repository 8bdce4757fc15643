package util;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A property that is set once before it is read (Kotlin's Delegates.notNull): reading it unset
 * throws IllegalStateException.
 */
public final class NotNullDelegate {
    private final ReadWriteProperty<Object, Object> property = Delegates.INSTANCE.notNull();

    public Object getValue(Object thisRef, KProperty<?> kProperty) {
        return property.getValue(thisRef, kProperty);
    }

    public void setValue(Object thisRef, KProperty<?> kProperty, Object value) {
        property.setValue(thisRef, kProperty, value);
    }
}
