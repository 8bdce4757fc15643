package delegate;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;

/**
 * An extension property's store: one value per receiver, made by the initializer from the
 * receiver on first read, until set. Receivers are held weakly.
 */
public class LazyValueDelegate<R, V> {
    private final Map<R, V> values = new WeakHashMap<>();
    private final boolean synchronizedAccess;
    private final Function1<? super R, ? extends V> initializer;

    public LazyValueDelegate(boolean synchronizedAccess, Function1<? super R, ? extends V> initializer) {
        this.synchronizedAccess = synchronizedAccess;
        this.initializer = initializer;
    }

    /** Kotlin's default-argument form: bit 1 of mask gives synchronized access. */
    public LazyValueDelegate(boolean synchronizedAccess, Function1<? super R, ? extends V> initializer, int mask,
            DefaultConstructorMarker marker) {
        this((mask & 1) != 0 || synchronizedAccess, initializer);
    }

    public V getValue(R thisRef, KProperty<?> property) {
        if (synchronizedAccess) {
            synchronized (values) {
                return read(thisRef);
            }
        }
        return read(thisRef);
    }

    public void setValue(R thisRef, KProperty<?> property, V value) {
        if (synchronizedAccess) {
            synchronized (values) {
                values.put(thisRef, value);
            }
        } else {
            values.put(thisRef, value);
        }
    }

    private V read(R thisRef) {
        if (!values.containsKey(thisRef)) {
            values.put(thisRef, initializer.invoke(thisRef));
        }
        return values.get(thisRef);
    }
}
