/*
 * Holds a disk cache path and when it was last accessed, as a JSON-mapped record. The setters just
 * overwrite the public fields, and the path starts as an empty string rather than null.
 */
package app.preload;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class DiskCacheEntry {
    @SerializedName("lastAccessTime")
    public long lastAccessTime;

    @SerializedName("diskCachePath")
    @NotNull
    public String diskCachePath = "";

    public final void setDiskCachePath(@NotNull String diskCachePath) {
        this.diskCachePath = diskCachePath;
    }

    public final void setLastAccessTime(long lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }
}
