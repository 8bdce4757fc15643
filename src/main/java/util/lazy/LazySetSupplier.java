/*
 * Holds a set of suppliers and, on the first get(), calls each of them once, gathers their results
 * into a set and drops the supplier set. Every later call returns a read-only view of that stored
 * set.
 */
package util.lazy;

import inject.Supplier;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LazySetSupplier<T> implements Supplier {
  public volatile Set<T> resolved = null;
  public volatile Set<Supplier<T>> pending = Collections.newSetFromMap(new ConcurrentHashMap<>());

  // Resolves all pending suppliers on first access and caches the result.
  @Override
  public Object get() {
    // Double-checked locking: the volatile resolved field lets later calls skip the lock.
    // Duplicate results collapse into one entry, and a null result makes the
    // ConcurrentHashMap-backed set throw.
    if (resolved == null) {
      synchronized (this) {
        if (resolved == null) {
          Set<T> filled = Collections.newSetFromMap(new ConcurrentHashMap<T, Boolean>());
          synchronized (this) {
            for (Supplier<T> pendingValue : pending) {
              filled.add(pendingValue.get());
            }
            pending = null;
          }
          resolved = filled;
        }
      }
    }
    return Collections.unmodifiableSet(resolved);
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  public static LazySetSupplier<?> wrapAll(Collection<Supplier<?>> values) {
    // Any Collection of suppliers is accepted.
    Collection set = values;
    return new LazySetSupplier<>(set);
  }

  public LazySetSupplier(Collection<Supplier<T>> values) {
    pending.addAll(values);
  }
}
