/*
 * Caches a delegate Provider's first result without locking. get runs the delegate while
 * cachedValue still holds UNINITIALIZED, stores the result, then clears the delegate. Concurrent
 * first calls may each run the delegate.
 */
package kds.config;

import javax.inject.Provider;

import util.FeatureUtil;

public final class SingleCheckProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> delegateProvider;
    public volatile Object cachedValue;

    @Override
    public T get() {
        Object rc = this.cachedValue;
        if (rc == UNINITIALIZED) {
            Provider<T> provider = this.delegateProvider;
            // A null delegate means another thread has finished. That thread wrote cachedValue
            // before clearing the delegate, so this re-read sees its value.
            if (provider == null) {
                rc = this.cachedValue;
            } else {
                rc = provider.get();
                this.cachedValue = rc;
                this.delegateProvider = null;
            }
        }

        return (T) rc;
    }

    public SingleCheckProvider(Provider<T> delegate) {
        this.cachedValue = UNINITIALIZED;
        this.delegateProvider = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> wrap(P delegate) {
        // Wrappers of either kind come back unchanged; a null delegate fails the not-null check.
        if (!(delegate instanceof SingleCheckProvider) && !(delegate instanceof DoubleCheckProvider)) {
            FeatureUtil.checkNotNull(delegate);
            return new SingleCheckProvider(delegate);
        } else {
            return delegate;
        }
    }
}
