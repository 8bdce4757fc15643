/*
 * Holds a Gson-mapped record of one cache key's hit, miss and login-no-use counts, plus a clean
 * mark.
 */
package app.cache.config;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheKeyData {
    @com.google.gson.annotations.SerializedName("key")
    @NotNull
    @kotlin.jvm.JvmField
    public String key;

    @com.google.gson.annotations.SerializedName("hitCount")
    @kotlin.jvm.JvmField
    public int hitCount;

    @com.google.gson.annotations.SerializedName("missCount")
    @kotlin.jvm.JvmField
    public int missCount;

    @com.google.gson.annotations.SerializedName("loginNoUseCount")
    @kotlin.jvm.JvmField
    public int loginNoUseCount;

    @com.google.gson.annotations.SerializedName("hasMarkedClean")
    @kotlin.jvm.JvmField
    public boolean hasMarkedClean;

    /**
     * Bits 2, 4, 8 and 16 of mask reset hitCount, missCount, loginNoUseCount and hasMarkedClean to
     * zero or false. No bit covers key, which must be non-null. For example, mask 6 with counts 9
     * and 3 stores hitCount 0 and missCount 0. marker is not read.
     */
    public CacheKeyData(String key, int hitCount, int missCount, int loginNoUseCount, boolean hasMarkedClean, int mask, DefaultConstructorMarker marker) {

        Intrinsics.checkNotNullParameter(key, "key");

        int hit = (mask & 2) != 0 ? 0 : hitCount;
        int miss = (mask & 4) != 0 ? 0 : missCount;

        int loginNoUse = (mask & 8) != 0 ? 0 : loginNoUseCount;

        boolean marked = (mask & 16) != 0 ? false : hasMarkedClean;

        this.key = key;
        this.hitCount = hit;
        this.missCount = miss;
        this.loginNoUseCount = loginNoUse;
        this.hasMarkedClean = marked;
    }
}
