/*
 * Holds a value that becomes available later. Until it is resolved, delegate is the shared
 * NULL_SUPPLIER sentinel, so get() returns null. Listeners added before resolution are chained
 * through PairConsumer; listeners added after it are called at once with the resolved supplier.
 */
package util.lazy;

import androidx.annotation.NonNull;

import inject.Deferred;
import inject.Supplier;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DeferredValue<T> implements Supplier<T>, Deferred<T> {
	public static final Deferred.Listener<Object> NO_OP_CONSUMER = NoOpConsumer.INSTANCE;

	public static final Supplier<Object> NULL_SUPPLIER = NullSupplier.INSTANCE;

	public Deferred.Listener<T> listeners;
	public volatile Supplier<T> delegate;

	public static <T> DeferredValue<T> createDeferred() {
		return new DeferredValue<T>((Deferred.Listener) NO_OP_CONSUMER, (Supplier) NULL_SUPPLIER);
	}

	@Override
	public T get() {
		return delegate.get();
	}

	@Override
	public void addListener(@NonNull Deferred.Listener<T> listener) {
		final Supplier<T> resolvedDelegate = delegate;
		// This unlocked fast path depends on delegate being volatile; the check is repeated under
		// the lock because delegate may change between this read and the lock.
		if (resolvedDelegate != NULL_SUPPLIER) {
			listener.onResolved(resolvedDelegate);
			return;
		}

		Supplier<T> eagerValue = null;
		final Supplier<T> value;
		synchronized (this) {
			value = delegate;
			if (value != NULL_SUPPLIER) {
				eagerValue = value;
			} else {
				// Not resolved yet: chain the listener after the existing ones.
				listeners = new PairConsumer(listeners, listener);
			}
		}

		// The listener is called outside the lock, so it never runs while holding this object's
		// monitor.
		if (eagerValue != null) {
			listener.onResolved(value);
		}
	}

	public DeferredValue(Deferred.Listener<T> listeners, Supplier<T> delegate) {
		this.listeners = listeners;
		this.delegate = delegate;
	}
}
