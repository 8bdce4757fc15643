/*
 * Pools.SimplePool whose acquire and release both hold one shared lock object, so concurrent
 * callers change the pool state one call at a time.
 */
package app.util5;

import androidx.core.util.Pools;

public class SynchronizedSimplePool<T> extends Pools.SimplePool<T> {
    public final Object lock = new Object();

    public SynchronizedSimplePool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public boolean release(@androidx.annotation.NonNull T element) {
        synchronized (lock) {
            return super.release(element);
        }
    }
}
