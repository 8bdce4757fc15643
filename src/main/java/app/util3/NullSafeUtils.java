/*
 * Helpers that run a mapper or consumer only for a non-null value. mapIfNotNull returns null for
 * null input and mapOrDefault returns its default; a mapper's own null result is passed back
 * unchanged.
 */
package app.util3;

import androidx.annotation.NonNull;

public final class NullSafeUtils {

    public static interface Mapper<T, S> { S apply(T v); }
    public static interface Consumer<T> { void apply(T v); }

    public static <T, S> S mapIfNotNull(T t, @NonNull Mapper<T, S> mapper) {
        return t != null ? mapper.apply(t) : null;
    }

    public static <T> void acceptIfNotNull(T t, @NonNull Consumer<T> consumer) {
        if (t != null) {
            consumer.apply(t);
        }
    }

    /**
     * For example, a null input with default 0 returns 0 without calling the mapper.
     */
    public static <T, S> S mapOrDefault(T t, @NonNull Mapper<T, S> mapper, S def) {
        return t != null ? mapper.apply(t) : def;
    }

}
