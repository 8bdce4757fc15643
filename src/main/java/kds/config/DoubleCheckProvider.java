/*
 * Computes a delegate Provider's value once and then reuses it. The first get runs the delegate
 * under a lock on this object, stores the result and clears the delegate. Later calls only read
 * the volatile cachedValue, and UNINITIALIZED marks the empty cache.
 */
package kds.config;

import javax.inject.Provider;

import util.FeatureUtil;

public final class DoubleCheckProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> delegateProvider;
    public volatile Object cachedValue;

    @Override
    public T get() {
        Object rc = this.cachedValue;
        Object tC;
        if (rc == UNINITIALIZED) {
            synchronized(this) {
                // Re-read under the lock, since another thread may have filled the cache while
                // this one waited.
                rc = this.cachedValue;
                if (rc == UNINITIALIZED) {
                    rc = this.delegateProvider.get();
                    // If the delegate re-entered this get and already cached a value, a different
                    // result here throws instead of overwriting it.
                    tC = checkReentrant(this.cachedValue, rc);
                    this.cachedValue = tC;
                    this.delegateProvider = null;
                }
            }
        }

        tC = rc;
        return (T) tC;
    }

    public DoubleCheckProvider(Provider<T> delegate) {
        this.cachedValue = UNINITIALIZED;
        this.delegateProvider = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> wrap(P delegate) {
        FeatureUtil.checkNotNull(delegate);
        return delegate instanceof DoubleCheckProvider ? delegate : new DoubleCheckProvider(delegate);
    }

    public static Object checkReentrant(Object current, Object candidate) {
        if (current != UNINITIALIZED && current != candidate) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + candidate + ". This is likely due to a circular dependency.");
        } else {
            return candidate;
        }
    }
}
