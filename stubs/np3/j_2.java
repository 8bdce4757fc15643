// Stands in for kotlinx.atomicfu's AtomicRef under its obfuscated name np3.j_2 (d: value,
// a: compareAndSet), on java.util.concurrent.atomic.AtomicReference.
package np3;

import java.util.concurrent.atomic.AtomicReference;

public final class j_2<T> {
    private final AtomicReference<T> ref;

    j_2(T initial) { ref = new AtomicReference<>(initial); }

    public T d() { return ref.get(); }
    public boolean a(T expected, T updated) { return ref.compareAndSet(expected, updated); }
}
