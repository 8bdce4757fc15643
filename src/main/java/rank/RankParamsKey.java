package rank;

import org.jetbrains.annotations.NotNull;

import so3.Intrinsics;

/**
 * Holds one params key string, fixed at construction.
 */
public final class RankParamsKey {

    @NotNull
    public final String paramsKey;

    public RankParamsKey(@NotNull String str) {
        Intrinsics.p(str, "paramsKey");
        this.paramsKey = str;
    }
}
