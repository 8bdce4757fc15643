/*
 * Supplies per-entry weights for MemoryLruCache, in the same unit as its maxSize.
 */
package app.galdania;

import org.jetbrains.annotations.NotNull;

public interface SizeCalculator<V> {
    int sizeOf(@NotNull String cacheKey, V value);
}
