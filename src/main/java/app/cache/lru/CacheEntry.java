package app.cache.lru;

import com.google.gson.annotations.SerializedName;

import app.path.PathUtils;

/**
 * LRU metadata of one key under a cache root: its size, when and how often it was used, and its
 * hits and misses since the last usage report. LruMetaStore keeps it as JSON.
 */
public final class CacheEntry {

    @SerializedName("key")
    public String key;

    @SerializedName("fileSize")
    public long fileSize;

    @SerializedName("accessCount")
    public int accessCount;

    @SerializedName("lastAccessTime")
    public long lastAccessTime;

    /** Set once the size is settled (the file is older than caliTime); cleared to measure again. */
    @SerializedName("isRewNew")
    public boolean isRewNew;

    @SerializedName("hitCount")
    public int hitCount;

    @SerializedName("missCount")
    public int missCount;

    @SerializedName("loginNoUseCount")
    public int loginNoUseCount;

    public CacheEntry(String key, long fileSize, int accessCount, long lastAccessTime, boolean isRewNew,
            int hitCount, int missCount) {
        this.key = key;
        this.fileSize = fileSize;
        this.accessCount = accessCount;
        this.lastAccessTime = lastAccessTime;
        this.isRewNew = isRewNew;
        this.hitCount = hitCount;
        this.missCount = missCount;
    }

    public void incrementAccessCount() {
        accessCount++;
    }

    /** After a write the stored size is stale: the next calibration measures the key again. */
    public void invalidate() {
        isRewNew = false;
    }

    public String toJson() {
        return PathUtils.INSTANCE.getGson().toJson(this);
    }
}
