/*
 * Wraps a non-null params key string; the constructor throws when the key is null.
 */
package rank;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RankParamsKey {

    @NotNull
    public final String paramsKey;

    public RankParamsKey(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "paramsKey");
        this.paramsKey = key;
    }
}
