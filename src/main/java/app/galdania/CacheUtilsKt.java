/*
 * Static put helper for a Cache whose body is empty, so calling it stores nothing.
 */
package app.galdania;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

public final class CacheUtilsKt {

    // 空实现
    public static void put(@NotNull Cache cacheUtils, String cacheKey, @NotNull Object obj, Type typeOfSrc, long expiredDate) {
    }
}
