/*
 * String-keyed cache contract; put and get carry a reflection Type so an implementation can
 * serialize values and rebuild them as that type, and putWithExpiry adds an expiry argument.
 */
package app.galdania;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Cache<V> {

    void put(@NotNull String cacheKey, V obj, @NotNull Type type);

    @Nullable
    V get(@NotNull String cacheKey, @NotNull Type type);

    void putWithExpiry(@NotNull String cacheKey, V obj, @NotNull Type typeOfSrc, long expiredDate);

    void clear();

    boolean contains(@NotNull String cacheKey);

    void remove(@NotNull String cacheKey);

    long size();
}
