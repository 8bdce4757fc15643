/*
 * Holds a shared LRU cache of strings and a collection check.
 */
package app.prefetch.env;

import androidx.collection.LruCache;

import java.util.Collection;

/** Recently used strategy strings, by key. */
public final class StrategyCache {

    /**
     * Holds at most 32 entries; adding a 33rd evicts the least recently used one.
     */
    public static final LruCache<String, String> cache = new LruCache<>(32);

    private StrategyCache() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        // False for null as well as for empty.
        return collection != null && !collection.isEmpty();
    }
}
