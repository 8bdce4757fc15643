/*
 * Holds the statistics kept for one cached file and turns them into a compact JSON string. The
 * public fields are read and changed in place by the statistics store, and toJson writes them
 * under the same single-letter keys that the SerializedName annotations give Gson, so Gson in the
 * store can parse the text back. Timestamp fields that are 0 are left out of the output to keep it
 * short.
 */
package app.lrucache;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import app.buffer.StringBuilderCache;

/**
 * Entries are changed in place with no locking of their own, so callers that share one entry see
 * each other's updates at once.
 */
public final class CacheEntry {

    @SerializedName("b")
    public long fileSize;

    @SerializedName("c")
    public long lastAccessTime;

    @NotNull
    @SerializedName("i")
    public String lastLoginNoUseCountUpdateDate;

    @SerializedName("d")
    public long lastMissTime;

    @SerializedName("e")
    public long lastHitTime;

    @SerializedName("f")
    public long lastDeleteTime;

    /**
     * The store resets this to 0 whenever a newer access time is recorded.
     */
    @SerializedName("g")
    public int loginNoUseCount;

    @SerializedName("h")
    public long lastWriteTime;

    public CacheEntry(long fileSize, long lastAccessTime, long lastMissTime, long lastHitTime, long lastDeleteTime,
            int loginNoUseCount, long lastWriteTime, @NotNull String lastLoginNoUseCountUpdateDate) {
        Intrinsics.checkNotNullParameter(lastLoginNoUseCountUpdateDate, "lastLoginNoUseCountUpdateDate");
        this.fileSize = fileSize;
        this.lastAccessTime = lastAccessTime;
        this.lastMissTime = lastMissTime;
        this.lastHitTime = lastHitTime;
        this.lastDeleteTime = lastDeleteTime;
        this.loginNoUseCount = loginNoUseCount;
        this.lastWriteTime = lastWriteTime;
        this.lastLoginNoUseCountUpdateDate = lastLoginNoUseCountUpdateDate;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final long getLastAccessTime() {
        return this.lastAccessTime;
    }

    public final long getLastMissTime() {
        return this.lastMissTime;
    }

    @NotNull
    public final String toJson() {
        // The builder comes from a shared cache rather than being created here.
        StringBuilder stringBuilder = StringBuilderCache.INSTANCE.obtain();
        // Key b and key g are always written. Keys c, d, e, f and h appear only when their field
        // is non-zero. For example, fileSize 10, lastAccessTime 5, all other times 0, a count of 0
        // and a date of "" give {"b":10,"c":5,"g":0,"i":""}.
        stringBuilder.append("{\"b\":");
        stringBuilder.append(this.fileSize);
        if (this.lastAccessTime != 0) {
            stringBuilder.append(",\"c\":");
            stringBuilder.append(this.lastAccessTime);
        }
        if (this.lastMissTime != 0) {
            stringBuilder.append(",\"d\":");
            stringBuilder.append(this.lastMissTime);
        }
        if (this.lastHitTime != 0) {
            stringBuilder.append(",\"e\":");
            stringBuilder.append(this.lastHitTime);
        }
        if (this.lastDeleteTime != 0) {
            stringBuilder.append(",\"f\":");
            stringBuilder.append(this.lastDeleteTime);
        }
        stringBuilder.append(",\"g\":");
        stringBuilder.append(this.loginNoUseCount);
        if (this.lastWriteTime != 0) {
            stringBuilder.append(",\"h\":");
            stringBuilder.append(this.lastWriteTime);
        }
        // Key i always comes last and closes the object, so the output is never left with a
        // trailing comma.
        String json = stringBuilder.append(",\"i\":\"").append(this.lastLoginNoUseCountUpdateDate).append("\"}").toString();
        Intrinsics.checkNotNullExpressionValue(json, "CacheEntryStringBuilderH\u2026\"}\")\n        }.toString()");
        return json;
    }
}
